/*
 * Handles a button in a ScoreActivity dialog, with action choosing what the click does. Action 0
 * spends the activity's answerCoinCost in coins and opens AnswerActivity. Any other action tries
 * to show an interstitial ad, or, when AdManager holds none, opens a coin dialog whose close
 * button uses DismissClickListener. Every path dismisses the dialog passed in.
 */
package app.model3;

import app.tasks.AdLoadTask;

import ads.AdLoader;
import ads.FullScreenAdCallback;

import ads.AdShowCallback;

import adformats.InterstitialAd;

import adstate.AdManager;

import app.cache.QuizStore;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.gallato.exampractice.R;
import com.gallato.exampractice.result.AnswerActivity;
import com.gallato.exampractice.result.ScoreActivity;

public final class ScoreButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ScoreActivity activity;
    public final int action;

    public ScoreButtonListener(final ScoreActivity context, final AlertDialog dialog, final int action) {
        this.action = action;
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick (final View view) {
        if (this.action == 0) {
            // The new balance is written to both the activity and QuizStore.currentUser so that
            // they agree, and is then shown in coinsView.
            this.activity.coins -= this.activity.answerCoinCost;
            QuizStore.currentUser.coins = this.activity.coins;
            this.activity.coinsView.setText(this.activity.coins + "");

            this.activity.startActivity(new Intent(this.activity, AnswerActivity.class));
            this.dialog.dismiss();
            this.activity.saveResults();
        } else {
            int defaultValue = ScoreActivity.DEFAULT_VALUE;
            if (AdManager.interstitialAd != null) {
                new AdLoader(new AdLoadTask(this.activity, 8));

                // AdManager.interstitialAd is read again after the loader is created and is
                // checked once more before use; if it is null at that point, a long toast asks the
                // user to wait.
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this.activity, new AdShowCallback());

                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this.activity, 1));
                } else {
                    Toast.makeText(this.activity, "Please wait ad is loading...", 1).show();
                }
            } else {
                var alertDialog = new AlertDialog.Builder(this.activity);
                var inflater = LayoutInflater.from(alertDialog.getContext());
                var view1 = inflater.inflate(R.layout.coin_activity, null);

                alertDialog.setView(view1);

                ImageView closeBtn = view1.findViewById(R.id.closeBtn);

                AlertDialog insufficientDialog = alertDialog.create();
                insufficientDialog.show();

                // The close button dismisses only the coin dialog; the dialog that opened this
                // listener is dismissed separately below.
                closeBtn.setOnClickListener(new DismissClickListener(insufficientDialog));
            }

            this.dialog.dismiss();
        }
    }
}
