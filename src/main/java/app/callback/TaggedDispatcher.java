/*
 * Multiplexes many unrelated callback interfaces in one class: `kind` picks the behaviour and
 * `target` holds the object that behaviour acts on. Each method casts `target` to the type it
 * needs, so a method only works on an instance built with a matching target. The behaviours cover
 * counting, a service call that completes a task, building a provider component, copying streams
 * into files, handling upload responses by deleting or retrying queued rows, applying window
 * insets, reading notification parameters from a Bundle and writing network cache files. Only
 * `onSuccess` and `toString` branch on `kind`; the Firestore success cases fill static `QuizStore`
 * collections and then call the target's `onComplete`.
 */
package app.callback;

import H0.ContextHolder;

import J5.QuizInfo;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.AnswerItem;

import app.model3.RankedPlayer;

import questions.QuestionItem;

import app.cache.QuizCallback;
import app.cache.QuizStore;

import utils.DismissCallback;

import model.UserProfile;

import Z4.DoubleCheck;

import a3.LoggingApi;
import a3.LoggingClient;
import a3.LoggingService;

import a5.Provider;

import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.WorkDatabase;

import b5.LayoutModule;
import b5.ViewModule;

import c5.AppComponent;

import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.gallato.exampractice.BookmarkActivity;
import com.gallato.exampractice.result.ScoreActivity;
import com.gallato.exampractice.test.StartTestActivity;
import com.gallato.exampractice.test.TestActivity;

import d5.AppModule;
import d5.Factory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import m1.Encoder;
import m1.Options;

import org.json.JSONArray;
import org.json.JSONException;

import p3.AnalyticsBridge;
import p3.AppServices;
import p3.ConnectivityHelper;
import p3.EventListener;
import p3.Logger;
import p3.QueueStore;
import p3.UploadCallback;
import p3.UploadService;

import q1.ArrayPool;

