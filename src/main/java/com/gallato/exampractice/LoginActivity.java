/*
 * Signs a user in through Firebase Authentication in one of two ways. The email button checks both
 * trimmed fields, shows the non-cancellable progress dialog and hands the result of
 * signInWithEmailAndPassword to LoginCompleteListener. The Google button tries a silent Google
 * sign-in, turns the account's id token into a Firebase credential and hands that sign-in to
 * GoogleSignInListener. Of these outcomes, only a failed silent attempt is handled here, by
 * dismissing the dialog and showing a toast. The sign-up and reset links replace this screen, and
 * back asks for confirmation before leaving.
 */
package com.gallato.exampractice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.SignInApis;
import app.bookmarks.DismissAndFinishLoginListener;
import app.bookmarks.GoogleSignInListener;
import app.bookmarks.HideDialogListener;
import app.bookmarks.LoginCompleteListener;
import app.common.ExceptionMapper;
import app.signin.GoogleSignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Signs in with email and password or with the Google account, and links to sign-up and password
 * reset. LoginCompleteListener and GoogleSignInListener take over once the sign-in reports back.
 */
public class LoginActivity extends AppCompatActivity {
    public EditText emailInput;
    public EditText passwordInput;
    public Button loginButton;
    public Button googleButton;
    public TextView signUpText;
    public TextView forgetPasswordText;
    // FirebaseAuth for both ways of signing in; GoogleSignInListener reads its current user.
    public FirebaseAuth auth;
    /**
     * Shared by both sign-in buttons. This class dismisses it only when the silent Google attempt
     * fails, so every other outcome relies on the listeners this activity is passed to.
     */
    public Dialog progressDialog;

    @Override
    public final void onBackPressed() {
        // A fresh confirmation dialog is built on each back press. The default back behavior is
        // never called, so leaving happens only through the dialog's exit action.
        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.setContentView(R.layout.layout_d);
        // Fixed size of 700 by 400 pixels, not scaled for screen density.
        dialog.getWindow().setLayout(700, 400);
        TextView cancelB = dialog.findViewById(R.id.cancel_T);
        TextView exitB = dialog.findViewById(R.id.exit_T);
        cancelB.setOnClickListener(new HideDialogListener(dialog));
        exitB.setOnClickListener(new DismissAndFinishLoginListener(this, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.login_a);
        this.emailInput = findViewById(R.id.login_email);
        this.passwordInput = findViewById(R.id.login_password);
        this.loginButton = findViewById(R.id.login_bt);
        this.googleButton = findViewById(R.id.login_google_bt);
        this.signUpText = findViewById(R.id.login_signup);
        this.forgetPasswordText = findViewById(R.id.login_forget);
        this.progressDialog = new Dialog(this);
        this.progressDialog.setContentView(R.layout.custom);
        this.progressDialog.setCancelable(false);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog takes the size of its custom
        // layout.
        this.progressDialog.getWindow().setLayout(-2, -2);
        ((TextView) this.progressDialog.findViewById(R.id.custom_dialog_loading_message)).setText("Signing in...");
        this.auth = FirebaseAuth.getInstance();

        this.signUpText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                // Login is finished, so back from the sign-up screen does not return to this
                // instance.
                finish();
            }
        });
        this.forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Finished like the sign-up link: the reset screen returns to a new login screen.
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                finish();
            }
        });
        this.loginButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                String email = emailInput.getText().toString().trim();
                // Trimming applies to the password too, so leading or trailing spaces typed in it
                // are not sent.
                String password = passwordInput.getText().toString().trim();
                // Fields are checked in order, so when both are empty only the email field shows
                // an error.
                if (email.isEmpty()) {
                    emailInput.setError("Enter Your Email ID");
                } else if (password.isEmpty()) {
                    passwordInput.setError("Enter Password");
                } else {
                    progressDialog.show();
                    auth.signInWithEmailAndPassword(email, password)
                            .addOnCompleteListener(LoginActivity.this, new LoginCompleteListener(LoginActivity.this));
                }
            }
        });
        this.googleButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                progressDialog.show();
                // The default options, asking for an id token for this app's server client id.
                GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(GoogleSignInOptions.DEFAULT_SIGN_IN.scopes), null, true, false, false,
                        getString(R.string.default_web_client_id), null, new HashMap<>(), null);
                // A new client is built on every tap, with ExceptionMapper and the main looper as
                // its settings.
                GoogleSignInClient client = new GoogleSignInClient(LoginActivity.this, SignInApis.googleSignIn, options,
                        new com.google.android.gms.common.api.GoogleApi.Settings(new ExceptionMapper(), Looper.getMainLooper()));
                client.silentSignIn().addOnCompleteListener(LoginActivity.this, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (!task.isSuccessful()) {
                            progressDialog.dismiss();
                            // Falls back to the generic text when the exception carries no
                            // message.
                            Toast.makeText(LoginActivity.this, Objects.toString(task.getException().getMessage(), "Something went wrong! Please try again later"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The second argument is the access token, which is passed as null; the
                        // credential is built from the id token alone.
                        AuthCredential credential = GoogleAuthProvider.getCredential(task.getResult().getIdToken(), null);
                        auth.signInWithCredential(credential)
                                .addOnCompleteListener(LoginActivity.this, new GoogleSignInListener(LoginActivity.this));
                    }
                });
            }
        });
    }
}
