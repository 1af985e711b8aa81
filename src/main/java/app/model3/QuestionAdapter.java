/*
 * Shows a reviewed quiz as a RecyclerView list, one row per AnswerItem in questions, with the
 * question, its four options and a verdict. onCreateViewHolder inflates the row layout and caches
 * its text views in a QuestionHolder, and onBindViewHolder fills those views for a position.
 * Options are numbered 1 to 4, and a selectedOption of -1 marks an unanswered question. The
 * verdict colours the chosen option while setOptionColor resets the others, and the correct option
 * is painted green last so that it wins over both.
 */
package app.model3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallato.exampractice.R;

import app.ui.AnswerItem;

import java.util.ArrayList;

public final class QuestionAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to AnswerItem when bound; it must be set before the list is
     * laid out, since getItemCount reads its size.
     */
    public ArrayList questions;

    @Override
    public final int getItemCount() {
        return questions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.question_list, parent, false);

        QuestionHolder holder = new QuestionHolder(view);
        holder.numberText = view.findViewById(R.id.numberText);
        holder.questionText = view.findViewById(R.id.questionText);

        holder.optionAText = view.findViewById(R.id.optionAText);
        holder.optionBText = view.findViewById(R.id.optionBText);
        holder.optionCText = view.findViewById(R.id.optionCText);
        holder.optionDText = view.findViewById(R.id.optionDText);

        holder.resultText = view.findViewById(R.id.resultText);
        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder rh, final int position) {
        var holder = (QuestionHolder) rh;
        // Each field re-fetches and casts the same element, so an element that is not an
        // AnswerItem fails here with a ClassCastException.
        var question = (((AnswerItem) questions.get(position)).question);
        var opt = (((AnswerItem) questions.get(position)).optionA);
        var opt2 = (((AnswerItem) questions.get(position)).optionB);
        var opt3 = (((AnswerItem) questions.get(position)).optionC);
        var opt4 = (((AnswerItem) questions.get(position)).optionD);

        int selected = ((AnswerItem) questions.get(position)).selectedOption;
        int correct = ((AnswerItem) questions.get(position)).answer;
        // Positions are zero-based, so position 0 is shown as question 1.
        holder.numberText.setText("Question No.: " + String.valueOf(position + 1));
        holder.questionText.setText(question);

        holder.optionAText.setText("A. " + opt);

        holder.optionBText.setText("B. " + opt2);

        holder.optionCText.setText("C. " + opt3);

        holder.optionDText.setText("D. " + opt4);


        final TextView resultText = holder.resultText;
        // Every branch calls setOptionColor, which sets all four option colours, so a recycled row
        // keeps no colours from the question it showed before.
        if (selected == -1) {
            // Unanswered
            resultText.setText("UN ANSWERED");
            resultText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimaryDark));

            // With -1, no option number matches, so all four options are reset to the default
            // colour.
            holder.setOptionColor(selected, R.color.colorPrimaryDark);

        } else if (selected == correct) {
            // CORRECT
            resultText.setText("CORRECT");
            resultText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.green));

            holder.setOptionColor(selected, R.color.green);

        } else {
            // WRONG
            resultText.setText("WRONG");
            resultText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color. red));

            holder.setOptionColor(selected, R.color. red);
        }

        // Correct Answer will be shown green
        if (correct == 1) {
            // This runs after setOptionColor so the correct option stays green even when another
            // was chosen; for example, selected 2 and correct 3 give a red B, default A and D, a
            // green C and a WRONG verdict.
            holder.optionAText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.green));
        } else if (correct == 2) {
            holder.optionBText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.green));
        } else if (correct == 3) {
            holder.optionCText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.green));
        } else {
            // Any answer value other than 1, 2 or 3 falls through to option D.
            holder.optionDText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.green));
        }
    }

    public final class QuestionHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public TextView numberText;
        public TextView questionText;

        public TextView optionAText;
        public TextView optionBText;
        public TextView optionCText;
        public TextView optionDText;

        public TextView resultText;

        /**
         * color is a colour resource id; the option numbered opt_num gets it and the other three
         * get colorPrimaryDark, so an opt_num outside 1 to 4 leaves all four at the default.
         */
        public final void setOptionColor(final int opt_num, int color) {
            if (opt_num == 1) {
                optionAText.setTextColor(itemView.getContext().getResources().getColor(color));
            } else {
                optionAText.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimaryDark));
            }

            if (opt_num == 2) {
                optionBText.setTextColor(itemView.getContext().getResources().getColor(color));
            } else {
                optionBText.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimaryDark));
            }

            if (opt_num == 3) {
                optionCText.setTextColor(itemView.getContext().getResources().getColor(color));
            } else {
                optionCText.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimaryDark));
            }

            if (opt_num == 4) {
                optionDText.setTextColor(itemView.getContext().getResources().getColor(color));
            } else {
                optionDText.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimaryDark));
            }
        }

        public QuestionHolder(final View view) {
            super(view);
        }
    }
}
