/*
 * Keeps the app's quiz data in static fields and fills them from Firestore through three
 * asynchronous operations that report back through a QuizCallback. saveUserProfile commits one
 * write batch that creates the signed-in user's document and patches the COUNT field of
 * USERS/TOTAL_USERS. loadRankings reads at most twenty users with a positive TOTAL_SCORE, fills
 * scoreList and records the signed-in user's rank in currentUser. loadQuizData chains five reads
 * through nested callbacks, each started from the previous step's onComplete. Callers should read
 * the static lists only after onComplete has run.
 */
package app.cache;

import android.util.ArrayMap;

import app.callback.CallbackDispatcher;
import app.callback.TaggedDispatcher;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import core.CoreQuery;
import core.DataSource;
import core.FieldFilter;
import core.OrderBy;
import core.ParseContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.model3.RankedPlayer;

import model.BasePath;
import model.DocumentFieldPath;
import model.DocumentKey;
import model.ObjectValue;

import mutation.FieldMask;
import mutation.PatchMutation;
import mutation.Precondition;

import parsing.ParseAccumulator;

import model.UserProfile;

import proto.Value;

import questions.QuestionItem;

import store.FieldValue;
import store.UserDataReader;

import util.Assert;


public final class QuizStore {

    public static FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public static final ArrayList<J5.QuizInfo> rankings = new ArrayList<>();
    public static final ArrayList<QuestionItem> levelStats = new ArrayList<>();
    public static int currentRank = 0;
    public static int currentLevel = 0;
    public static final ArrayList<String> bookmarks = new ArrayList<>();
    public static final ArrayList<app.ui.AnswerItem> reviewItems = new ArrayList<>();
    public static final ArrayList<app.ui.AnswerItem> history = new ArrayList<>();
    public static int questionIndex = 0;
    public static final ArrayList<RankedPlayer> scoreList = new ArrayList<>();
    public static int totalUsers = 0;
    /**
     * True only after loadRankings finds the signed-in user's document among the loaded rankings;
     * reset to false at the start of each loadRankings call.
     */
    public static boolean currentUserRanked = false;
    public static final UserProfile placeholderUser;

    static {
        UserProfile profile = new UserProfile();
        profile.name = "NA";
        profile.email = null;
        profile.phone = null;
        profile.bookmarkCount = 0;
        placeholderUser = profile;
    }

    /**
     * Arguments follow the order used in loadRankings (score, coins, name, rank), so rank starts
     * at -1 and changes only when loadRankings matches the user; ScoreUpdateListener overwrites
     * score and coins.
     */
    public static final RankedPlayer currentUser = new RankedPlayer(0, 0, "NULL", -1);
    public static int pendingCount = 0;
    public static int questionCount;

