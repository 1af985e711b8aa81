/*
 * Serves two roles chosen by constructor. As a success listener after a score write, it raises the
 * stored best score for the current level, copies new values into QuizStore.currentUser and then
 * completes its callback. Built around a View, it moves that view to a position taken from its
 * fields.
 */
package app.cache;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.gallato.exampractice.result.ScoreActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import questions.QuestionItem;

import viewcompat.ViewAnimator;
import viewcompat.ViewRegistry;

public final class ScoreUpdateListener implements OnSuccessListener<Void> {
    public int score;
    public int level;
    public int coins;
    public final Object target;
    /**
     * The first argument is stored in score, the second in coins and the third in level; onSuccess
     * reads them in that arrangement.
     */
    public ScoreUpdateListener(int highestScore, int score, int coins, QuizCallback target) {

        this.score = highestScore;
        this.coins = score;
        this.level = coins;
        this.target = target;
    }
    public ScoreUpdateListener(View target) {

        this.target = target;
    }

    /**
     * The view ends with its top at score + level and its left at coins: with score 10, level 5
     * and top 40, the vertical offset is 5 - 30 = -25, leaving top at 15.
     */
    public void restoreViewPosition() {
        View target = (View) this.target;
        target.offsetTopAndBottom(this.level - (target.getTop() - this.score));
        WeakHashMap<View, ViewAnimator> map = ViewRegistry.animators;
        target.offsetLeftAndRight(0 - (target.getLeft() - this.coins));
    }

    @Override
    public void onSuccess(Void unused) {
        ArrayList<QuestionItem> questionItems = QuizStore.levelStats;
        int currentLevel = QuizStore.currentLevel;
        // Only a higher value replaces the stored one: with 9 stored, 7 leaves it at 9.
        // currentLevel must be a valid index into levelStats.
        if (score > questionItems.get(currentLevel).score) {
            questionItems.get(QuizStore.currentLevel).score = score;
        }
        QuizStore.currentUser.score = coins;
        QuizStore.currentUser.coins = level;
        ((QuizCallback) target).onComplete();
    }
}
