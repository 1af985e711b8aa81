package com.gallato.exampractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.CallbackDispatcher;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Sends a password-reset mail to the entered address; CallbackDispatcher type 3 reports the
 * result and returns to login on success.
 */
public class ForgetPasswordActivity extends AppCompatActivity {
    public EditText emailInput;
    public Button sendButton;

    @Override
    public final void onBackPressed() {
        // Login finished when it opened this screen, so back starts it again.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.forget_password_a);
        this.emailInput = findViewById(R.id.forget_email);
        this.sendButton = findViewById(R.id.forget_bt);
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                String email = emailInput.getText().toString().trim();
                if (email.isEmpty()) {
                    emailInput.setError("Enter Your Email ID");
                    return;
                }
                FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                        .addOnCompleteListener(new CallbackDispatcher(ForgetPasswordActivity.this, 3));
            }
        });
    }
}
