/*
 * Bundles unrelated helpers behind one pair of untyped slots. Depending on the constructor, first
 * and second hold a file channel and its lock, a Room work database and its tag adapter, a monitor
 * object and an insertion-ordered WorkId map, a context and a lazily built cache directory, frame
 * info and an animated value, or IPC messengers. Each method casts the slots to the types its own
 * role needs, so calling it on an instance built for another role fails at the cast or on a null
 * slot. All methods that touch the WorkId map lock the object in first, so every caller must share
 * that one instance.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.zzcbf;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import measurement.EventHook;

// Multi-purpose holder: kind selects what first and second hold.
public class AppHelper implements zzcbf, work.TagDao, reactive.ResultObserver, zzo, EventHook, OnCompleteListener {
    /**
     * Set once at construction; only toString reads it, and no other method checks it before
     * casting the slots.
     */
    public final int kind;
    public Object first;
    /**
     * Not final, because getVolleyCacheDir fills second lazily on its first call.
     */
    public Object second;

    public AppHelper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and blocks until it holds an
     * exclusive lock on the whole file. On success it returns a kind-10 holder of the channel and
     * lock, which releaseLock later undoes. Any IOException, Error or OverlappingFileLockException
     * is logged, whatever was obtained is released or closed, and null is returned, so callers
     * must handle a null result.
     */
    public static AppHelper createFileLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = fileChannel.lock();
            return new AppHelper(10, fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Each resource is undone only if it was actually obtained, and the lock is released
            // before its channel is closed. Cleanup errors are swallowed so they cannot replace
            // the original failure.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignore) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignore) {
                }
            }
            return null;
        }
    }

    /**
     * Inserts one TagEntry(tag, id) per tag, each in its own transaction on the database in first
     * and through the adapter in second. A failure partway through therefore leaves the earlier
     * tags committed, and an empty set writes nothing.
     */
    @Override
    public void insertTags(String id, LinkedHashSet tags) {
        checks.Checks.checkNotNull(tags, "tags");
        for (String tag : (LinkedHashSet<String>) tags) {
            work.TagEntry entry = new work.TagEntry(tag, id);
            room.Database db = (WorkDatabase_Impl) first;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                ((work.EntityAdapter) second).insert(entry);
                db.setTransactionSuccessful();
            } finally {
                // In finally, so the transaction is closed even when insert throws.
                // setTransactionSuccessful is reached only when the insert succeeds.
                db.endTransaction();
            }
        }
    }

    @Override
    public void onSubscribe(disposable.Handle event) {
        dispose.DisposeHelper.attach((operators.CreateSource.Emitter) first, event);
    }

    /**
     * Returns the distinct tags for one work spec. A null id is bound as SQL NULL, and since
     * work_spec_id=NULL is never true, it yields an empty list. Tag values stored as NULL come
     * back as null entries.
     */
    @Override
    public ArrayList getTagsForWorkSpec(String id) {
        room.SqlQuery query = room.SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        room.Database db = (WorkDatabase_Impl) first;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            ArrayList arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released on every path, including when a read
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads the map under the monitor in first, the same one every map method here locks. It
     * therefore never observes a half-finished removeWork, takeWorkSpecItems or getOrCreateWork.
     */
    public boolean containsId(work.WorkId workId) {
        boolean containsKey;
        synchronized (first) {
            containsKey = ((LinkedHashMap) second).containsKey(workId);
        }
        return containsKey;
    }

    /**
     * Builds the volley subdirectory of the context's cache directory on the first call and reuses
     * it afterwards. It creates only the File object, not the directory on disk. It is not
     * synchronized, so two racing first calls may each build an equal File.
     */
    public File getVolleyCacheDir() {
        if (second == null) {
            second = new File(((Context) first).getCacheDir(), "volley");
        }
        return (File) second;
    }

    public Object getValue(animvalue.FrameInfo frameInfo) {
        return ((animation.AnimatedValue) this.second);
    }

    /**
     * Copies the keyframe bounds, the end values and the three progress values into the single
     * FrameInfo kept in first, overwriting the previous call's data, then delegates to getValue.
     * Because that FrameInfo is shared, concurrent calls on one instance would overwrite each
     * other's fields.
     */
    public Object resolveValue(float startFrame, float endFrame, Object startValue, Object endValue,
                               float linearProgress, float interpolatedProgress, float overallProgress) {
        animvalue.FrameInfo frameInfo = (animvalue.FrameInfo) this.first;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    /**
     * Forwards the event to the zzci in first. A RemoteException from that call is not rethrown:
     * it is logged as a warning through the host of the service in second, or dropped when that
     * host is null.
     */
    public void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            ((zzci) this.first).zze(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            measurement.MeasurementHost host = ((AppMeasurementDynamiteService) second).a;
            if (host != null) {
                measurement.MeasurementLogger logger = host.logger;
                measurement.MeasurementHost.checkInitialized(logger);
                logger.warn.log(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Undoes createFileLock by releasing the lock and then closing its channel; an IOException is
     * only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Removes and returns the token for id under the shared monitor, or returns null when id was
     * absent.
     */
    public runner.RunToken removeWork(work.WorkId id) {
        runner.RunToken remove;
        synchronized (first) {
            remove = (runner.RunToken) ((LinkedHashMap) second).remove(id);
        }
        return remove;
    }

    /**
     * Removes every entry whose WorkId carries this workSpecId, all under one lock, and returns
     * their values in insertion order. Matches are copied to a separate map and removed
     * afterwards, because removing from the map while iterating its entrySet would fail. Example:
     * with three keys, two of them for spec A, asking for A returns those two tokens and leaves
     * one entry. A spec with no entries returns an empty list.
     */
    public List takeWorkSpecItems(final String workSpecId) {
        List items;
        checks.Checks.checkNotNull(workSpecId, "workSpecId");
        synchronized (first) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) second;
            final Map map = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                if (checks.Checks.areEqual(((work.WorkId) entry.getKey()).workSpecId, workSpecId)) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            for (Object key : map.keySet()) {
                ((LinkedHashMap) second).remove((work.WorkId) key);
            }
            items = collections.CollectionUtils.toList((Iterable) map.values());
        }
        return items;
    }

    /**
     * Returns the token stored for id, or creates, stores and returns a new RunToken(id). Doing
     * the lookup and the insert under one lock means two concurrent callers for the same id get
     * the same token.
     */
    public runner.RunToken getOrCreateWork(work.WorkId id) {
        runner.RunToken token;
        Object lock = first;
        synchronized (lock) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) second;
            token = (runner.RunToken) linkedHashMap.get(id);
            if (token == null) {
                token = new runner.RunToken(id);
                linkedHashMap.put(id, token);
            }
        }
        return token;
    }

    /**
     * Opens the Uri produced by task for the activity in first. If no activity resolves a VIEW
     * intent, it logs and calls zze with second and null. If some service answers the Custom Tabs
     * service action, it launches a Custom Tabs intent. Otherwise it launches a plain VIEW intent
     * tagged with second as the browser application id.
     */
    @Override
    public void onComplete(Task task) {
        RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.first;

        Intent normalViewIntent = new Intent("android.intent.action.VIEW");
        ResolveInfo resolveInfo = recaptchaActivity.getPackageManager().resolveActivity(normalViewIntent, /* flags= */ 0);
        if (resolveInfo != null) {
            List<ResolveInfo> serviceList = recaptchaActivity
                    .getPackageManager()
                    .queryIntentServices(
                            new Intent("android.support.customtabs.action.CustomTabsService"), /* flags= */ 0);

            if (serviceList != null && !serviceList.isEmpty()) {
                Intent customTabsIntent = new Intent("android.intent.action.VIEW");
                // A newly created intent has no extras, so this branch always runs and adds the
                // session key with a null binder.
                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle extras = new Bundle();
                    bundles.BundleHelper.putBinder(extras, "android.support.customtabs.extra.SESSION", /* binder= */ null);
                    customTabsIntent.putExtras(extras);
                }

                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                Bundle options = new Bundle();

                customTabsIntent.putExtras(options);

                customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", /* value= */ 0);

                // NO_HISTORY keeps the opened page out of the history once the user leaves it.
                customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.setData((Uri) task.getResult());

                contexts.ContextHelper.startActivity(recaptchaActivity, customTabsIntent, null);
            } else {
                Intent normalIntent =
                        new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                normalIntent.putExtra("com.android.browser.application_id", (String) second);
                normalIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                recaptchaActivity.startActivity(normalIntent);
            }
        } else {
            Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
            recaptchaActivity.zze((String) second, null);
        }
    }

    /**
     * Passes errors unchanged to the observer in second; onSuccess below does the same for values,
     * so this instance acts purely as a relay.
     */
    @Override
    public void onError(Throwable error) {
        ((reactive.ResultObserver) second).onError(error);
    }

    @Override
    public void onSuccess(Object value) {
        ((reactive.ResultObserver) second).onSuccess(value);
    }

    /**
     * Kind 2 renders first as a database id next to a fixed host. Every other kind falls back to
     * Object's class-and-hash form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "DatabaseInfo(databaseId:" + ((database.DatabaseRef) this.first) + " host:firestore.googleapis.com)";
            default:
                return super.toString();
        }
    }

    /**
     * Looks up the settings map stored under the name in second, then returns that map's value for
     * key. It returns null when the name or the key is missing, and also when the key is mapped to
     * null.
     */
    @Override
    public String zza_3(String key) {
        Object orDefault = ((measurement.SettingsStore) this.first).appSettings.getOrDefault((String) this.second, null);
        if (orDefault == null || !((Map) orDefault).containsKey(key)) {
            return null;
        }
        return (String) ((Map) orDefault).get(key);
    }

    /**
     * Fills the same fields as the first constructor, but takes second before first; the none flag
     * is not read.
     */
    public AppHelper(Object second, Object first, int kind, boolean none) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 13 stores only the string, in second; first stays null.
     */
    public AppHelper(String value) {
        kind = 13;
        this.second = value;
    }

    /**
     * Wraps a binder according to its interface descriptor. A platform IMessenger goes into first
     * as a Messenger and the compat descriptor into second as a CompatMessenger, leaving the other
     * slot null. Any other descriptor, including null, is logged and rejected with
     * RemoteException, so exactly one slot is set when the constructor succeeds.
     */
    public AppHelper(IBinder iBinder) throws RemoteException {
        kind = 7;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.first = new Messenger(iBinder);
            this.second = null;
            return;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.second = new messaging.CompatMessenger(iBinder);
            this.first = null;
            return;
        }
        String valueOf = String.valueOf(interfaceDescriptor);
        Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
        throw new RemoteException();
    }

    /**
     * Passes the context in first, the string in second and url to AdUtil.handleUrl, and always
     * reports true.
     */
    @Override
    public boolean zza(String url) {
        MainHandler handler = AdUtil.handler;
        AdUtil util = ads.AdServices.instance.util;
        AdUtil.handleUrl((Context) this.first, (String) this.second, url);
        return true;
    }

    /**
     * Kind 6 keeps the database in first and, in second, the EntityAdapter that insertTags uses
     * for every row.
     */
    public AppHelper(WorkDatabase_Impl workDatabase) {
        this.kind = 6;
        this.first = workDatabase;
        this.second = new work.EntityAdapter(workDatabase, 6);
        new work.SqlStatement(workDatabase, 10);
    }

    /**
     * Kind 4 leaves both slots null. Kind 8 gets a fresh FrameInfo with no animated value yet.
     * Every other kind gets a new monitor object and an empty LinkedHashMap, which is the setup
     * containsId, removeWork, takeWorkSpecItems and getOrCreateWork expect.
     */
    public AppHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                return;
            case 8:
                this.first = new animvalue.FrameInfo<>();
                this.second = null;
                return;
            default:
                this.first = new Object();
                this.second = new LinkedHashMap<>();
                return;
        }
    }

    public AppHelper(animation.AnimatedValue value) {
        this.kind = 8;
        this.first = new animvalue.FrameInfo<>();
        this.second = value;
    }

    /**
     * Kind 9 for getVolleyCacheDir; second starts null, so the directory is built on the first
     * request.
     */
    public AppHelper(Context context) {
        this.kind = 9;
        this.first = context;
        this.second = null;
    }

}
