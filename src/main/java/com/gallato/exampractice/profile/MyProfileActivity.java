/*
 * Profile screen that shows the cached user from QuizStore.placeholderUser in disabled fields. The
 * edit row unlocks name and phone and reveals the save row, and cancel reloads the cache, which
 * drops the edits. Save checks the input, shows a progress dialog and updates the user's USERS
 * document in Firestore. A successful update goes to a ProfileSaveSuccessListener given the new
 * name, phone and an AdLoadTask callback, and a failed one goes to an AdLoadTask wrapping that
 * same callback.
 */
package com.gallato.exampractice.profile;

import app.tasks.AdLoadTask;

import model.UserProfile;

import callbacks.ProfileSaveSuccessListener;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.cache.QuizStore;

import com.google.firebase.auth.FirebaseAuth;
import com.gallato.exampractice.R;

import java.util.Objects;

public class MyProfileActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Shows the first letter of the cached name in upper case.
     */
    public TextView avatarInitial;
    public EditText nameField;
    public LinearLayout saveLayout, editLayout;
    public EditText emailField;
    public EditText phoneField;
    public Button cancelButton;
    public Button saveButton;
    public Dialog progressDialog;

    /**
     * Set on each save tap; enteredPhone is turned to null when it is blank.
     */
    public String enteredName;
    public String enteredPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        // Set up the app bar
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        // Control the action bar appearance
        getSupportActionBar().setTitle("My Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nameField = findViewById(R.id.nameField);
        emailField = findViewById(R.id.emailField);
        // The phone field is found under the editField id.
        phoneField = findViewById(R.id.editField);
        editLayout = findViewById(R.id.editLayout);
        cancelButton = findViewById(R.id.cancelButton);
        saveButton = findViewById(R.id.saveButton);
        avatarInitial = findViewById(R.id.avatarInitial);
        saveLayout = findViewById(R.id.saveLayout);

        // Create the progress dialog
        progressDialog = new Dialog(this);
        // Reuses the sign-up dialog layout, with its text replaced below.
        progressDialog.setContentView(R.layout.dialog_signup);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dailogTxtV = progressDialog.findViewById(R.id.textView);
        dailogTxtV.setText("Updating Data...");

        // Load the profile
        loadProfile();

        // Edit unlocks name and phone only; the email field stays disabled.
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameField.setEnabled(true);
                phoneField.setEnabled(true);
                saveLayout.setVisibility(View.VISIBLE);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel re-reads the cache, dropping unsaved edits and hiding the save row again.
                loadProfile();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enteredName = nameField.getText().toString();
                enteredPhone = phoneField.getText().toString();

                // The name is checked first, so an empty name shows only its own error even when
                // the phone is also bad.
                if (enteredName.isEmpty()) {
                    nameField.setError("Name can't be empty");
                    return;
                }

                // The phone is optional, but when given it must be exactly 10 digits; e.g. "98765"
                // fails on length and "98765-4321" fails on the dash.
                if (!enteredPhone.isEmpty()) {
                    if (enteredPhone.length() != 10 || !TextUtils.isDigitsOnly(enteredPhone)) {
                        phoneField.setError("Enter a valid phone no");
                        return;
                    }
                }

                // Make the dialog visible
                progressDialog.show();

                // A blank phone becomes null, so PHONE is left out of the update and the stored
                // value is kept, because a Firestore update changes only the fields it is given.
                if (enteredPhone.isEmpty()) enteredPhone = null;
                String name = enteredName;
                String phone = enteredPhone;
                // This one AdLoadTask is handed to both the success listener and the failure
                // listener below.
                AdLoadTask callback = new AdLoadTask(MyProfileActivity.this, 7);

                // Write the name and, if given, the phone to the user's document
                ArrayMap<String, Object> data = new ArrayMap<>();
                data.put("NAME", name);
                if (phone != null) {
                    data.put("PHONE", phone);
                }
                String uid = FirebaseAuth.getInstance().getUid();
                // Throws before any write when no user is signed in.
                Objects.requireNonNull(uid);
                // Unlike set, update fails if the USERS document for this uid does not exist.
                QuizStore.firestore.collection("USERS").document(uid).update(data)
                        .addOnSuccessListener(new ProfileSaveSuccessListener(name, phone, callback))
                        .addOnFailureListener(new AdLoadTask(callback, 12));
            }
        });
    }

    /**
     * Puts the screen back into read-only mode from QuizStore.placeholderUser; it is called from
     * onCreate and from the cancel button.
     */
    public void loadProfile() {
        nameField.setEnabled(false);
        emailField.setEnabled(false);
        phoneField.setEnabled(false);
        saveLayout.setVisibility(View.GONE);
        UserProfile user = QuizStore.placeholderUser;
        nameField.setText((String) user.name);
        emailField.setText((String) user.email);
        String phone = (String) user.phone;
        // A null cached phone empties the field, so cancel discards an edited phone too.
        phoneField.setText(phone);
        String name = (String) user.name;
        // Needs a cached name of at least one character, or substring throws.
        avatarInitial.setText(name.toUpperCase().substring(0, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
