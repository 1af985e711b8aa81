/*
 * Click handler for the second answer button. It forwards the holder, that button, option number 2
 * and the bound position to selectOption.
 */
package app.ui;

import android.view.View;

public final class OptionTwoListener implements View.OnClickListener {
    public final QuestionPagerAdapter.OptionViewHolder holder;
    /**
     * Bound item position; onBindViewHolder installs a new listener with the current position on
     * every bind.
     */
    public final int position;

    public OptionTwoListener(QuestionPagerAdapter.OptionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuestionPagerAdapter.OptionViewHolder.selectOption(this.holder, this.holder.optionTwoButton, 2, this.position);
    }
}
