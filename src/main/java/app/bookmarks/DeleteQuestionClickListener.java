/*
 * Asks the user to confirm deleting one bookmarked question. On confirmation it shows the holder's
 * loading dialog and deletes that question's document from the user's bookmark collection in
 * Firestore. Success hands off to SaveBookmarksListener, which rewrites the remaining ids and the
 * count; failure shows the error and closes the dialog. After the prompt is shown, its buttons are
 * recolored and spaced.
 */
package app.bookmarks;

import mutation.DeleteMutation;
import mutation.Precondition;
import util.Executors;
import util.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.gallato.exampractice.R;

import java.util.Collections;

import app.bookmarks.QuestionAdapter.QuestionViewHolder;
import app.cache.QuizStore;
import app.ui.AnswerItem;

/** This class implements a click listener to handle the deletion of a question. */
public final class DeleteQuestionClickListener implements View.OnClickListener {
    public final QuestionViewHolder holder;
    /**
     * Adapter position captured at bind time. It indexes QuizStore.reviewItems here and in the
     * listeners that follow.
     */
    public final int               position;
    public final QuestionAdapter adapter;

    public DeleteQuestionClickListener(
        final QuestionViewHolder holder, final int   position,
        final QuestionAdapter    adapter) {
        this.holder   = holder;
        this.position = position;
        this.adapter  = adapter;
    }

    @Override
    public final void onClick(final View view) {
        final var builder = new AlertDialog.Builder(holder.itemView.getContext())
                .setTitle("Delete Question").setMessage("Do you want to delete this question?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(final DialogInterface dialogInterface, final int i) {
                        // The context is read when Delete is pressed and passed on, so the success
                        // and failure listeners can show toasts.
                        final Context context = holder.itemView.getContext();
                        holder.dialog.show();
                        // Path is USERS/{uid}/USER_DATA/BOOKMARKS/{first entry of
                        // QuizStore.bookmarks}/{id of the item at position}, with the uid read at
                        // click time. The write result goes through VOID_ERROR_TRANSFORMER on the
                        // direct executor before the listeners are attached.
                        final DocumentReference questionDocument = QuizStore.firestore.collection("USERS")
                          .document(FirebaseAuth.getInstance().getUid())
                          .collection("USER_DATA")
                          .document("BOOKMARKS")
                          .collection((String) QuizStore.bookmarks.get(0))
                          .document(((AnswerItem) QuizStore.reviewItems.get(position)).id);
                        // Deletes the question document
                        questionDocument.firestore.client.write(Collections.singletonList(new DeleteMutation(questionDocument.key, Precondition.NONE)))
                          .continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER)
                          .addOnSuccessListener(new SaveBookmarksListener(holder, position, context, adapter))
                                              .addOnFailureListener(new DeleteQuestionFailureListener(holder, context));
                    }
                }).setNegativeButton("Cancel", null)
                .setIcon(R.drawable.ic_warning_24);
        // Button styling has to come after show, because AlertDialog.getButton returns the buttons
        // only once the dialog is shown.
        final AlertDialog alert = builder.show();
        // Delete is colored red and Cancel blue, both with white text.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#D32F2F"));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.parseColor("#029FE6"));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FFFFFF"));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FFFFFF"));
        // Gives Cancel a 50-pixel right margin.
        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 50, 0);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
    }
}
