/*
 * Runs after the question document is deleted. It renumbers the remaining bookmark ids into a
 * fresh map, overwrites the BOOKMARKS document with it, and separately updates the user's
 * BOOKMARKS count. Both writes start together, and each ends in its own listener pair, all of
 * which dismiss the holder's dialog. The rewrite's success listener also removes the item from
 * QuizStore.reviewItems. Those listeners read the holder, position, context and adapter fields
 * from this object.
 */
package app.bookmarks;

import core.DataSource;
import core.FirestoreClient;
import model.DocumentKey;
import model.ObjectValue;
import mutation.FieldMask;
import mutation.PatchMutation;
import mutation.Precondition;
import mutation.SetMutation;
import parsing.ParseAccumulator;
import parsing.ParsedSetData;
import store.UserDataReader;
import util.Executors;
import util.Util;

import app.bookmarks.QuestionAdapter.QuestionViewHolder;
import app.cache.QuizStore;
import app.ui.AnswerItem;

import android.content.Context;
import android.util.ArrayMap;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Once a question is deleted, rewrites the remaining bookmark ids and the bookmark count. */
public final class SaveBookmarksListener implements OnSuccessListener<Void> {
    public final QuestionViewHolder holder;
    /**
     * Index of the deleted item in QuizStore.reviewItems; it is skipped when renumbering.
     */
    public final int position;
    public final Context context;
    public final QuestionAdapter adapter;

    public SaveBookmarksListener(final QuestionViewHolder holder, final int position, final Context context, final QuestionAdapter adapter) {
        this.holder = holder;
        this.position = position;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess(final Void aVoid) {
        final var updateBookmarkMap = new ArrayMap<String, Object>();
        // Ids are renumbered from BM1_ID with no gap. With four items and position 1, item 0
        // becomes BM1_ID, item 2 becomes BM2_ID and item 3 becomes BM3_ID, leaving count at 3.
        var i = 0;
        var count = i;
        while (i < QuizStore.reviewItems.size()) {
            if (i != position) {
                final int incremented = ++count;
                updateBookmarkMap.put("BM" + incremented + "_ID", ((AnswerItem) QuizStore.reviewItems.get(i)).id);
                count = incremented;
            }
            ++i;
        }
        // Path is USERS/{uid}/USER_DATA/BOOKMARKS, the document whose subcollection held the
        // deleted question.
        final DocumentReference bookmarksDocument = QuizStore.firestore.collection("USERS").document(FirebaseAuth.getInstance().getUid())
                  .collection("USER_DATA")
                  .document("BOOKMARKS");
        final SetOptions options = SetOptions.DEFAULT;
        c6.c_2.i(options, "Provided options must not be null.");
        ParsedSetData parsedData;
        // A merge parse would keep the document's other fields. The non-merge branch builds set
        // data with a null field mask, which leads to a SetMutation that replaces the whole
        // document, so BMn_ID keys beyond the new count are dropped.
        if (options.merge) {
            parsedData = bookmarksDocument.firestore.userDataReader.parseMergeData(updateBookmarkMap);
        } else {
            final UserDataReader dataReader = bookmarksDocument.firestore.userDataReader;
            final ParseAccumulator accumulator = new ParseAccumulator(DataSource.Set);
            final ObjectValue value = dataReader.convertAndParseDocumentData(updateBookmarkMap, accumulator.rootContext());
            parsedData = new ParsedSetData(value, null, Collections.unmodifiableList(accumulator.fieldTransforms));
        }
        final FirestoreClient client = bookmarksDocument.firestore.client;
        final DocumentKey documentKey = bookmarksDocument.key;
        final Precondition precondition = Precondition.NONE;
        final ObjectValue data = parsedData.data;
        final FieldMask fieldMask = parsedData.fieldMask;
        // Overwrites the bookmarks document with the remaining ids
        client.write(Collections.singletonList(fieldMask != null ? new PatchMutation(documentKey, data, fieldMask, precondition, parsedData.fieldTransforms)
                : new SetMutation(documentKey, data, precondition, parsedData.fieldTransforms))).continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER)
                .addOnSuccessListener(new DeleteBookmarkSuccessListener(this))
                                      .addOnFailureListener(new DeleteBookmarkFailureListener(this));
        // The count update is started right after the rewrite, without waiting for it. It writes
        // the renumbered total, for example 3 after deleting one of four.
        final var updateUserMap = new ArrayMap<String, Object>();
        updateUserMap.put("BOOKMARKS", count);
        QuizStore.firestore.collection("USERS")
          .document(FirebaseAuth.getInstance().getUid())
          .update(updateUserMap)
          .addOnSuccessListener(new ClearBookmarksSuccessListener(this))
          .addOnFailureListener(new ClearBookmarksFailureListener(this));
    }
}
