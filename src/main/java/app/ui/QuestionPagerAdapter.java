/*
 * RecyclerView adapter that shows one multiple-choice question per page and keeps the chosen
 * option in the shared quiz history. Binding fills the texts, paints each option's border from the
 * stored selectedOption, restores the holder's selectedButton and attaches fresh listeners
 * carrying the position. A click runs selectOption, which uses selectedButton to choose between
 * selecting, deselecting and switching. It then updates selectedOption and the status.
 * setAnswerStatus never overwrites review status 3.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.QuizStore;
import app.sound.SoundEffect;

import com.gallato.exampractice.R;
import com.gallato.exampractice.question.QuestionsActivity;

import java.util.ArrayList;

public final class QuestionPagerAdapter extends RecyclerView.Adapter<QuestionPagerAdapter.OptionViewHolder> {
    /**
     * One entry per page; the same position indexes both this list and QuizStore.history.
     */
    public ArrayList<AnswerItem> questions;

    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionPagerAdapter.OptionViewHolder holder, int position) {
        holder.questionText.setText(this.questions.get(position).question);
        holder.optionOneButton.setText(this.questions.get(position).optionA);
        holder.optionTwoButton.setText(this.questions.get(position).optionB);
        holder.optionThreeButton.setText(this.questions.get(position).optionC);
        holder.optionFourButton.setText(this.questions.get(position).optionD);

        // Only the stored option gets the selected border and the others are reset. This matters
        // for recycled holders still showing an earlier page's choice.
        OptionViewHolder.highlightOption(holder.optionOneButton, 1, position);
        OptionViewHolder.highlightOption(holder.optionTwoButton, 2, position);
        OptionViewHolder.highlightOption(holder.optionThreeButton, 3, position);
        OptionViewHolder.highlightOption(holder.optionFourButton, 4, position);

        // a recycled holder must remember the stored answer of this item, not of the previous one
        Button[] optionButtons = {holder.optionOneButton, holder.optionTwoButton, holder.optionThreeButton, holder.optionFourButton};
        int selected = QuizStore.history.get(position).selectedOption;
        // Example: a stored 3 gives optionButtons[2], the third button, while -1 or any value
        // outside 1 to 4 gives null.
        holder.selectedButton = selected >= 1 && selected <= 4 ? optionButtons[selected - 1] : null;

        // These listeners replace the previous bind's, so clicks report this position.
        holder.optionOneButton.setOnClickListener(new OptionOneListener(holder, position));
        holder.optionTwoButton.setOnClickListener(new OptionTwoListener(holder, position));
        holder.optionThreeButton.setOnClickListener(new OptionThreeListener(holder, position));
        holder.optionFourButton.setOnClickListener(new OptionFourListener(holder, position));
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(
                LayoutInflater
                        .from(parent
                                .getContext())
                        .inflate(R.layout.question_item, parent, false));
    }


    /**
     * Holds one page's views plus selectedButton, the button currently shown as chosen, or null
     * when none is.
     */
    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public Button optionOneButton, optionTwoButton, optionThreeButton, optionFourButton, selectedButton;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.questionText = itemView.findViewById(R.id.questionText);
            this.optionOneButton = itemView.findViewById(R.id.option_one_tv);
            this.optionTwoButton = itemView.findViewById(R.id.option_two_tv);
            this.optionThreeButton = itemView.findViewById(R.id.option_three_tv);
            this.optionFourButton = itemView.findViewById(R.id.option_four_tv);
            this.selectedButton = null;
        }

        /**
         * Example: status 3 stays 3 after selecting or clearing an option, so a review mark
         * outlives answer changes; any other status is replaced.
         */
        public static void setAnswerStatus(int currentPosition, int answerStatus) {
            if (QuizStore.history.get(currentPosition).status != 3) {
                QuizStore.history.get(currentPosition).status = answerStatus;
            }
        }

        /**
         * Compares the stored option number with this button's number, 1 to 4.
         */
        public static void highlightOption(Button optionButton, int buttonPosition, int itemPosition) {
            if (QuizStore.history.get(itemPosition).selectedOption == buttonPosition) {
                optionButton.setBackgroundResource(R.drawable.selected_border);
            } else {
                optionButton.setBackgroundResource(R.drawable.answer_border);
            }
        }

        /**
         * Handles three cases: with no current choice it selects, a click on the current choice
         * clears it, and a click on a different option switches to it. Each case ends by calling
         * play on answerSFX when sound is on.
         */
        public static void selectOption(QuestionPagerAdapter.OptionViewHolder holder, Button clickedOption,
                                 int optionNumber, int currentPosition) {

            Context context = holder.itemView.getContext();
            SoundEffect answerSFX = new SoundEffect(6, false);
            answerSFX.context = context;
            // Built only when the sound is on, since only then does a branch below play it.
            answerSFX.player = QuestionsActivity.soundEnabled ? MediaPlayer.create(answerSFX.context, R.raw.select_sound) : null;

            MediaPlayer selectSound = MediaPlayer.create(context, R.raw.select_sound);
            selectSound.setLooping(true);
            // Never played, so it is let go at once.
            selectSound.release();

            // The clicked option becomes the answer, and the status moves to 2 unless the question
            // is under review.
            if (holder.selectedButton == null) {
                clickedOption.setBackgroundResource(R.drawable.selected_border);
                QuizStore.history.get(currentPosition).selectedOption = optionNumber;
                OptionViewHolder.setAnswerStatus(currentPosition, 2);
                holder.selectedButton = clickedOption;

                if (QuestionsActivity.soundEnabled) {
                    answerSFX.play();
                }
            } else if (holder.selectedButton.getId() == clickedOption.getId()) {
                clickedOption.setBackgroundResource(R.drawable.answer_border);
                QuizStore.history.get(currentPosition).selectedOption = -1;
                OptionViewHolder.setAnswerStatus(currentPosition, 1);
                holder.selectedButton = null;

                if (QuestionsActivity.soundEnabled) {
                    answerSFX.play();
                }
            } else {
                // The old button's border is reset before the new one is highlighted, and the
                // stored option is overwritten.
                holder.selectedButton.setBackgroundResource(R.drawable.answer_border);
                clickedOption.setBackgroundResource(R.drawable.selected_border);
                QuizStore.history.get(currentPosition).selectedOption = optionNumber;
                OptionViewHolder.setAnswerStatus(currentPosition, 2);
                holder.selectedButton = clickedOption;

                if (QuestionsActivity.soundEnabled) {
                    answerSFX.play();
                }
            }

        }
    }
}
