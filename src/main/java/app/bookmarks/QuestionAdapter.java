/*
 * Binds each AnswerItem in questions to a row that shows its number, question, four lettered
 * options and the correct answer. onCreateViewHolder inflates the row, looks up its text views
 * once and attaches a non-cancelable loading dialog to the holder. onBindViewHolder fills those
 * views and installs a click listener that starts the delete flow for that position. The delete
 * listeners show and dismiss the holder's dialog while the Firestore calls run.
 */
package app.bookmarks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallato.exampractice.R;

import java.util.ArrayList;

import app.ui.AnswerItem;

/** This class implements an adapter for displaying a list of questions. */
public final class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The list of questions to be displayed in the adapter. */
    public ArrayList questions;

    /** This class implements a view holder for a question in a RecyclerView. */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Base for the answer codes: the stored answers 1, 2 and 3 are compared as
         * DEFAULT_POSITION plus one, two and three.
         */
        public final static int DEFAULT_POSITION = 0;

        public TextView questionNumberView;
        /**
         * Loading dialog built in onCreateViewHolder and shown while a delete is pending.
         */
        public Dialog   dialog;
        public TextView questionTextView;
        public TextView optionATextView;
        public TextView optionBTextView;
        public TextView optionCTextView;
        public TextView optionDTextView;
        public TextView answerTextView;

        public QuestionViewHolder(final View view) { super(view); }
    }

    /**
     * The count comes straight from questions, so that list must be set before the RecyclerView
     * first asks for items.
     */
    @Override
    public final int getItemCount() { return questions.size(); }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final var questionViewHolder = (QuestionViewHolder) holder;
        // The item is looked up again for each field; all six reads use the same position.
        final var question = ((AnswerItem) questions.get(position)).question;
        final var answerOption1 = ((AnswerItem) questions.get(position)).optionA;
        final var answerOption2 = ((AnswerItem) questions.get(position)).optionB;
        final var answerOption3 = ((AnswerItem) questions.get(position)).optionC;
        final var answerOption4 = ((AnswerItem) questions.get(position)).optionD;
        final var answer = ((AnswerItem) questions.get(position)).answer;
        final var questionTextView = questionViewHolder.questionTextView;
        final var answerOption1TextView = questionViewHolder.optionATextView;
        final var answerOption2TextView = questionViewHolder.optionBTextView;
        final var answerOption3TextView = questionViewHolder.optionCTextView;
        final var answerOption4TextView = questionViewHolder.optionDTextView;
        final var answerTextView = questionViewHolder.answerTextView;
        final var questionNumberTextView = questionViewHolder.questionNumberView;
        // Numbers are one-based: position 0 is shown as "Question No.: 1".
        final int randomizedPosition = position + 1;
        final var questionNumberText = "Question No.: " + randomizedPosition;
        questionNumberTextView.setText(questionNumberText);
        questionTextView.setText(question);
        // Options are prefixed A to D in the order optionA to optionD.
        final var answerText1 = "A. " + answerOption1;
        answerOption1TextView.setText(answerText1);
        final var answerText2 = "B. " + answerOption2;
        answerOption2TextView.setText(answerText2);
        final var answerText3 = "C. " + answerOption3;
        answerOption3TextView.setText(answerText3);
        final var answerText4 = "D. " + answerOption4;
        answerOption4TextView.setText(answerText4);
        // answer picks the option repeated on the answer line: 1 gives A, 2 gives B and 3 gives C.
        // Any other value, including 4 or 0, falls through to D.
        if (answer == QuestionViewHolder.DEFAULT_POSITION + 1) {
            final var answerText = "ANSWER: " + answerOption1;
            answerTextView.setText(answerText);
        } else if (answer == QuestionViewHolder.DEFAULT_POSITION + 2) {
            final var answerText = "ANSWER: " + answerOption2;
            answerTextView.setText(answerText);
        } else if (answer == QuestionViewHolder.DEFAULT_POSITION + 3) {
            final var answerText = "ANSWER: " + answerOption3;
            answerTextView.setText(answerText);
        } else {
            final var answerText = "ANSWER: " + answerOption4;
            answerTextView.setText(answerText);
        }
        // A new listener is made on each bind, so it captures this row's current position. A tap
        // anywhere on the row opens the delete prompt.
        final var deleteListener = new DeleteQuestionClickListener(questionViewHolder, position, this);
        questionViewHolder.itemView.setOnClickListener(deleteListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Inflated with attachToRoot false, because the RecyclerView adds the view itself.
        final var questionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.review_question_item, viewGroup,false);
        final var questionViewHolder = new QuestionViewHolder(questionView);
        // Views are looked up once here and kept on the holder, so binding does no lookups.
        questionViewHolder.questionNumberView = questionView.findViewById(R.id.questionNumberTextView);
        final var deletePopupToggle = (ImageView) questionView.findViewById(R.id.deleteBookmarkButton);
        questionViewHolder.questionTextView = questionView.findViewById(R.id.questionTextView);
        questionViewHolder.optionATextView = questionView.findViewById(R.id.optionA_TextView);
        questionViewHolder.optionBTextView = questionView.findViewById(R.id.optionB_TextView);
        questionViewHolder.optionCTextView = questionView.findViewById(R.id.optionC_TextView);
        questionViewHolder.optionDTextView = questionView.findViewById(R.id.optionD_TextView);
        questionViewHolder.answerTextView = questionView.findViewById(R.id.answerTextView);
        // Each holder owns its own dialog, created with the row's context. It is non-cancelable,
        // so the user cannot dismiss it while a delete is pending.
        final var dialog = new Dialog(questionView.getContext());
        questionViewHolder.dialog = dialog;
        dialog.setContentView(R.layout.loading_progress_dialog);
        dialog.setCancelable(false);
        // Sizes the dialog window to wrap its progress layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return questionViewHolder;
    }
}
