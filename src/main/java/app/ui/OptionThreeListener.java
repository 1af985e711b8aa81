/*
 * Click handler for the third answer button. It passes the holder, that button, option number 3
 * and the bound position to selectOption.
 */
package app.ui;

import android.view.View;

public final class OptionThreeListener implements View.OnClickListener {
    public final QuestionPagerAdapter.OptionViewHolder holder;
    /**
     * Item position fixed at bind time; a fresh listener is created whenever the holder is
     * rebound.
     */
    public final int position;

    public OptionThreeListener(QuestionPagerAdapter.OptionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuestionPagerAdapter.OptionViewHolder.selectOption(this.holder, this.holder.optionThreeButton, 3, this.position);
    }
}
