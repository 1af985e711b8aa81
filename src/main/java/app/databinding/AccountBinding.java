/*
 * Holds the account screen's views as final fields, so AccountFragment can fill and wire them
 * without looking each one up. The constructor receives the views in the layout's id order and
 * assigns each one to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_account that AccountFragment fills or wires, taken in the layout's id order:
 * bookmarks_layout, divider_line, profile_layout, delete_account_layout, initialText,
 * leaderboard_layout, sign_out_layout, scoreText, rankText, coinText, nameText.
 */
public final class AccountBinding {
    public final LinearLayout bookmarksLayout;
    public final LinearLayout profileLayout;
    public final LinearLayout deleteAccountLayout;
    public final TextView initialText;
    /**
     * This view sits in the position of leaderboard_layout in that id order, so it is the
     * leaderboard row, whatever its name suggests.
     */
    public final LinearLayout switchTabLayout;
    public final LinearLayout signOutLayout;
    public final TextView scoreText;
    public final TextView rankText;
    public final TextView coinsText;
    public final TextView nameText;

    /**
     * Arguments must come in the id order listed above, because neighbouring parameters share a
     * type. Two LinearLayouts or two TextViews passed in swapped order would compile and bind the
     * wrong view.
     */
    public AccountBinding(ConstraintLayout root, LinearLayout bookmarksLayout, View dividerLine, LinearLayout profileLayout, LinearLayout deleteAccountLayout, TextView initialText, LinearLayout switchTabLayout, LinearLayout signOutLayout, TextView scoreText, TextView rankText, TextView coinsText, TextView nameText) {
        this.bookmarksLayout = bookmarksLayout;
        this.profileLayout = profileLayout;
        this.deleteAccountLayout = deleteAccountLayout;
        this.initialText = initialText;
        this.switchTabLayout = switchTabLayout;
        this.signOutLayout = signOutLayout;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.coinsText = coinsText;
        this.nameText = nameText;
    }
}
