/*
 * Click handler for the fourth answer button. It passes the holder, that button, option number 4
 * and the bound position to selectOption.
 */
package app.ui;

import android.view.View;

public final class OptionFourListener implements View.OnClickListener {
    public final QuestionPagerAdapter.OptionViewHolder holder;
    /**
     * Adapter position captured at bind time; onBindViewHolder attaches a new listener on each
     * bind.
     */
    public final int position;

    public OptionFourListener(QuestionPagerAdapter.OptionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuestionPagerAdapter.OptionViewHolder.selectOption(this.holder, this.holder.optionFourButton, 4, this.position);
    }
}
