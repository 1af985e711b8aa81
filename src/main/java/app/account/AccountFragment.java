/*
 * Builds the account tab by inflating the layout, binding its views by hand, and showing the
 * player's name, score, rank and coins from the shared QuizStore state. When QuizStore has no
 * score list yet, it shows a non-cancelable loading dialog, asks QuizStore to load rankings, and
 * fills the text views in the callback; otherwise it reads the cached values at once. Click
 * listeners open the bookmark and profile screens, switch the bottom-navigation tab, sign out of
 * Firebase and Google, or open a delete-account request dialog handled by
 * ContactSupportClickListener. The binding is cleared in onDestroyView, so callbacks that finish
 * later must check it for null.
 */
package app.account;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.SignInApis;
import app.cache.QuizCallback;
import app.cache.QuizStore;
import app.callback.CallbackDispatcher;
import app.common.ExceptionMapper;
import app.databinding.AccountBinding;
import app.model3.RankedPlayer;
import app.signin.GoogleSignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.gallato.exampractice.BookmarkActivity;
import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.profile.MyProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public class AccountFragment
extends Fragment {
    /**
     * Shown only while rankings load; it is dismissed on both the success and the error path of
     * the ranking callback.
     */
    public Dialog loadingDialog;
    /**
     * Non-null only between a successful onCreateView and onDestroyView; the asynchronous ranking
     * callback checks it before writing to any view.
     */
    public AccountBinding binding;

    @Override
    public final void onDestroyView() {
        // Sets Fragment's own flag, which the framework checks after onDestroyView, in place of
        // the super call; without it the fragment manager reports that super was not called.
        mCalled = true;
        // Drops the view references so later callbacks see null and the destroyed hierarchy is not
        // kept alive through this field.
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters, and the
        // fragment manager attaches the returned view.
        View inflate = layoutInflater.inflate(2131492957, viewGroup, false);
        // id tracks the view being looked up, reported if it is missing
        int id = 2131296382;
        // Each lookup runs only if the previous one succeeded, so the first missing view ends the
        // chain and reaches the throw at the end with its id still in id. Three of the looked-up
        // views are checked only for presence and are not passed to the binding.
        LinearLayout yourBookmarks = (LinearLayout) ExceptionMapper.findChildView(inflate, 2131296382);
        if (yourBookmarks != null) {
            id = 2131296502;
            View line = ExceptionMapper.findChildView(inflate, 2131296502);
            if (line != null) {
                id = 2131296636;
                LinearLayout yourCoins = (LinearLayout) ExceptionMapper.findChildView(inflate, 2131296636);
                if (yourCoins != null) {
                    id = 2131296647;
                    if ((LinearLayout) ExceptionMapper.findChildView(inflate, 2131296647) != null) {
                        id = 2131296648;
                        if ((LinearLayout) ExceptionMapper.findChildView(inflate, 2131296648) != null) {
                            id = 2131296662;
                            LinearLayout contactSupportTxt = (LinearLayout) ExceptionMapper.findChildView(inflate, 2131296662);
                            if (contactSupportTxt != null) {
                                id = 2131296754;
                                TextView deleteAccount = (TextView) ExceptionMapper.findChildView(inflate, 2131296754);
                                if (deleteAccount != null) {
                                    id = 2131296835;
                                    LinearLayout yourRanks = (LinearLayout) ExceptionMapper.findChildView(inflate, 2131296835);
                                    if (yourRanks != null) {
                                        id = 2131296836;
                                        LinearLayout yourScores = (LinearLayout) ExceptionMapper.findChildView(inflate, 2131296836);
                                        if (yourScores != null) {
                                            id = 2131296837;
                                            if ((ImageView) ExceptionMapper.findChildView(inflate, 2131296837) != null) {
                                                id = 2131296838;
                                                TextView logout = (TextView) ExceptionMapper.findChildView(inflate, 2131296838);
                                                if (logout != null) {
                                                    id = 2131296855;
                                                    TextView myProfile = (TextView) ExceptionMapper.findChildView(inflate, 2131296855);
                                                    if (myProfile != null) {
                                                        id = 2131297018;
                                                        TextView tvCoin = (TextView) ExceptionMapper.findChildView(inflate, 2131297018);
                                                        if (tvCoin != null) {
                                                            id = 2131297021;
                                                            TextView tvName = (TextView) ExceptionMapper.findChildView(inflate, 2131297021);
                                                            if (tvName != null) {
                                                                // Reached only when every lookup succeeded. The
                                                                // argument order must match AccountBinding's
                                                                // constructor, and the root must be a
                                                                // ConstraintLayout or the cast fails.
                                                                this.binding = new AccountBinding((ConstraintLayout) inflate, yourBookmarks, line, yourCoins, contactSupportTxt, deleteAccount, yourRanks, yourScores, logout, myProfile, tvCoin, tvName);
                                                                Toolbar toolbar = (Toolbar) this.getActivity().findViewById(2131297012);
                                                                ((MainActivity) this.getActivity()).getSupportActionBar().setTitle("My Account");
                                                                this.loadingDialog = new Dialog(this.getContext());
                                                                this.loadingDialog.setContentView(2131492953);
                                                                this.loadingDialog.setCancelable(false);
                                                                // -2 is WRAP_CONTENT for both width and height, so
                                                                // the dialog sizes itself to its content.
                                                                this.loadingDialog.getWindow().setLayout(-2, -2);
                                                                TextView userdownloadingtv = this.loadingDialog.findViewById(2131296492);
                                                                userdownloadingtv.setText("Loading...");
                                                                String name = (String) QuizStore.placeholderUser.name;
                                                                // Shows the upper-cased first character as an
                                                                // initial; the name must be non-empty, since
                                                                // substring(0, 1) throws on an empty string.
                                                                this.binding.initialText.setText(name.toUpperCase().substring(0, 1));
                                                                this.binding.nameText.setText(name);
                                                                // Runs after QuizStore.loadRankings finishes. It may
                                                                // arrive after the view is gone, which is why
                                                                // binding is checked again inside.
                                                                QuizCallback quizCallback = new QuizCallback() {

                                                                    @Override
                                                                    public void onComplete() {
                                                                        // A zero score skips both the rank estimate and the
                                                                        // view updates, leaving the layout's default texts;
                                                                        // the dialog is still dismissed below.
                                                                        if (QuizStore.currentUser.score != 0) {
                                                                            // Players outside the loaded ranking list get an
                                                                            // estimated rank instead of a listed one.
                                                                            if (!QuizStore.currentUserRanked) {
                                                                                ArrayList<RankedPlayer> scoreList = QuizStore.scoreList;
                                                                                int lastScore = scoreList.get(scoreList.size() - 1).score;
                                                                                int totalUsers = QuizStore.totalUsers;
                                                                                RankedPlayer aux = QuizStore.currentUser;
                                                                                // Scales the user's score against the last listed
                                                                                // score in integer arithmetic, multiplying before
                                                                                // dividing. Example: 120 users, last listed score
                                                                                // 50, user score 30 gives rsl = (120 - 20) * 30 / 50
                                                                                // = 60, so the rank is 120 - 60 = 60. A score near
                                                                                // zero gives a rank near totalUsers.
                                                                                int rsl = (totalUsers - 20) * aux.score / lastScore;
                                                                                // A score equal to the last listed one is placed at
                                                                                // 21; the formula alone would give totalUsers -
                                                                                // (totalUsers - 20) = 20 there.
                                                                                QuizStore.currentUser.rank = lastScore == QuizStore.currentUser.score ? 21 : totalUsers - rsl;
                                                                            }
                                                                            // The tab may have been left while loading; the rank
                                                                            // above is kept for the cached path all the same.
                                                                            if (AccountFragment.this.binding != null) {
                                                                                TextView scoreText = AccountFragment.this.binding.scoreText;
                                                                                RankedPlayer rankedPlayer = QuizStore.currentUser;
                                                                                scoreText.setText(rankedPlayer.score + "");
                                                                                // Rank and coins are written only when non-zero,
                                                                                // unlike the cached path below, which writes all
                                                                                // three values unconditionally.
                                                                                if (rankedPlayer.score != 0) {
                                                                                    AccountFragment.this.binding.rankText.setText(QuizStore.currentUser.rank + "");
                                                                                }
                                                                                if (QuizStore.currentUser.coins != 0) {
                                                                                    AccountFragment.this.binding.coinsText.setText(QuizStore.currentUser.coins + "");
                                                                                }
                                                                            }
                                                                        }
                                                                        // Placed outside the score check so the dialog
                                                                        // closes even for a zero score.
                                                                        AccountFragment.this.loadingDialog.dismiss();
                                                                    }

                                                                    @Override
                                                                    public void onError() {
                                                                        // Duration 0 is Toast.LENGTH_SHORT. On failure the
                                                                        // score, rank and coin views keep their layout
                                                                        // defaults.
                                                                        Toast.makeText(AccountFragment.this.loadingDialog.getContext(), "Something went wrong! Please try again later", 0).show();
                                                                        AccountFragment.this.loadingDialog.dismiss();
                                                                    }
                                                                };
                                                                // An empty score list triggers a load behind the
                                                                // modal dialog; otherwise the cached QuizStore
                                                                // values are shown directly and no request is made.
                                                                if (QuizStore.scoreList.size() == 0) {
                                                                    this.loadingDialog.show();
                                                                    QuizStore.loadRankings(quizCallback);
                                                                } else {
                                                                    TextView scoreText = this.binding.scoreText;
                                                                    RankedPlayer rankedPlayer = QuizStore.currentUser;
                                                                    scoreText.setText(rankedPlayer.score + "");
                                                                    this.binding.coinsText.setText(rankedPlayer.coins + "");
                                                                    this.binding.rankText.setText(rankedPlayer.rank + "");
                                                                }
                                                                // Each listener reads the fragment's activity and
                                                                // context at click time, not when the listener is
                                                                // created.
                                                                this.binding.bookmarksLayout.setOnClickListener(new View.OnClickListener() {

                                                                    public void onClick(View view) {
                                                                        AccountFragment.this.startActivity(new Intent(AccountFragment.this.getContext(), BookmarkActivity.class));
                                                                    }
                                                                });
                                                                // Switches tabs by selecting an item on the host's
                                                                // bottom navigation view instead of starting an
                                                                // activity.
                                                                this.binding.switchTabLayout.setOnClickListener(new View.OnClickListener() {

                                                                    public void onClick(View view) {
                                                                        ((BottomNavigationView) AccountFragment.this.getActivity().findViewById(2131296387)).setSelectedItemId(2131296389);
                                                                    }
                                                                });
                                                                this.binding.profileLayout.setOnClickListener(new View.OnClickListener() {

                                                                    public void onClick(View view) {
                                                                        AccountFragment.this.startActivity(new Intent(AccountFragment.this.getContext(), MyProfileActivity.class));
                                                                    }
                                                                });
                                                                this.binding.signOutLayout.setOnClickListener(new View.OnClickListener(){

                                                                    public void onClick(View v) {
                                                                        // Firebase sign-out runs first; the Google sign-out
                                                                        // below runs as a task whose completion goes to
                                                                        // CallbackDispatcher.
                                                                        FirebaseAuth.getInstance().signOut();
                                                                        // copy the default sign-in options with this app's server client id
                                                                        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                                                                        new HashSet<>();
                                                                        new HashMap<>();
                                                                        // Scopes are copied into a new set, so the additions
                                                                        // below do not change DEFAULT_SIGN_IN's own list.
                                                                        Preconditions.checkNotNull(defaultOptions);
                                                                        ArrayList defaultScopes = defaultOptions.scopes;
                                                                        HashSet scopes = new HashSet<>(defaultScopes);
                                                                        String existingClientId = defaultOptions.serverClientId;
                                                                        Account account = defaultOptions.account;
                                                                        String hostedDomain = defaultOptions.hostedDomain;
                                                                        HashMap extensions = GoogleSignInOptions.mapExtensions(defaultOptions.extensions);
                                                                        String logSessionId = defaultOptions.logSessionId;
                                                                        String clientId = AccountFragment.this.requireContext().getResources().getString(2131886144);
                                                                        // An empty client id string from resources fails
                                                                        // here, before any options are built.
                                                                        Preconditions.checkNotEmpty(clientId);
                                                                        // Throws IllegalArgumentException if the defaults
                                                                        // already carry a different server client id; a null
                                                                        // or equal id passes.
                                                                        Preconditions.checkArgument("two different server client ids provided", existingClientId == null || existingClientId.equals(clientId));
                                                                        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
                                                                        // When the full games scope is present, the lighter
                                                                        // games scope is removed so only one of the two
                                                                        // remains.
                                                                        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                                                                            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
                                                                            if (scopes.contains(scope)) {
                                                                                scopes.remove(scope);
                                                                            }
                                                                        }
                                                                        // OpenID is added unless an account is set and the
                                                                        // set is empty. Because email was just added, the
                                                                        // set is never empty here, so OpenID is always
                                                                        // added.
                                                                        if (account == null || !scopes.isEmpty()) {
                                                                            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
                                                                        }
                                                                        ArrayList scopeList = new ArrayList<>(scopes);
                                                                        boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
                                                                        boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
                                                                        // Built from the adjusted scope list plus the
                                                                        // default account, domain, extensions and session
                                                                        // id. The int and boolean flags are positional, so
                                                                        // their order must match the constructor.
                                                                        GoogleSignInOptions gSO = new GoogleSignInOptions(3, scopeList, account, true, serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
                                                                        Context context = AccountFragment.this.getContext();
                                                                        com.google.android.gms.common.api.Api<GoogleSignInOptions> signInApi = SignInApis.googleSignIn;
                                                                        ExceptionMapper mapper = new ExceptionMapper();
                                                                        Looper mainLooper = Looper.getMainLooper();
                                                                        // Pairs ExceptionMapper with the main looper, so the
                                                                        // client's results are delivered on the main thread.
                                                                        com.google.android.gms.common.api.GoogleApi.Settings settings = new com.google.android.gms.common.api.GoogleApi.Settings(mapper, mainLooper);
                                                                        GoogleSignInClient mGoogleSignInClient = new GoogleSignInClient(context, signInApi, gSO, settings);
                                                                        // Kind 6 selects CallbackDispatcher's action for the
                                                                        // finished sign-out task, and that action receives
                                                                        // this fragment.
                                                                        mGoogleSignInClient.signOut().addOnCompleteListener(new CallbackDispatcher(AccountFragment.this, 6));
                                                                    }
                                                                });
                                                                this.binding.deleteAccountLayout.setOnClickListener(new View.OnClickListener(){

                                                                    public void onClick(View v) {
                                                                        FragmentActivity fragmentActivity = AccountFragment.this.getActivity();
                                                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragmentActivity);
                                                                        // Inflated with a null parent because the dialog
                                                                        // provides its own window. The view is set on the
                                                                        // builder's params before create(), so the created
                                                                        // dialog uses it.
                                                                        View view = LayoutInflater.from(fragmentActivity).inflate(2131492954, null);
                                                                        alertBuilder.P.mView = view;
                                                                        EditText optionEditView = view.findViewById(2131296524);
                                                                        EditText nameEditText = view.findViewById(2131296525);
                                                                        EditText emailEditView = view.findViewById(2131296523);
                                                                        TextView okTV = view.findViewById(2131296414);
                                                                        TextView cancelTV = view.findViewById(2131296409);
                                                                        AlertDialog mAlertDialog = alertBuilder.create();
                                                                        // The window exists once create() returns, so the
                                                                        // animation and background are set between create()
                                                                        // and show().
                                                                        Objects.requireNonNull(mAlertDialog.getWindow()).getAttributes().windowAnimations = 2131951906;
                                                                        mAlertDialog.getWindow().setBackgroundDrawableResource(17170445);
                                                                        mAlertDialog.show();
                                                                        // Cancel only dismisses, through ClickDispatcher
                                                                        // kind 0. OK validates the fields before dismissing,
                                                                        // so a rejected submit leaves the dialog open.
                                                                        cancelTV.setOnClickListener(new ClickDispatcher(mAlertDialog, 0));
                                                                        okTV.setOnClickListener(new ContactSupportClickListener(nameEditText, emailEditView, mAlertDialog, optionEditView, fragmentActivity));
                                                                    }
                                                                });
                                                                return inflate;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds that view's id, which is turned into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