    /**
     * Requires a signed-in user: with none, requireNonNull on the current user throws a
     * NullPointerException before anything is written. The user document is written with
     * SetOptions.DEFAULT, so it replaces any existing document for that uid with zero totals. The
     * callback gets onComplete when the batch commits and onError when it fails.
     */
    public static void saveUserProfile(String email, String name, QuizCallback callback) {
        Map<String, Object> userMap = new ArrayMap<>();
        userMap.put("EMAIL_ID", email);
        userMap.put("NAME", name);
        userMap.put("TOTAL_SCORE", 0);
        userMap.put("BOOKMARKS", 0);
        userMap.put("TOTAL_COINS", 0);

        DocumentReference userDoc = firestore.collection("USERS").document(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid());

        // One batch creates the user document and increments the TOTAL_USERS counter.
        firestore.ensureClientConfigured();
        WriteBatch writeBatch = new WriteBatch(firestore);
        writeBatch.set(userDoc, userMap, SetOptions.DEFAULT);

        DocumentReference totalUsersDoc = firestore.collection("USERS").document("TOTAL_USERS");
        // The update list is exactly "COUNT" followed by the increment, because
        // moreFieldsAndValues is empty and addAll adds nothing. COUNT is raised by one on the
        // server rather than overwritten.
        FieldValue.IncrementValue increment = new FieldValue.IncrementValue(1L);
        Object[] moreFieldsAndValues = new Object[0];
        UserDataReader dataReader = writeBatch.firestore.userDataReader;
        ArrayList fieldsAndValues = new ArrayList<>();
        fieldsAndValues.add("COUNT");
        fieldsAndValues.add(increment);
        Collections.addAll(fieldsAndValues, moreFieldsAndValues);
        // Every even index must hold a field name (String or FieldPath) and values sit at odd
        // indexes, so for this list only index 0 is checked.
        for (int i = 0; i < fieldsAndValues.size(); i += 2) {
            Object fieldName = fieldsAndValues.get(i);
            if (!(fieldName instanceof String) && !(fieldName instanceof FieldPath)) {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 2) + " but got "
                        + fieldName
                        + " in call to update.  The arguments to update should alternate between field names and values");
            }
        }
        // An even size guarantees the loop below can call next() twice per pass without running
        // past the end.
        Assert.hardAssert(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");

        // The accumulator, in Update mode, collects the field mask and any field transforms
        // produced while parsing; updateData receives only values that parse to non-null.
        ParseAccumulator accumulator = new ParseAccumulator(DataSource.Update);
        ParseContext context = accumulator.rootContext();
        ObjectValue updateData = new ObjectValue();
        Iterator iterator = fieldsAndValues.iterator();
        while (iterator.hasNext()) {
            Object fieldName = iterator.next();
            Object fieldValue = iterator.next();
            boolean isString = fieldName instanceof String;
            Assert.hardAssert(isString || fieldName instanceof FieldPath, "Expected argument to be String or FieldPath.");
            DocumentFieldPath path;
            if (isString) {
                path = FieldPath.of((String) fieldName).internalPath;
            } else {
                path = ((FieldPath) fieldName).internalPath;
            }
            // A delete sentinel only adds its path to the mask, so the patch removes that field
            // instead of writing a value.
            if (fieldValue instanceof FieldValue.DeleteValue) {
                context.addToFieldMask(path);
                continue;
            }
            Value parsedValue = dataReader.parseData(fieldValue, context.childContext(path));
            if (parsedValue != null) {
                context.addToFieldMask(path);
                updateData.set(path, parsedValue);
            }
        }
        // Mask and transforms are read from the accumulator after the loop, so they hold
        // everything recorded during parsing, not only the paths added above.
        FieldMask fieldMask = new FieldMask((HashSet) accumulator.fieldMask);
        List fieldTransforms = Collections.unmodifiableList((ArrayList) accumulator.fieldTransforms);

        FirebaseFirestore batchFirestore = writeBatch.firestore;
        Objects.requireNonNull(batchFirestore);
        // The TOTAL_USERS reference must come from the same Firestore instance as the batch, else
        // an IllegalArgumentException is thrown.
        if (totalUsersDoc.firestore != batchFirestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        if (writeBatch.committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        ArrayList mutations = writeBatch.mutations;
        // Exists set to TRUE makes the patch apply only to an existing TOTAL_USERS document; if it
        // is missing, the commit fails and the callback gets onError.
        Precondition precondition = new Precondition(null, Boolean.TRUE);
        DocumentKey key = totalUsersDoc.key;
        mutations.add(new PatchMutation(key, updateData, fieldMask, precondition, fieldTransforms));

        if (writeBatch.committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        // Marking the batch committed before the write blocks any later use of it; the list holds
        // two mutations here, so the client write branch is always taken.
        writeBatch.committed = true;
        (writeBatch.mutations.size() > 0
                ? writeBatch.firestore.client.write(writeBatch.mutations)
                : Tasks.forResult(null))
                .addOnSuccessListener(r -> callback.onComplete())
                .addOnFailureListener(e -> callback.onError());
    }

    /**
     * Requires a signed-in user, since the uid is compared with each returned document id. Ranks
     * are positions in the returned order: with scores 90, 75 and 75 the ranks are 1, 2 and 3, so
     * tied users get different ranks.
     */
    public static void loadRankings(QuizCallback callback) {
        // Cleared first so repeated loads do not append duplicates, and a user no longer in the
        // first twenty is no longer ranked.
        scoreList.clear();
        currentUserRanked = false;

        String uid = FirebaseAuth.getInstance().getUid();
        // Users with a score above zero, ordered by score, first 20.
        Query users = firestore.collection("USERS");
        // GREATER_THAN zero leaves out users whose TOTAL_SCORE is still the 0 written by
        // saveUserProfile.
        Integer minimumScore = 0;
        Query query = users.where(new com.google.firebase.firestore.Filter.UnaryFilter(
                FieldPath.of("TOTAL_SCORE"), FieldFilter.Operator.GREATER_THAN, minimumScore));

        FieldPath orderByPath = FieldPath.of("TOTAL_SCORE");
        CoreQuery coreQuery = query.query;
        DocumentFieldPath inequalityField = coreQuery.getInequalityField();
        DocumentFieldPath firstOrderByField = coreQuery.getFirstOrderByField();
        DocumentFieldPath orderField = orderByPath.internalPath;
        if (firstOrderByField == null && inequalityField != null) {
            Query.d(orderField, inequalityField);
        }
        OrderBy orderBy = new OrderBy(2, orderField);
        Assert.hardAssert(!coreQuery.isDocumentQuery(), "No ordering is allowed for document query");
        List explicitSortOrder = coreQuery.explicitSortOrder;
        // With no earlier ordering, the first orderBy must be on the inequality field; both are
        // TOTAL_SCORE here, so this check passes.
        if (explicitSortOrder.isEmpty()) {
            BasePath inequality = coreQuery.getInequalityField();
            if (inequality != null && !inequality.equals(orderField)) {
                Assert.fail("First orderBy must match inequality field");
                throw null;
            }
        }
        // The query is rebuilt with the existing orders plus the new one, keeping path, filters
        // and limit, and then capped at twenty documents.
        ArrayList orderBys = new ArrayList<>(explicitSortOrder);
        orderBys.add(orderBy);
        CoreQuery ordered = new CoreQuery(coreQuery.path, coreQuery.filters, orderBys, coreQuery.limit);
        FirebaseFirestore queryFirestore = query.firestore;
        Objects.requireNonNull(queryFirestore);
        CoreQuery limited = ordered.limitToFirst(20L);

        new Query(limited, queryFirestore).get().addOnSuccessListener(snapshot -> {
            int rank = 1;
            for (QueryDocumentSnapshot doc : (QuerySnapshot) snapshot) {
                String name = doc.getString("NAME");
                Long totalScore = doc.getLong("TOTAL_SCORE");
                // A document missing TOTAL_SCORE or TOTAL_COINS makes getLong return null, and
                // requireNonNull then throws inside the listener.
                Objects.requireNonNull(totalScore);
                int scoreValue = totalScore.intValue();
                Long totalCoins = doc.getLong("TOTAL_COINS");
                Objects.requireNonNull(totalCoins);
                scoreList.add(new RankedPlayer(scoreValue, totalCoins.intValue(), name, rank));
                // Rank and flag are set only on a match. When the user is not in this page, the
                // flag stays false and the account tab estimates the rank.
                if (uid.compareTo(doc.key.path.getLastSegment()) == 0) {
                    currentUser.rank = rank;
                    currentUserRanked = true;
                }
                rank++;
            }
            callback.onComplete();
        }).addOnFailureListener(e -> callback.onError());
    }

    // Loads run in sequence: quizzes, user, user count, question count, bookmarks.
    public static void loadQuizData(QuizCallback callback) {
        // The steps are declared in reverse so each can name the next one. Every onError goes
        // straight to the caller's callback, while each Firestore read hands its success and
        // failure to dispatcher objects bound to the next step.
        QuizCallback step4 = new QuizCallback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onComplete() {
                // Bookmarks are cleared before the read so a reload replaces earlier entries; this
                // last read's dispatchers are bound to the caller's callback itself.
                bookmarks.clear();
                DocumentReference bookmarkRef = firestore.collection("USERS")
                        .document(Objects.requireNonNull(FirebaseAuth.getInstance().getUid()))
                        .collection("USER_DATA")
                        .document("BOOKMARKS");
                bookmarkRef.get().addOnSuccessListener(new TaggedDispatcher(callback, 6)).addOnFailureListener(new CallbackDispatcher(callback, 13));
            }
        };

        QuizCallback step3 = new QuizCallback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onComplete() {
                firestore.collection("Questions").document("TOTAL_QUESTIONS").get().addOnSuccessListener(new TaggedDispatcher(step4, 9)).addOnFailureListener(new CallbackDispatcher(step4, 9));
            }
        };

        QuizCallback step2 = new QuizCallback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onComplete() {
                firestore.collection("USERS").document("TOTAL_USERS").get().addOnSuccessListener(new TaggedDispatcher(step3, 8)).addOnFailureListener(new CallbackDispatcher(step3, 9));
            }
        };

        QuizCallback step1 = new QuizCallback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onComplete() {
                firestore.collection("USERS").document(FirebaseAuth.getInstance().getUid()).get().addOnSuccessListener(new TaggedDispatcher(step2, 13)).addOnFailureListener(new CallbackDispatcher(step2, 12));
            }
        };

        // rankings is cleared before the first read, of the QUIZ collection, so each load starts
        // from an empty list.
        rankings.clear();
        firestore.collection("QUIZ").get().addOnSuccessListener(new TaggedDispatcher(step1, 10)).addOnFailureListener(new CallbackDispatcher(step1, 10));
    }
}
