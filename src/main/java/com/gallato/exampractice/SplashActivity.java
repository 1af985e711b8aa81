/*
 * Splash screen that inflates its layout, checks three required child views and throws a
 * NullPointerException naming the first one that is absent, then wraps the root and title in an
 * AdLoadTask. After styling and animating the title, it sets up FirebaseAuth and the shared
 * Firestore in QuizStore. It then shows a non-cancelable no-internet dialog and registers
 * NetworkChangeReceiver for connectivity broadcasts. From then on the receiver drives the screen:
 * a connected network dismisses the dialog and starts a SplashDelayThread, otherwise the dialog is
 * shown again. onDestroy unregisters the receiver.
 */
package com.gallato.exampractice;

import androidx.core.content.res.ResourcesCompat;

import app.bookmarks.SplashDelayThread;

import app.tasks.AdLoadTask;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.QuizStore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import app.common.ExceptionMapper;

import app.insets.WindowInsetsHelper;

import app.util.TextUtil;

public class SplashActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    /**
     * Holds the root layout and the title view, and the title is read back from it for the font
     * and the animation.
     */
    public AdLoadTask binding;
    /**
     * Set only after every view check passes and the dialog is shown; onDestroy unregisters it.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * Shared with NetworkChangeReceiver, which shows or dismisses it on each broadcast, so it must
     * exist before the receiver is registered.
     */
    public Dialog noInternetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);

        // Look up the required child views; the id of the first missing one is reported
        int missingId = 2131296351;
        // The nested checks walk the ids in order and update missingId before each lookup, so the
        // first lookup that fails leaves its id for the message below; e.g. if the first two views
        // are found but the third is not, the third id is reported.
        if (ExceptionMapper.findChildView(root, 2131296351) != null) {
            missingId = 2131296352;
            TextView titleView = (TextView) ExceptionMapper.findChildView(root, 2131296352);
            if (titleView != null) {
                missingId = 2131296613;
                if (ExceptionMapper.findChildView(root, 2131296613) != null) {
                    // The cast assumes the inflated root is a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new AdLoadTask(layout, titleView);
                    setContentView(layout);

                    // Set up the window bars
                    WindowInsetsHelper.setupStatusBar(this);
                    WindowInsetsHelper.setupNavigationBar(this);

                    // Queue a Firebase Messaging task
                    FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TextUtil(21)).addOnCompleteListener(new TaskCompleteListener());

                    // Set the font on the title
                    TypedValue typedValue = new TypedValue();
                    Typeface appFont = null;
                    // In a restricted context no font is loaded, and the null Typeface sets the
                    // title back to the default face.
                    if (!isRestricted()) {
                        appFont = ResourcesCompat.loadFont(this, R.font.medium, typedValue, 0, null, false, false);
                    }
                    TextView title = (TextView) binding.titleView;
                    title.setTypeface(appFont);

                    // Animate the title text view
                    Animation slideInUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
                    ((TextView) binding.titleView).setAnimation(slideInUpAnim);

                    // QuizStore.firestore is a static field set here and later used by
                    // MyProfileActivity to write the profile.
                    auth = FirebaseAuth.getInstance();
                    QuizStore.firestore = FirebaseFirestore.getInstance();

                    // Set up network change dialog box
                    noInternetDialog = new Dialog(this);
                    noInternetDialog.setContentView(R.layout.dialog_no_internet);
                    // Not cancelable, so back or an outside tap cannot hide it; only a connected
                    // broadcast or the exit button closes it.
                    noInternetDialog.setCancelable(false);

                    Button exitBtn = noInternetDialog.findViewById(R.id.exitBtn);
                    // Exit closes the dialog and ends this screen.
                    exitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noInternetDialog.dismiss();
                            finish();
                        }
                    });

                    // Shown before any connectivity check, so the screen starts out blocked until
                    // the receiver reports a connection.
                    noInternetDialog.show();

                    // Register for network changes
                    networkReceiver = new NetworkChangeReceiver();
                    // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver is normally
                    // called right after registration with the current state.
                    registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    // Returning here skips the missing-view exception below.
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, such as when onCreate threw first.
        try {
            this.unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException iAE) {
            iAE.printStackTrace();
        }

    }

    /**
     * An inner class, so it can reach the dialog and the activity through SplashActivity.this.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts false, so a failed service lookup counts as offline and shows the dialog.
            boolean isConnected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network counts as offline.
                isConnected = activeNetwork != null && activeNetwork.isConnected();
            } catch (NullPointerException nPE) {
                nPE.printStackTrace();
            }
            if (isConnected) {
                noInternetDialog.dismiss();
                // Each connected broadcast starts a new SplashDelayThread and hands it this
                // activity.
                SplashDelayThread thread = new SplashDelayThread(SplashActivity.this);
                thread.start();
            } else {
                noInternetDialog.show();
            }
        }
    }
}
