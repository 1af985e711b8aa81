/*
 * Hosts the main screen: a drawer with a navigation view, a bottom navigation bar and a fragment
 * container that starts on HomeFragment. onCreate binds the views by id and throws
 * NullPointerException naming the first required one that is missing. It then asks for
 * notification permission, requests the messaging token, starts consent and ads, and sends a
 * Volley request whose JSON reply fills the public static user fields. NetworkChangeReceiver is
 * registered at the end of onCreate and unregistered in onDestroy, and it shows or dismisses the
 * no-internet dialog. Back opens an exit dialog, and any menu item opens a feedback dialog.
 */
package com.gallato.exampractice;

import app.binding.MainBinding;
import app.bookmarks.AdsInitializer;
import app.bookmarks.CompositeCallback;
import app.cache.QuizStore;
import app.callback.NotificationPermissionCallback;
import app.consent.ConsentFailureListener;
import app.fragments.HomeFragment;
import app.insets.WindowInsetsHelper;
import app.messaging.TokenCompleteListener;
import app.toolbar.AppBarBinding;

import B2.j0_2;

import H0.j_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;


import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;

public class MainActivity extends AppCompatActivity {

    public static boolean configLoaded;
    public static boolean adsEnabled;
    public static String bannerAdId;
    public static String exitUrl;
    public static String feedbackUrl;
    public static String appVersion;
    /**
     * Set from the startup config reply's userToken, userRole and userEmail keys in that order.
     * getString throws on an absent key, so every field after the first missing one keeps its
     * earlier value, which is null before any reply succeeds.
     */
    public static String userToken, userRole, userEmail;
    /**
     * Read with optBoolean, so an absent key gives false instead of an error. It is only reached
     * when all three getString calls before it succeed.
     */
    public static boolean debugMode;

    /**
     * Built in onCreate from the inflated views. The toolbar, drawer layout and navigation view
     * are later read back out of it.
     */
    public MainBinding binding;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigationView;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public TextView headerNameText;
    public TextView headerInitialText;
    /**
     * Registered as the last step of a successful onCreate and unregistered in onDestroy.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * Created in onCreate as not cancelable, so back cannot close it. Only its button or
     * NetworkChangeReceiver removes it.
     */
    public Dialog noInternetDialog;
    /**
     * Its view id is the container that showFragment adds into, so it must be assigned before
     * showFragment runs.
     */
    public View fragmentContainer;

