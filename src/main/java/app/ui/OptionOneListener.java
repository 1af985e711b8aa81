/*
 * Click handler for the first answer button. It hands the holder, that button, option number 1 and
 * the bound position to selectOption.
 */
package app.ui;

import android.view.View;

public final class OptionOneListener implements View.OnClickListener {
    public final QuestionPagerAdapter.OptionViewHolder holder;
    /**
     * Position recorded when the page was bound; each rebind replaces this listener with one
     * carrying the new position.
     */
    public final int position;

    public OptionOneListener(QuestionPagerAdapter.OptionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuestionPagerAdapter.OptionViewHolder.selectOption(this.holder, this.holder.optionOneButton, 1, this.position);
    }
}
