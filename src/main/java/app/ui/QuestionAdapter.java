/*
 * Grid adapter for the drawer's question index. Each cell shows a one-based question number tinted
 * by that question's stored status. Tapping a cell scrolls the question list to that item and
 * closes the drawer. Statuses are read from the shared quiz history on every bind, so
 * notifyDataSetChanged redraws current colours.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.cache.QuizStore;
import app.util.ChapterGroups;

import com.gallato.exampractice.R;
import com.gallato.exampractice.question.QuestionsActivity;

public final class QuestionAdapter extends BaseAdapter {
    /**
     * Cell count set by the caller. It must not exceed the history size, since getView indexes
     * history by position.
     */
    public int count;
    public QuestionsActivity activity;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // No backing items are exposed; each cell is built from its position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_grid_item, parent, false);
        }

        // A fresh listener is set on each bind, so a recycled cell jumps to its new position
        // rather than the one it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionsActivity activity = QuestionAdapter.this.activity;
                // Taps act only when ChapterGroups.isActive returns true for the activity.
                if (ChapterGroups.isActive(activity)) {
                    activity.questionList.scrollToPosition(position);
                    int edgeGravity = Gravity.END;
                    if(activity.drawerLayout.isDrawerOpen(edgeGravity)){
                        activity.drawerLayout.closeDrawer(edgeGravity);
                    }
                }
            }
        });

        TextView button = convertView.findViewById(R.id.itemButton);
        // Position 0 shows 1.
        button.setText(String.valueOf(position + 1));

        String status = String.valueOf(QuizStore.history.get(position).status);
        Log.d("LOGGGGGGGGGGGG", status);

        // The tints map 0 to not visited, 1 to unanswered, 2 to answered and 3 to review. Any
        // other value keeps whatever tint the recycled cell already had.
        switch (QuizStore.history.get(position).status) {
            case 1 -> button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(convertView.getContext(),
                    R.color.status_unanswered)));

            case 0 -> button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(convertView.getContext(),
                    R.color.status_not_visited)));

            case 2 -> button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(convertView.getContext(),
                    R.color.status_answered)));

            case 3 -> button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(convertView.getContext(),
                    R.color.status_review)));
        }

        return convertView;

    }
}
