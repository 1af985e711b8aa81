/*
 * Exercises AppHelper, whose constructors each build a different helper: a lock on a fixed lock
 * file, a work-tag store over a WorkDatabase, a token map keyed by WorkId, cache-directory and
 * keyframe lookups, a settings reader, an event logger with a fallback warning, a browser
 * launcher, a messenger chosen by binder descriptor, and an observer relay. Each test builds one
 * helper through its own constructor and checks it only through that helper's methods, with
 * Robolectric supplying the context, package manager and log. The fields first and second hold
 * different objects for each constructor, so every test casts them to the type its helper stores.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.RecaptchaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;

import animation.AnimatedValue;
import animvalue.FrameInfo;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.SettingsStore;
import messaging.CompatMessenger;
import runner.RunToken;
import work.WorkId;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    /**
     * The Robolectric application context, whose files and cache directories the file-based
     * helpers use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileLockIsHeldUntilReleased() {
        AppHelper lock = AppHelper.createFileLock(context);
        // For the lock helper, first is the FileChannel and second the FileLock.
        assertTrue(((FileLock) lock.second).isValid());
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        // While the first lock is held, a second attempt returns null, so this call must come
        // before releaseLock; once release closes the channel, a new lock succeeds.
        assertNull(AppHelper.createFileLock(context));
        lock.releaseLock();
        assertFalse(((FileChannel) lock.first).isOpen());
        AppHelper again = AppHelper.createFileLock(context);
        assertNotNull(again);
        again.releaseLock();
    }

    @Test
    public void workTagsStoredAndReadBack() {
        AppHelper dao = new AppHelper(new WorkDatabase_Impl(context));
        dao.insertTags("w1", new LinkedHashSet<>(Arrays.asList("sync", "daily")));
        dao.insertTags("w2", new LinkedHashSet<>(Arrays.asList("upload")));
        // The order of w1's tags is not checked, so both sides are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("daily", "sync")), new HashSet<>(dao.getTagsForWorkSpec("w1")));
        assertEquals(Arrays.asList("upload"), dao.getTagsForWorkSpec("w2"));
        // A null work id reads back an empty list, but a null tag set makes insertTags throw.
        assertTrue(dao.getTagsForWorkSpec(null).isEmpty());
        assertThrows(NullPointerException.class, () -> dao.insertTags("w3", null));
    }

    @Test
    public void runTokensPerWorkId() {
        AppHelper tokens = new AppHelper(0);
        WorkId first = new WorkId("s1", 0);
        RunToken token = tokens.getOrCreateWork(first);
        // Lookup is by value, so an equal new WorkId returns the same token, while generation 1 of
        // "s1" gets its own token.
        assertSame(token, tokens.getOrCreateWork(new WorkId("s1", 0)));
        RunToken other = tokens.getOrCreateWork(new WorkId("s2", 0));
        RunToken second = tokens.getOrCreateWork(new WorkId("s1", 1));
        assertTrue(tokens.containsId(first));
        // takeWorkSpecItems removes and returns every token for the spec id, here in creation
        // order, so containsId turns false and a second take is empty.
        assertEquals(Arrays.asList(token, second), tokens.takeWorkSpecItems("s1"));
        assertFalse(tokens.containsId(first));
        assertTrue(tokens.takeWorkSpecItems("s1").isEmpty());
        // removeWork hands back the token once, then null.
        assertSame(other, tokens.removeWork(new WorkId("s2", 0)));
        assertNull(tokens.removeWork(new WorkId("s2", 0)));
    }

    @Test
    public void lookups() {
        AppHelper volley = new AppHelper(context);
        File dir = volley.getVolleyCacheDir();
        assertEquals(new File(context.getCacheDir(), "volley"), dir);
        // The directory is computed once and reused, and naming it does not create it on disk.
        assertSame(dir, volley.getVolleyCacheDir());
        assertFalse(dir.exists());
        AnimatedValue value = new AnimatedValue(5);
        AppHelper keyframe = new AppHelper(value);
        // The wrapped value comes back unchanged, and the frame details are kept in first: the
        // fourth argument becomes the end value and the sixth the interpolated progress.
        assertSame(value, keyframe.resolveValue(1, 9, "a", "b", 0.25f, 0.5f, 0.75f));
        FrameInfo info = (FrameInfo) keyframe.first;
        assertEquals("b", info.endValue);
        assertEquals(0.5f, info.interpolatedProgress, 0);
        SettingsStore store = new SettingsStore();
        store.appSettings.put("app", Map.of("k", "v"));
        // zza_3 reads from the map stored under the app name given to the constructor; an unknown
        // key or app name gives null.
        assertEquals("v", new AppHelper(0, store, "app").zza_3("k"));
        assertNull(new AppHelper(0, store, "app").zza_3("x"));
        assertNull(new AppHelper(0, store, "other").zza_3("k"));
        // With 2 as the first argument, the helper prints as database info built from the project
        // and database ids.
        assertEquals("DatabaseInfo(databaseId:DatabaseId(p, d) host:firestore.googleapis.com)",
                new AppHelper(2, new database.DatabaseRef("p", "d"), null).toString());
    }

    @Test
    public void eventLogPassesEventsAndWarnsOnRemoteError() {
        ArrayList<String> seen = new ArrayList<>();
        // The interceptor records origin, name and timestamp, and a normal call passes them
        // through unchanged.
        new AppHelper(0, (com.google.android.gms.internal.measurement.zzci) (o, n, b, t) -> seen.add(o + "/" + n + "/" + t), null)
                .logEvent("app", "open", new Bundle(), 5);
        assertEquals(Arrays.asList("app/open/5"), seen);
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        AppHelper failing = new AppHelper(0, (com.google.android.gms.internal.measurement.zzci) (o, n, b, t) -> {
            throw new RemoteException("gone");
        }, service);
        // A RemoteException from the interceptor is swallowed while the service is bare. With a
        // MeasurementHost but no logger the next call throws IllegalStateException, and with a
        // MeasurementLogger the failure is logged as a warning under the FA tag.
        failing.logEvent("app", "open", null, 5);
        service.a = new MeasurementHost();
        assertThrows(IllegalStateException.class, () -> failing.logEvent("app", "open", null, 5));
        service.a.logger = new MeasurementLogger();
        failing.logEvent("app", "open", null, 5);
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.startsWith("Event interceptor threw exception"));
    }

    /**
     * Optionally registers a browser and a custom-tabs service with the shadow package manager,
     * then completes the helper with a URI task. The activity finishes only when no browser
     * resolves, and the started intent, or null, is returned.
     */
    private Intent open(boolean browser, boolean customTabs) {
        RecaptchaActivity activity = Robolectric.buildActivity(RecaptchaActivity.class).setup().get();
        ResolveInfo info = new ResolveInfo();
        if (browser) {
            // One empty ResolveInfo serves both registrations, because only whether a match exists
            // matters.
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), info);
        }
        if (customTabs) {
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService"), info);
        }
        new AppHelper(0, activity, "event1").onComplete(Tasks.forResult(Uri.parse("https://example.com/c")));
        assertEquals(!browser, activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void browserOpenPrefersCustomTab() {
        assertNull(open(false, false));
        Intent plain = open(true, false);
        assertEquals("https://example.com/c", plain.getDataString());
        assertEquals("event1", plain.getStringExtra("com.android.browser.application_id"));
        assertFalse(plain.hasExtra("android.support.customtabs.extra.SESSION"));
        // With a custom-tabs service, the view intent gains a session extra, instant apps turned
        // on, and the no-history and new-task flags; without one, only the data and the
        // application id extra are set.
        Intent tab = open(true, true);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK, tab.getFlags());
    }

    @Test
    public void messengerByDescriptor() throws Exception {
        Binder binder = new Binder();
        // Only the descriptor matters here, so the interface itself is null.
        binder.attachInterface(null, "android.os.IMessenger");
        assertTrue(new AppHelper(binder).first instanceof Messenger);
        binder.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        AppHelper compat = new AppHelper(binder);
        // For the compat descriptor, the platform Messenger slot stays null and second wraps the
        // same binder; any other descriptor makes construction throw RemoteException.
        assertNull(compat.first);
        assertSame(binder, ((CompatMessenger) compat.second).binder);
        binder.attachInterface(null, "other");
        assertThrows(RemoteException.class, () -> new AppHelper(binder));
    }

    @Test
    public void observerRelays() {
        ArrayList<Object> got = new ArrayList<>();
        operators.CreateSource.Emitter emitter = new operators.CreateSource.Emitter();
        AppHelper relay = new AppHelper(0, emitter, new reactive.ResultObserver() {
            public void onSubscribe(disposable.Handle h) {
            }

            public void onSuccess(Object v) {
                got.add(v);
            }

            public void onError(Throwable e) {
                got.add(e.getMessage());
            }
        });
        relay.onSuccess("ok");
        relay.onError(new Exception("bad"));
        assertEquals(Arrays.asList("ok", "bad"), got);
        // onSubscribe hands the handle to the emitter, so disposing the emitter runs it and adds
        // the third entry.
        relay.onSubscribe(() -> got.add("disposed"));
        emitter.dispose();
        assertEquals("disposed", got.get(2));
    }
}