    public final ActivityBottomNavClickListener bottomNavListener = new ActivityBottomNavClickListener(this);
    /**
     * Registered in a field initializer, which runs while the activity is constructed and before
     * it can reach STARTED, the point after which the registry rejects new registrations. The key
     * joins a fixed prefix with an incrementing counter, so each registration gets its own key.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher = mActivityResultRegistry.register("activity_rq#" + mNextLocalRequestCode.getAndIncrement(), this, new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(6));

    /**
     * Builds a BackStackRecord directly on the support fragment manager, records one op for the
     * fragment in fragmentContainer and commits it.
     */
    public final void showFragment(Fragment fragment){
        FragmentManager fm = this.getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
        int containerId = this.fragmentContainer.getId();
        // A container id of 0 is rejected before any op is recorded, so the transaction is never
        // committed.
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        } else {
            transaction.doAddOp(containerId, fragment, null, 2);
            transaction.commitInternal(false);
        }
    }

    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.exit_d);
        dialog.setCancelable(true);
        Button cancelB = dialog.findViewById(R.id.dialog_btn_cancel);
        Button exitB = dialog.findViewById(R.id.dialog_btn_exit);
        exitB.setOnClickListener(new app.bookmarks.ExitClickListener(this, dialog));
        cancelB.setOnClickListener(new app.bookmarks.CloseDialogListener(dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views
        View root = getLayoutInflater().inflate(2131492904, null, false);
        // Holds the id named in the final error. It starts as the app bar id and is switched to
        // the navigation view id when the app bar was found but the navigation view was not. For
        // example, with the app bar present and the navigation view absent, the error names the
        // navigation view.
        int missingId = 2131296350;
        View appBarView = app.common.ExceptionMapper.findChildView(root, 2131296350);
        if (appBarView != null) {
            Toolbar toolbarView = (Toolbar) app.common.ExceptionMapper.findChildView(appBarView, 2131297012);
            // A missing toolbar throws here with its own resource name, before the shared error at
            // the end is reached.
            if (toolbarView == null) {
                String message = "Missing required view with ID: ".concat(appBarView.getResources().getResourceName(2131297012));
                throw new NullPointerException(message);
            }
            CoordinatorLayout appBarLayout = (CoordinatorLayout) appBarView;
            AppBarBinding appBar = new AppBarBinding(toolbarView, 2);
            DrawerLayout drawerRoot = (DrawerLayout) root;
            NavigationView navView = (NavigationView) app.common.ExceptionMapper.findChildView(root, 2131296759);
            if (navView != null) {
                // The drawer root is passed twice: once as the binding's root and once as its
                // drawer layout, which is read back further down.
                binding = new MainBinding(drawerRoot, appBar, drawerRoot, navView);
                setContentView(drawerRoot);
                // POST_NOTIFICATIONS is only a runtime permission from API 33. On older devices
                // the whole request is skipped.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        // This is true after the user has denied the permission once. In that case
                        // a dialog comes first: its OK button hands over to
                        // NotificationPermissionListener, and No does nothing.
                        if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            new AlertDialog.Builder(MainActivity.this).
                                    setTitle("Notification Permission").setMessage("")
                                    .setPositiveButton("OK", new app.bookmarks.NotificationPermissionListener(this))
                                    .setNegativeButton("No", new app.bookmarks.NoOpClickListener()).create().show();
                        } else {
                            // Directly ask for the permission
                            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        }
                    }
                }

                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                FirebaseInstanceIdInternal instanceId = messaging.iid;
                Task task;
                // Both branches produce a Task that TokenCompleteListener is attached to. Without
                // an instance-id object, the task comes from a fresh completion source, which is
                // passed together with messaging into the runnable executed on initExecutor.
                if (instanceId != null) {
                    task = instanceId.getTokenTask();
                } else {
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    j_2 tokenFetch = new j_2(16, messaging, source);
                    messaging.initExecutor.execute(tokenFetch);
                    task = source.getTask();
                }
                task.addOnCompleteListener(new TokenCompleteListener());
                WindowInsetsHelper.setUp(this);
                WindowInsetsHelper.update(this);

                AdsInitializer adsInitializer = new AdsInitializer(this);
                ConsentRequestParameters requestParameters = new ConsentRequestParameters();
                MainActivity activity = adsInitializer.activity;
                ConsentInformation consentInformation = zzc.zza(activity).zzb();
                // The consent update runs asynchronously and reports through CompositeCallback or
                // ConsentFailureListener, both of which hold the same adsInitializer.
                consentInformation.requestConsentInfoUpdate(activity, requestParameters,
                        new CompositeCallback(0, adsInitializer, consentInformation),
                        new ConsentFailureListener(adsInitializer, 1));
                // This is checked right away, before the update above finishes, so it reflects the
                // consent state already stored on the device. When nothing is stored yet, ads can
                // only be started through the callbacks.
                if (consentInformation.canRequestAds()) {
                    adsInitializer.initialize();
                }

                // The toolbar field is assigned here because the drawer toggle set up further down
                // needs it.
                setSupportActionBar(toolbar = (Toolbar) ((AppBarBinding) binding.appBar).toolbar);
                // requireNonNull throws if setSupportActionBar left no action bar, so the title
                // call after it can run without a check.
                Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(false);
                getSupportActionBar().setTitle("Subjects");
                noInternetDialog = new Dialog(this);
                noInternetDialog.setContentView(R.layout.custom2);
                noInternetDialog.setCancelable(false);
                ((Button) noInternetDialog.findViewById(R.id.try_again)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The only button dismisses the dialog and finishes the whole activity.
                        noInternetDialog.dismiss();
                        finish();
                    }
                });
                noInternetDialog.show();

                // Builds the request queue by hand: an HttpURLConnection-based stack wrapped in
                // BasicNetwork, plus a disk cache whose directory comes from the application
                // context.
                HurlStack httpStack = new HurlStack();
                BasicNetwork network = new BasicNetwork(httpStack);
                Context applicationContext = getApplicationContext();
                j0_2 cacheDirSupplier = new j0_2(applicationContext);
                DiskBasedCache cache = new DiskBasedCache(cacheDirSupplier);
                RequestQueue queue = new RequestQueue(cache, network);
                // Stop any running dispatchers, then start a fresh set
                CacheDispatcher cacheDispatcher = queue.mCacheDispatcher;
                if (cacheDispatcher != null) {
                    cacheDispatcher.mQuit = true;
                    cacheDispatcher.interrupt();
                }
                NetworkDispatcher[] networkDispatchers = queue.mDispatchers;
                int index = 0;
                // index is not advanced in this loop, so the start loop below begins at slot 0.
                for (NetworkDispatcher dispatcher : networkDispatchers) {
                    if (dispatcher != null) {
                        dispatcher.mQuit = true;
                        dispatcher.interrupt();
                    }
                }
                (queue.mCacheDispatcher = new CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue, queue.mCache, queue.mDelivery)).start();
                // One network dispatcher is started for each slot in mDispatchers. All of them
                // share the queue's network, cache and delivery.
                for (; index < queue.mDispatchers.length; index++) {
                    PriorityBlockingQueue networkQueue = queue.mNetworkQueue;
                    BasicNetwork queueNetwork = queue.mNetwork;
                    DiskBasedCache queueCache = queue.mCache;
                    ExecutorDelivery delivery = queue.mDelivery;
                    NetworkDispatcher dispatcher = new NetworkDispatcher(networkQueue, queueNetwork, queueCache, delivery);
                    queue.mDispatchers[index] = dispatcher;
                    dispatcher.start();
                }
                // The startup config fills the values ScoreActivity, BroadcastService and the
                // listeners read.
                Response.Listener responseHandler = new Response.Listener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            org.json.JSONObject config = new org.json.JSONObject(response);
                            userToken = config.getString("userToken");
                            userRole = config.getString("userRole");
                            userEmail = config.getString("userEmail");
                            debugMode = config.optBoolean("debugMode");
                        } catch (org.json.JSONException e) {
                            Log.w("MainActivity", "Bad startup config", e);
                        }
                    }
                };
                RequestListener listener = new RequestListener();
                // This three-argument StringRequest sends a GET to the URL held in the config_url
                // string resource, with RequestListener as its error listener.
                Request request = new StringRequest(getString(R.string.config_url), responseHandler, listener);
                // These steps mirror RequestQueue.add: attach the request to the queue, track it,
                // number it, mark it, then queue it.
                request.mRequestQueue = queue;
                // mCurrentRequests is only changed while holding its own lock.
                synchronized (queue.mCurrentRequests) {
                    queue.mCurrentRequests.add(request);
                }
                // The sequence number breaks ties between requests of equal priority, so earlier
                // requests are served first.
                request.mSequence = queue.mSequenceGenerator.incrementAndGet();
                request.addMarker("add-to-queue");
                queue.sendRequestEvent(request, 0);
                // A request that is not cached skips the cache dispatcher and goes straight to the
                // network queue; a cached one goes through the cache queue.
                if (!request.mShouldCache) {
                    queue.mNetworkQueue.add(request);
                } else {
                    queue.mCacheQueue.add(request);
                }
                drawerLayout = (DrawerLayout) binding.drawerLayout;
                navigationView = (NavigationView) binding.navigationView;
                // Looked up through the activity, which only works because the content view was
                // set above.
                bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigationView);
                fragmentContainer = findViewById(R.id.fragmentContainerView);
                // Passing the toolbar makes its navigation icon open and close the drawer through
                // this toggle.
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
                drawerToggle = toggle;
                drawerLayout.addDrawerListener(toggle);
                // Sets the slider to match the drawer's current state: 1.0 when it is open and 0.0
                // when it is closed.
                if (toggle.mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    toggle.setPosition(1.0f);
                } else {
                    toggle.setPosition(0.0f);
                }
                // Takes the opposite action's text: an open drawer gets the close description, and
                // a closed drawer gets the open description.
                int descriptionRes = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
                // The flag is set after logging, so this warning appears at most once per toggle.
                if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                    Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need " +
                            "to call actionbar.setDisplayHomeAsUpEnabled(true);");
                    toggle.mWarnedForDisplayHomeAsUp = true;
                }
                toggle.mActivityImpl.setActionBarUpIndicator(toggle.mSlider, descriptionRes);
                bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavListener);
                // Both header views come from the first child of the navigation view's header
                // layout, so a header must already be inflated.
                headerNameText = navigationView.presenter.headerLayout.getChildAt(0).findViewById(R.id.header_textView);
                headerInitialText = navigationView.presenter.headerLayout.getChildAt(0).findViewById(R.id.header_profile_char);
                String name = (String) QuizStore.placeholderUser.name;
                headerNameText.setText(name);
                // Takes the first character after upper-casing, so a name "quiz" gives "Q". An
                // empty name makes substring throw.
                headerInitialText.setText(name.toUpperCase().substring(0, 1));
                navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
                // Runs only after fragmentContainer is assigned, because showFragment reads its
                // id.
                showFragment(new HomeFragment());
                networkReceiver = new NetworkChangeReceiver();
                // The receiver is registered only when every required view was found, since any
                // missing view throws before this point.
                registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                // Returns here so that the error at the end is reached only when a required view
                // is missing.
                return;
            }
            missingId = 2131296759;
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true lets the inflated menu be shown.
        menuInflater.inflate(R.menu.feedback_b, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, such as when onCreate threw first. It is caught so onDestroy still completes.
        try {
            unregisterReceiver(this.networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The item id is never checked, so every options item opens this feedback dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.feedback_dialog, null);
        // Sets the dialog's content view on the builder's params, which is what setView does.
        builder.P.mView = view;
        EditText editText = view.findViewById(R.id.text_feedback);
        TextView textView = view.findViewById(R.id.send_feedback);
        TextView textView2 = view.findViewById(R.id.cancel_feedback);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // The animation is set on the window attributes before show, so it already applies when
        // the dialog first appears.
        window.getAttributes().windowAnimations = R.style.DialogAnimation2;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The listeners are attached after show. The send listener gets the text field, the dialog
        // and the activity.
        textView2.setOnClickListener(new app.bookmarks.MultiActionClickListener(dialog, 0));
        textView.setOnClickListener(new app.bookmarks.SendFeedbackListener(editText, dialog, this));
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so onReceive can reach this activity's noInternetDialog.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            boolean isConnected;
            // A NullPointerException here, for example when no ConnectivityManager is returned, is
            // treated as no connection.
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Counts as connected only when an active network exists and reports itself as
                // connected.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                isConnected = false;
            }
            if (!isConnected) {
                MainActivity.this.noInternetDialog.show();
            } else {
                MainActivity.this.noInternetDialog.dismiss();
            }
        }
    }

    /**
     * Drawer items: subject notes (after an interstitial, if one is loaded), suggestions and
     * routine. The drawer closes after each pick.
     */
    public static final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
        /**
         * Kept so that a selection can start activities and close this activity's drawer.
         */
        public final MainActivity mainActivity;

        public NavigationItemListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.nav_subject_notes) {
                new WindowInsetsHelper(new SubjectNotesLauncher(this)).resetInsets(mainActivity);
            } else if (id == R.id.nav_suggestion) {
                mainActivity.startActivity(new Intent(mainActivity, com.gallato.exampractice.subjectnotes.SuggestionActivity.class));
            } else if (id == R.id.nav_routine) {
                mainActivity.startActivity(new Intent(mainActivity, com.gallato.exampractice.subjectnotes.RoutineActivity.class));
            }
            // The drawer closes for every item, including ids that match no branch. Returning true
            // marks the picked item as selected.
            mainActivity.drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
    }
}
