/*
 * Registration screen. The sign-up button reads four fields, checks them in order and stops at the
 * first problem. If all checks pass, it shows a non-cancelable progress dialog and starts a
 * Firebase account creation whose result goes to SignUpCompleteListener. The back arrow and the
 * login link open LoginActivity and finish this screen. The policy link opens PolicyActivity on
 * top. Back press asks for confirmation through a small dialog.
 */
package com.gallato.exampractice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import w4.V_2;

public class SignUpActivity extends AppCompatActivity {
    public EditText nameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public TextView loginText;
    public TextView policyText;
    public Button signUpButton;
    public ImageView backButton;
    public FirebaseAuth auth;
    /**
     * These strings are refilled from the trimmed inputs on every sign-up tap.
     */
    public String email;
    public String password;
    public String confirmPassword;
    public String name;
    public Dialog progressDialog;

    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.setContentView(R.layout.layout_d);
        // Sets a fixed window size in pixels, so the dialog's on-screen size differs with screen
        // density.
        dialog.getWindow().setLayout(700, 400);
        TextView cancelB = dialog.findViewById(R.id.cancel_T);
        TextView exitB = dialog.findViewById(R.id.exit_T);
        cancelB.setOnClickListener(new app.bookmarks.HideDialogListener(dialog));
        exitB.setOnClickListener(new app.bookmarks.DismissAndFinishSignUpListener(this, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sign_up_a);
        this.backButton = findViewById(R.id.bt_signuP);
        this.nameInput = findViewById(R.id.signuP_name);
        this.emailInput = findViewById(R.id.signuP_email);
        this.passwordInput = findViewById(R.id.signuP_password);
        this.confirmPasswordInput = findViewById(R.id.signuP_confirm_password);
        this.loginText = findViewById(R.id.signuP_login);
        this.policyText = findViewById(R.id.signuP_whit_t);
        this.signUpButton = findViewById(R.id.signuP_bt);
        this.progressDialog = new Dialog(this);
        this.progressDialog.setContentView(R.layout.custom);
        this.progressDialog.setCancelable(false);
        Objects.requireNonNull(this.progressDialog.getWindow()).setLayout(-2, -2);
        ((TextView) this.progressDialog.findViewById(R.id.custom_dialog_loading_message)).setText("Registering user...");
        this.auth = FirebaseAuth.getInstance();
        this.backButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                SignUpActivity signuPA = SignUpActivity.this;
                signuPA.startActivity(new Intent(signuPA, LoginActivity.class));
                // Finishing here means back from LoginActivity does not return to this screen.
                signuPA.finish();
            }
        });
        this.policyText.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                SignUpActivity signuPA = SignUpActivity.this;
                // The activity is not finished, so back from the policy page comes back here with
                // the inputs kept.
                signuPA.startActivity(new Intent(signuPA, PolicyActivity.class));
            }
        });
        this.loginText.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                SignUpActivity signuPA = SignUpActivity.this;
                signuPA.startActivity(new Intent(signuPA, LoginActivity.class));
                signuPA.finish();
            }
        });
        this.signUpButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                // Trimming makes a whitespace-only entry count as empty and drops spaces at the
                // ends of passwords; for example "  abc " becomes "abc".
                SignUpActivity.this.name = SignUpActivity.this.nameInput.getText().toString().trim();
                SignUpActivity.this.email = SignUpActivity.this.emailInput.getText().toString().trim();
                SignUpActivity.this.password = SignUpActivity.this.passwordInput.getText().toString().trim();
                SignUpActivity.this.confirmPassword = SignUpActivity.this.confirmPasswordInput.getText().toString().trim();
                // Only the first failing check gets an error. For example, with both name and
                // email empty, only the name field is flagged.
                if (SignUpActivity.this.name.isEmpty()) {
                    SignUpActivity.this.nameInput.setError("Enter Your Name");
                } else if (SignUpActivity.this.email.isEmpty()) {
                    SignUpActivity.this.emailInput.setError("Enter Your Email ID");
                } else if (SignUpActivity.this.password.isEmpty()) {
                    SignUpActivity.this.passwordInput.setError("Enter Password");
                } else if (SignUpActivity.this.confirmPassword.isEmpty()) {
                    SignUpActivity.this.confirmPasswordInput.setError("Confirm Password");
                } else if (SignUpActivity.this.password.compareTo(SignUpActivity.this.confirmPassword) != 0) {
                    Toast.makeText(SignUpActivity.this, "Password and confirm password should be same!", Toast.LENGTH_SHORT).show();
                } else {
                    SignUpActivity.this.progressDialog.show();
                    FirebaseAuth auth = SignUpActivity.this.auth;
                    String email = SignUpActivity.this.email;
                    String password = SignUpActivity.this.password;
                    Objects.requireNonNull(auth);
                    // Both values are already known to be non-empty from the checks above, so
                    // these checks pass here.
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    // The listener is bound to this activity, so it is removed if the activity
                    // stops before the task completes.
                    new V_2(auth, email, password).b(auth,
                                    auth.tenantId,
                                    auth.recaptchaAction)
                            .addOnCompleteListener(SignUpActivity.this, new app.bookmarks.SignUpCompleteListener(SignUpActivity.this));
                }
            }
        });
    }
}
