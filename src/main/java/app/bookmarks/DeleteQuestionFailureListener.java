/*
 * Reports a failed question delete by toasting the exception message in the given context and
 * dismissing the holder's loading dialog. Without the dismiss, the non-cancelable dialog would
 * stay on screen.
 */
package app.bookmarks;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.bookmarks.QuestionAdapter.QuestionViewHolder;

/** This class implements an OnFailureListener for handling the failure of a question deletion. */
public final class DeleteQuestionFailureListener implements OnFailureListener {
    public final QuestionViewHolder holder;
    public final Context          context;

    public DeleteQuestionFailureListener(
        final QuestionViewHolder holder, final Context   context) {
        this.holder  = holder;
        this.context = context;
    }

    @Override
    public final void onFailure(final Exception e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        holder.dialog.dismiss();
    }
}