public final class TaggedDispatcher implements G5.Counter,
		OnSuccessListener,
		DismissCallback,
		o_2,
		UploadCallback,
		EventListener,
		Encoder, OnApplyWindowInsetsListener {
	// Selects which of the callback behaviours this instance performs.
	public final int kind;
	/**
	 * The object the selected behaviour works on; each method casts it, so a target of the wrong
	 * runtime type fails with ClassCastException.
	 */
	public Object target;

	/**
	 * Leaves `target` null, so `createComponent` throws on such an instance unless `target` is
	 * assigned first.
	 */
	public TaggedDispatcher(int kind) {
		this.kind = kind;
	}

	public TaggedDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 15 owns a fresh counter starting at zero, which `increment` advances.
	 */
	public TaggedDispatcher() {
		this.kind = 15;
		target = new AtomicLong();
	}

	public TaggedDispatcher(WorkDatabase target) {
		this.kind = 5;
		this.target = target;
	}

	/**
	 * Only the grid view is kept as the target.
	 */
	public TaggedDispatcher(ConstraintLayout layout, GridView gridView) {
		this.kind = 3;
		this.target = gridView;
	}

	/**
	 * Kind 25 wraps the upload service that `onUploadResult` updates.
	 */
	public TaggedDispatcher(UploadService uploadService, String string) {
		this.kind = 25;
		this.target = uploadService;
	}

	/**
	 * Stores a copy of the bundle, so later changes the caller makes to its own bundle do not
	 * alter the parameters read by the getters below.
	 */
	public TaggedDispatcher(Bundle bundle) {
		this.kind = 28;
		if (bundle == null) {
			throw new NullPointerException("data");
		}
		this.target = new Bundle(bundle);
	}

	/**
	 * Uses an atomic add, so concurrent increments are never lost.
	 */
	@Override
	public void increment() {
		((AtomicLong) target).getAndAdd(1L);
	}

	/**
	 * The parcel is filled from `target` and handed to the service with code 1. The task is
	 * completed with null only after that call returns, so an exception thrown on the way leaves
	 * the task unresolved.
	 */
	@Override
	public void accept(Object obj, Object completionSource) {
		com.google.android.gms.common.internal.b_2 client = (LoggingClient) obj;
		TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
		com.google.android.gms.common.api.Api api = LoggingApi.API;
		zaa service = (LoggingService) client.getService();
		Parcel parcel = service.zaa();
		zac.zad(parcel, (r_2) target);
		service.zad(1, parcel);
		taskCompletionSource.setResult(null);
	}

	/**
	 * Requires `target` to be the module. The three base providers are built first because all
	 * four binding providers take them as constructor arguments. The view and layout modules are
	 * each used twice, told apart by their last argument (1 or 0). The config provider is the only
	 * one not wrapped in `DoubleCheck`.
	 */
	@NonNull
	public AppComponent createComponent() {
		if (target == null) {
			throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
		}
		AppComponent component = new AppComponent();
		component.appContextProvider = DoubleCheck.provider(new Factory((AppModule) target, 0));
		component.layoutInflaterProvider = DoubleCheck.provider(new Factory((AppModule) target, 1));
		component.configProvider = new Provider((AppModule) target, 3);
		component.firstBindingProvider = DoubleCheck.provider(new ViewModule(component.appContextProvider, component.layoutInflaterProvider, component.configProvider, 1));
		component.secondBindingProvider = DoubleCheck.provider(new LayoutModule(component.appContextProvider, component.layoutInflaterProvider, component.configProvider, 1));
		component.thirdBindingProvider = DoubleCheck.provider(new ViewModule(component.appContextProvider, component.layoutInflaterProvider, component.configProvider, 0));
		component.fourthBindingProvider = DoubleCheck.provider(new LayoutModule(component.appContextProvider, component.layoutInflaterProvider, component.configProvider, 0));
		return component;
	}

	/**
	 * Copies the whole input stream into the file and returns true only when end of stream is
	 * reached and the first close succeeds. Read, write or close failures are logged and return
	 * false. The input stream is never closed here.
	 */
	@Override
	public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
		InputStream inputStream = (InputStream) data;
		ArrayPool arrayPool = (ArrayPool) target;
		// Borrows a 64 KiB buffer from the pool instead of allocating one per call.
		byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
		FileOutputStream fileOutputStream = null;
		boolean success = false;
		try {
			try {
				fileOutputStream = new FileOutputStream(file);
				while (true) {
					int read = inputStream.read(buffer);
					if (read == -1) {
						fileOutputStream.close();
						success = true;
						break;
					}
					fileOutputStream.write(buffer, 0, read);
				}
			} catch (IOException e) {
				// Level 3 is `Log.DEBUG`, so the failure is logged only when debug logging is
				// enabled for this tag.
				if (Log.isLoggable("StreamEncoder", 3)) {
					Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
				}
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException ignored) {
					}
				}
			}
			return success;
		} finally {
			// Closing again after a successful close does nothing harmful, and this also covers
			// exceptions other than IOException.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException ignored) {
				}
			}
			// The buffer goes back to the pool on every path, including failures.
			arrayPool.put(buffer);
		}
	}

	/**
	 * Runs on the upload worker thread and finishes one upload attempt. A 200 or 204 with no error
	 * deletes the uploaded rows and may start the next upload. Any other outcome records failure
	 * times and marks the rows for retry. Whatever happens, the in-progress flag is cleared and
	 * `afterUpload` runs.
	 */
	@Override
	public void onUploadResult(String appId, int responseCode, IOException error, byte[] response, Map headers) {
		final UploadService uploadService = (UploadService) target;
		uploadService.getWorker().checkOnWorkerThread();
		uploadService.ensureInitialized();
		try {
			// A null body is treated as empty, so the size logged below is 0 rather than causing a
			// null dereference.
			if (response == null) {
				response = new byte[0];
			}
			final ArrayList rowIds = uploadService.pendingRowIds;
			com.google.android.gms.common.internal.Preconditions.checkNotNull(rowIds);
			// The batch ids are taken and the field is cleared up front. `checkNotNull` throws if
			// no batch was pending, and clearing the field leaves it free for the next upload.
			uploadService.pendingRowIds = null;
			if ((responseCode == 200 || responseCode == 204) && error == null) {
				try {
					uploadService.settings.lastUploadTime.set(System.currentTimeMillis());
					uploadService.settings.lastFailedUploadTime.set(0L);
					uploadService.scheduleUpload();
					uploadService.getLogger().verbose.logArgs(responseCode, "Successful upload. Got network response. code, size", Integer.valueOf(response.length));
					QueueStore queueStore = uploadService.queueStore;
					UploadService.requireInitialized(queueStore);
					queueStore.beginTransaction();
					try {
						Iterator iterator = rowIds.iterator();
						while (iterator.hasNext()) {
							Long rowId = (Long) iterator.next();
							try {
								QueueStore store = uploadService.queueStore;
								UploadService.requireInitialized(store);
								long id = rowId.longValue();
								store.checkOnWorkerThread();
								store.checkInitialized();
								SQLiteDatabase database = store.getDatabase();
								String[] whereArgs = {String.valueOf(id)};
								try {
									// Each rowid should match exactly one row; deleting zero rows
									// is turned into an SQLiteException, so a missing row is
									// handled like a failed delete.
									if (database.delete("queue", "rowid=?", whereArgs) != 1) {
										throw new SQLiteException("Deleted fewer rows from queue than expected");
									}
								} catch (SQLiteException e) {
									Logger logger = ((AppServices) store.services).logger;
									AppServices.requireInitialized(logger);
									logger.error.logArg(e, "Failed to delete a bundle in a queue table");
									throw e;
								}
							} catch (SQLiteException e) {
								// A failed delete is tolerated only for rows already listed for
								// retry; any other failure escapes the loop and aborts the whole
								// batch.
								ArrayList retryIds = uploadService.retryRowIds;
								if (retryIds == null || !retryIds.contains(rowId)) {
									throw e;
								}
							}
						}
						QueueStore store = uploadService.queueStore;
						UploadService.requireInitialized(store);
						// Reached only when every row was handled. If an exception escapes the
						// loop, `endTransaction` in the finally block runs without this success
						// mark.
						store.setTransactionSuccessful();
					} finally {
						QueueStore store = uploadService.queueStore;
						UploadService.requireInitialized(store);
						store.endTransaction();
					}
					uploadService.retryRowIds = null;
					ConnectivityHelper connectivity = uploadService.connectivity;
					UploadService.requireInitialized(connectivity);
					// Uploads again right away while connected and more data is queued; otherwise
					// resets the next upload time to -1 and reschedules.
					if (connectivity.isNetworkConnected() && uploadService.hasQueuedData()) {
						uploadService.uploadQueuedData();
					} else {
						uploadService.nextUploadTime = -1L;
						uploadService.scheduleUpload();
					}
					uploadService.uploadDisabledTime = 0L;
					return;
				} catch (SQLiteException e) {
					uploadService.getLogger().error.logArg(e, "Database error while trying to delete uploaded bundles");
					// Records, on the elapsed-since-boot clock, when uploads were disabled after a
					// database error during cleanup.
					uploadService.uploadDisabledTime = SystemClock.elapsedRealtime();
					uploadService.getLogger().verbose.logArg(uploadService.uploadDisabledTime, "Disable upload, time");
					return;
				}
			}
			uploadService.getLogger().verbose.logArgs(responseCode, "Network upload failed. Will retry later. code, error", error);
			uploadService.settings.lastFailedUploadTime.set(System.currentTimeMillis());
			// Responses 503 and 429 additionally record a backoff time, on top of the general
			// failure time.
			if (responseCode == 503 || responseCode == 429) {
				uploadService.settings.lastBackoffTime.set(System.currentTimeMillis());
			}
			QueueStore queueStore = uploadService.queueStore;
			UploadService.requireInitialized(queueStore);
			queueStore.markForRetry(rowIds);
			uploadService.scheduleUpload();
		} finally {
			// Runs on every path, including the early returns above, so a new upload can start
			// afterwards.
			uploadService.uploadInProgress = false;
			uploadService.afterUpload();
		}
	}

	/**
	 * Keeps the insets only when the app bar fits system windows, otherwise stores null. It
	 * redraws and relayouts only when the stored value changes. Drawing is enabled only if a
	 * status bar foreground exists and the top inset is positive. The original insets are returned
	 * unconsumed.
	 */
	@Override
	@NonNull
	public WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat windowInsets) {
		AppBarLayout appBarLayout = (AppBarLayout) target;
		WindowInsetsCompat newInsets;
		if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
			newInsets = windowInsets;
		} else {
			newInsets = null;
		}
		if (!ObjectsCompat.equals(appBarLayout.lastInsets, newInsets)) {
			appBarLayout.lastInsets = newInsets;
			appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
			appBarLayout.requestLayout();
		}
		return windowInsets;
	}

	/**
	 * Looks the key up as given. If it is missing and uses the short "gcm.n." prefix, the long
	 * "gcm.notification." form is tried. For example, if "gcm.n.title" is absent but
	 * "gcm.notification.title" is present, the long entry's value is returned.
	 */
	@Nullable
	public String getRawValue(@NonNull String key) {
		String longKey;
		Bundle bundle = (Bundle) target;
		if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
			if (!key.startsWith("gcm.n.")) {
				longKey = key;
			} else {
				longKey = key.replace("gcm.n.", "gcm.notification.");
			}
			if (bundle.containsKey(longKey)) {
				key = longKey;
			}
		}
		return bundle.getString(key);
	}

	/**
	 * True for "1" or any case of "true"; false for other text, an empty value or a missing key.
	 */
	public boolean getBooleanParam(@NonNull String string) {
		String rawValue = getRawValue(string);
		if (!"1".equals(rawValue)) {
			if (!Boolean.parseBoolean(rawValue)) {
				return false;
			}
			return true;
		}
		return true;
	}

	/**
	 * Returns null for a missing or empty value. A non-numeric value, such as "abc", is logged and
	 * also yields null.
	 */
	@Nullable
	public Integer getIntegerParam(@NonNull String string) {
		String rawValue = getRawValue(string);
		if (!TextUtils.isEmpty(rawValue)) {
			try {
				return Integer.parseInt(rawValue);
			} catch (NumberFormatException ignored) {
				Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(string) + "(" + rawValue + ") into an int");
			}
		}
		return null;
	}

	/**
	 * A missing or empty value yields null silently; malformed JSON yields null after a warning.
	 */
	@Nullable
	public JSONArray getJsonArrayParam(@NonNull String string) {
		String rawValue = getRawValue(string);
		if (!TextUtils.isEmpty(rawValue)) {
			try {
				return new JSONArray(rawValue);
			} catch (JSONException ignored) {
				Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(string) + ": " + rawValue + ", falling back to default");
				return null;
			}
		}
		return null;
	}

	/**
	 * Expects exactly three entries: a colour string, then two ints. For ["#FF0000", 100, 200] the
	 * result is {parsed red, 100, 200}. Wrong length, an unparsable colour, or a colour equal to
	 * the rejected value all log a warning and return null. `optInt` turns a non-numeric entry
	 * into 0.
	 */
	@Nullable
	public int[] getLightSettings() {
		JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.light_settings");
		if (jsonArrayParam == null) {
			return null;
		}
		final int[] lightSettings = new int[3];
		try {
			if (jsonArrayParam.length() != 3) {
				throw new JSONException("lightSettings don't have all three fields");
			}
			final int parseColor = Color.parseColor(jsonArrayParam.optString(0));
			if (parseColor == -16777216) {
				throw new IllegalArgumentException("Transparent color is invalid");
			}
			lightSettings[0] = parseColor;
			lightSettings[1] = jsonArrayParam.optInt(1);
			lightSettings[2] = jsonArrayParam.optInt(2);
			return lightSettings;
		} catch (JSONException ignored) {
			Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". Skipping setting LightSettings");
			return null;
		} catch (IllegalArgumentException e) {
			Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". " + e.getMessage() + ". Skipping setting LightSettings");
			return null;
		}
	}

	/**
	 * Reads the key with "_loc_args" appended and converts every element to a string with
	 * `optString`, so the array length equals the JSON array length.
	 */
	@Nullable
	public Object[] getLocArgs(@NonNull String string) {
		JSONArray jsonArrayParam = getJsonArrayParam(string.concat("_loc_args"));
		if (jsonArrayParam == null) {
			return null;
		}
		int length = jsonArrayParam.length();
		String[] args = new String[length];
		for (int index = 0; index < length; index++) {
			args[index] = jsonArrayParam.optString(index);
		}
		return args;
	}

	@Nullable
	public String getLocKey(@NonNull String string) {
		return getRawValue(string.concat("_loc_key"));
	}

	/**
	 * Same parsing rules as the integer reader, but parses a long from the event-time key.
	 */
	@Nullable
	public Long getEventTime() {
		String rawValue = getRawValue("gcm.n.event_time");
		if (!TextUtils.isEmpty(rawValue)) {
			try {
				return Long.parseLong(rawValue);
			} catch (NumberFormatException ignored) {
				Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + rawValue + ") into a long");
			}
		}
		return null;
	}

	/**
	 * Resolution order: a literal value under the key wins. Otherwise the resource named by
	 * "<key>_loc_key" is looked up in the given package. It is formatted with "<key>_loc_args"
	 * when those exist. A resource id of 0 (not found) or a missing format argument returns null.
	 */
	@Nullable
	public String getLocalizedString(@NonNull Resources resources, @NonNull String packageName, @NonNull String key) {
		String rawValue = getRawValue(key);
		if (!TextUtils.isEmpty(rawValue)) {
			return rawValue;
		}
		String locKey = getLocKey(key);
		if (TextUtils.isEmpty(locKey)) {
			return null;
		}
		int identifier = resources.getIdentifier(locKey, "string", packageName);
		if (identifier == 0) {
			Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
			return null;
		}
		Object[] locArgs = getLocArgs(key);
		if (locArgs == null) {
			return resources.getString(identifier);
		}
		try {
			return resources.getString(identifier, locArgs);
		} catch (MissingFormatArgumentException e) {
			Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e);
			return null;
		}
	}

	/**
	 * Opens the start-test screen from the score screen and then finishes the score screen.
	 */
	@Override
	public void onDismiss() {
		((ScoreActivity) target).startActivity(new Intent((ScoreActivity) target, (Class<?>) StartTestActivity.class));
		((ScoreActivity) target).finish();
	}

	/**
	 * Each case parses the Firestore result into shared static `QuizStore` state, then notifies
	 * the target. Kinds not listed fall to the default case.
	 */
	@Override
	public void onSuccess(final Object result) {
		switch (this.kind) {
			// Reads the fields BM1_ID to BMn_ID, where n is the placeholder user's bookmark count.
			// For a count of 2 it reads BM1_ID and BM2_ID. A missing field adds null to the list.
			case 6: {
				DocumentSnapshot snapshot = (DocumentSnapshot) result;
				int bookmarkCount = QuizStore.placeholderUser.bookmarkCount;
				for (int index = 0; index < bookmarkCount; index++) {
					int number = index + 1;
					String key = "BM" + String.valueOf(number) + "_ID";
					QuizStore.bookmarks.add(snapshot.getString(key));
				}
				((QuizCallback) target).onComplete();
				return;
			}
			// Called once per bookmarked question. A review item is added only if the document
			// exists, but every response is counted. The target is notified only when the count
			// equals the number of bookmarks. The counter is only incremented here, so it
			// continues from whatever value it held before the batch.
			case 7: {
				DocumentSnapshot snapshot = (DocumentSnapshot) result;
				if (snapshot.document != null) {
					QuizStore.reviewItems.add(new AnswerItem(snapshot.key.path.getId(), snapshot.getString("QUESTION"), snapshot.getString("A"), snapshot.getString("B"), snapshot.getString("C"), snapshot.getString("D"), ((Long) Objects.requireNonNull(snapshot.getLong("ANSWER"))).intValue(), 0, -1, false));
				}
				int loadedCount = QuizStore.pendingCount + 1;
				QuizStore.pendingCount = loadedCount;
				if (loadedCount == QuizStore.bookmarks.size()) {
					((BookmarkActivity.BookmarkLoadCallback) target).onComplete();
					return;
				}
				return;
			}
			// Stores the total user count from the COUNT field; a missing field throws
			// NullPointerException.
			case 8:
				QuizStore.totalUsers = ((Long) Objects.requireNonNull(((DocumentSnapshot) result).getLong("COUNT"))).intValue();
				((QuizCallback) target).onComplete();
				return;
			case 9:
				QuizStore.questionCount = ((Long) Objects.requireNonNull(((DocumentSnapshot) result).getLong("COUNTS"))).intValue();
				((QuizCallback) target).onComplete();
				return;
			// Indexes every returned document by id. The "Categories" document holds COUNT and the
			// fields CAT1_ID to CATn_ID. Each listed id must also be among the returned documents,
			// or the lookup yields null and the reads that follow throw.
			case 10: {
				Map documentsById = new ArrayMap();
				Iterator<QueryDocumentSnapshot> iterator = ((QuerySnapshot) result).iterator();
				while (iterator.hasNext()) {
					QueryDocumentSnapshot next = iterator.next();
					documentsById.put(next.key.path.getId(), next);
				}
				DocumentSnapshot categories = (QueryDocumentSnapshot) documentsById.get("Categories");
				long categoryCount = ((Long) categories.getLong("COUNT")).longValue();
				for (int index = 1; index <= categoryCount; index++) {
					String key = "CAT" + String.valueOf(index) + "_ID";
					String categoryId = categories.getString(key);
					DocumentSnapshot document = (QueryDocumentSnapshot) documentsById.get(categoryId);
					int testCount = ((Long) Objects.requireNonNull(document.getLong("NO_OF_TESTS"))).intValue();
					String name = document.getString("NAME");
					ArrayList rankings = QuizStore.rankings;
					QuizInfo quizInfo = new QuizInfo();
					quizInfo.id = categoryId;
					quizInfo.name = name;
					quizInfo.testCount = testCount;
					rankings.add(quizInfo);
				}
				((QuizCallback) target).onComplete();
				return;
			}
			// Adds every returned question to the history. The bookmark flag comes from the
			// current bookmark ids, so it is only accurate if bookmarks were loaded before this
			// result arrives.
			case 11: {
				Iterator<QueryDocumentSnapshot> iterator = ((QuerySnapshot) result).iterator();
				while (iterator.hasNext()) {
					DocumentSnapshot snapshot = (DocumentSnapshot) iterator.next();
					boolean bookmarked = QuizStore.bookmarks.contains(snapshot.key.path.getId());
					QuizStore.history.add(new AnswerItem(snapshot.key.path.getId(), snapshot.getString("QUESTION"), snapshot.getString("A"), snapshot.getString("B"), snapshot.getString("C"), snapshot.getString("D"), ((Long) Objects.requireNonNull(snapshot.getLong("ANSWER"))).intValue(), -1, 0, bookmarked));
				}
				((QuizCallback) target).onComplete();
				return;
			}
			// The test count comes from the ranking entry at `currentRank`. For test 2 the keys
			// are TEST2_ID, TEST2_CH, TEST2_TQ and TEST2_TIME. Each test becomes a question item
			// with score 0, and its question count and time fields must exist.
			case 12: {
				DocumentSnapshot snapshot = (DocumentSnapshot) result;
				StringBuilder sb = new StringBuilder();
				int testCount = ((QuizInfo) QuizStore.rankings.get(QuizStore.currentRank)).testCount;
				int testNumber = 1;
				while (testNumber <= testCount) {
					sb.setLength(0);
					sb.append("TEST");
					sb.append(String.valueOf(testNumber));
					sb.append("_ID");
					String idKey = sb.toString();
					sb.setLength(0);
					sb.append("TEST");
					sb.append(String.valueOf(testNumber));
					sb.append("_CH");
					String chapterKey = sb.toString();
					sb.setLength(0);
					sb.append("TEST");
					sb.append(String.valueOf(testNumber));
					sb.append("_TQ");
					String questionCountKey = sb.toString();
					sb.setLength(0);
					sb.append("TEST");
					sb.append(String.valueOf(testNumber));
					sb.append("_TIME");
					String timeKey = sb.toString();
					QuestionItem questionItem = new QuestionItem();
					questionItem.testId = snapshot.getString(idKey);
					questionItem.chapter = snapshot.getString(chapterKey);
					questionItem.score = 0;
					questionItem.questionCount = ((Long) Objects.requireNonNull(snapshot.getLong(questionCountKey))).intValue();
					questionItem.timeLimit = ((Long) Objects.requireNonNull(snapshot.getLong(timeKey))).intValue();
					QuizStore.levelStats.add(questionItem);
					testNumber++;
				}
				((TestActivity.TestListCallback) target).onComplete();
				return;
			}
			// Phone and bookmark count are overwritten only when present in the document, while
			// name, email, score and coins are always read. Missing score or coins fields throw.
			case 13: {
				DocumentSnapshot snapshot = (DocumentSnapshot) result;
				UserProfile userProfile = QuizStore.placeholderUser;
				userProfile.name = snapshot.getString("NAME");
				userProfile.email = snapshot.getString("EMAIL_ID");
				if (snapshot.getString("PHONE") != null) {
					userProfile.phone = snapshot.getString("PHONE");
				}
				if (snapshot.get(FieldPath.of("BOOKMARKS")) != null) {
					userProfile.bookmarkCount = ((Long) Objects.requireNonNull(snapshot.getLong("BOOKMARKS"))).intValue();
				}
				RankedPlayer rankedPlayer = QuizStore.currentUser;
				rankedPlayer.score = ((Long) Objects.requireNonNull(snapshot.getLong("TOTAL_SCORE"))).intValue();
				rankedPlayer.coins = ((Long) Objects.requireNonNull(snapshot.getLong("TOTAL_COINS"))).intValue();
				rankedPlayer.name = snapshot.getString("NAME");
				((QuizCallback) target).onComplete();
				return;
			}
			// Scores the tests already in `levelStats`, normally filled by kind 12. Each score is
			// read from the field named by that test's id, and is 0 when the field is absent.
			default: {
				DocumentSnapshot snapshot = (DocumentSnapshot) result;
				for (int index = 0; index < QuizStore.levelStats.size(); index++) {
					((QuestionItem) QuizStore.levelStats.get(index)).score = snapshot.get(FieldPath.of(((QuestionItem) QuizStore.levelStats.get(index)).testId)) != null ? ((Long) Objects.requireNonNull(snapshot.getLong(((QuestionItem) QuizStore.levelStats.get(index)).testId))).intValue() : 0;
				}
				((TestActivity.TestListCallback.ScoreCallback) target).onComplete();
				return;
			}
		}
	}

	/**
	 * Only an empty or null origin is accepted; it is logged as an "_err" event with origin
	 * "auto". Any other origin throws IllegalStateException.
	 */
	@Override
	public void onErrorEvent(String origin, Bundle bundle) {
		AnalyticsBridge analyticsBridge = (AnalyticsBridge) target;
		if (TextUtils.isEmpty(origin)) {
			analyticsBridge.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
			return;
		}
		throw new IllegalStateException("Unexpected call on client side");
	}

	/**
	 * Needs at least two entries, or a warning is logged and null returned. Non-numeric entries
	 * become 0 through `optLong`.
	 */
	@Nullable
	public long[] getVibrateTimings() {
		JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.vibrate_timings");
		if (jsonArrayParam == null) {
			return null;
		}
		try {
			if (jsonArrayParam.length() <= 1) {
				throw new JSONException("vibrateTimings have invalid length");
			}
			int length = jsonArrayParam.length();
			long[] timings = new long[length];
			for (int index = 0; index < length; index++) {
				timings[index] = jsonArrayParam.optLong(index);
			}
			return timings;
		} catch (JSONException | NumberFormatException ignored) {
			Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayParam + ". Skipping setting vibrateTimings.");
			return null;
		}
	}

	/**
	 * Works on a copy while iterating the original's keys, so removals never disturb the
	 * iteration. The result keeps only "from" and keys starting with "google.c.a.".
	 */
	@NonNull
	public Bundle filterBundle() {
		Bundle bundle = new Bundle((Bundle) target);
		for (String key : ((Bundle) target).keySet()) {
			if (!key.startsWith("google.c.a.") && !key.equals("from")) {
				bundle.remove(key);
			}
		}
		return bundle;
	}

	/**
	 * Kind 19 shows its string target in angle brackets, so "abc" becomes "<abc>".
	 */
	@Override
	public String toString() {
		switch (this.kind) {
			case 19:
				return "<" + ((String) target) + ">";
			default:
				return super.toString();
		}
	}

	/**
	 * Writes into the temporary-named cache file and returns it. The input stream is closed even
	 * when opening the file fails, and the output is flushed before closing.
	 */
	public File writeToCache(String url, InputStream inputStream, Question cacheData) throws IOException {
		String fileName = cacheFileName(url, cacheData, true);
		File file = new File(getNetworkCacheDir(), fileName);
		try {
			OutputStream fileOutputStream = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[1024];
				while (true) {
					int read = inputStream.read(buffer);
					if (read == -1) {
						break;
					}
					fileOutputStream.write(buffer, 0, read);
				}
				fileOutputStream.flush();
				return file;
			} finally {
				fileOutputStream.close();
			}
		} finally {
			inputStream.close();
		}
	}

	public static String cacheFileName(String url, Question cacheData, boolean isTemp) {
		String suffix = isTemp ? ".temp".concat(cacheData.cacheKey) : cacheData.cacheKey;
		String sanitized = url.replaceAll("\\W+", "");
		int maxLen = 242 - suffix.length();
		if (sanitized.length() > maxLen) {
			try {
				byte[] digest = MessageDigest.getInstance("MD5").digest(sanitized.getBytes());
				StringBuilder sb = new StringBuilder();
				for (byte b : digest) {
					sb.append(String.format("%02x", Byte.valueOf(b)));
				}
				sanitized = sb.toString();
			} catch (NoSuchAlgorithmException ignored) {
				sanitized = sanitized.substring(0, maxLen);
			}
		}
		return "lottie_cache_" + sanitized + suffix;
	}

	/**
	 * A plain file sitting at the directory's path is deleted first, so the directory can then be
	 * created in its place.
	 */
	@NonNull
	public File getNetworkCacheDir() {
		ContextHolder contextHolder = (ContextHolder) target;
		File file = new File(contextHolder.context.getCacheDir(), "lottie_network_cache");
		if (file.isFile()) {
			file.delete();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * True when the flag is "1" under either the short "gcm.n.e" key or its long
	 * "gcm.notification.e" form.
	 */
	public static boolean hasNotificationFlag(@NonNull Bundle bundle) {
		return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
	}

	/**
	 * Drops the six-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes "title".
	 * Other strings are returned unchanged.
	 */
	@NonNull
	public static String stripNotificationPrefix(@NonNull String string) {
		return string.startsWith("gcm.n.") ? string.substring(6) : string;
	}
}
