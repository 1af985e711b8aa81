package app.bookmarks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.gallato.exampractice.MainActivity;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.tasks.Tasks;
import com.google.protobuf.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import B5.a_2;
import B5.b_2;
import O4.X_2;
import g5.D_2;
import g5.K_2;
import g5.L_2;
import k5.CampaignMetadata;
import z2.T0_2;

@RunWith(RobolectricTestRunner.class)
public class CompositeCallbackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final m2.EventStore events = new m2.EventStore();
    private final ArrayList<Object> seen = new ArrayList<>();

    @Test
    public void consentSuccessStartsAdsAtOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        T0_2.c().c = false;
        T0_2.c().d = false;
        AdsInitializer ads = new AdsInitializer(activity);
        new CompositeCallback(0, ads, zzc.zza(activity).zzb()).onConsentInfoUpdateSuccess();
        assertTrue(ads.initStarted.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(T0_2.c().d);
    }

    @Test
    public void impressionsClearedAndRateLimitCounted() throws Exception {
        w_2.a_2 builder = b_2.H();
        b_2.E((b_2) builder.b, new a_2("a", 1));
        b_2.E((b_2) builder.b, new a_2("b", 2));
        g5.t_2 store = new g5.t_2(new g5.G_2(context, "impressions"));
        n6.d_2 write = (n6.d_2) new CompositeCallback(6, store, new HashSet<>(Arrays.asList("a"))).apply(builder.i());
        File file = context.getFileStreamPath("impressions");
        assertFalse(file.exists());
        write.call();
        b_2 kept = (b_2) store.b.value;
        assertEquals("[b@2]", kept.F().toString());
        assertArrayEquals(kept.e(), Files.readAllBytes(file.toPath()));
        new CompositeCallback(7, store, builder.b).run();
        assertSame(builder.b, store.b.value);
        K_2 count = new K_2();
        K_2.E(count, 2);
        L_2 limits = new L_2();
        limits.limits.put("k", count);
        L_2 counted = (L_2) new CompositeCallback(1, limits, new k5.m_2("k")).apply(count);
        assertEquals(3, counted.limits.get("k").J());
        assertEquals(2, count.J());
        g5.P_2 limiter = new g5.P_2();
        new CompositeCallback(1, limiter, counted).run();
        assertSame(counted, limiter.c.value);
    }

    static class Lru implements O4.o_2 {
        long size = 104857600L;
        List<X_2> targets = new ArrayList<>();
        List<Long> docs = new ArrayList<>(Arrays.asList(0L));
        List<Long> bounds = new ArrayList<>();

        public long g() {
            return size;
        }

        public long b() {
            return targets.size() + docs.size();
        }

        public void k(Consumer<X_2> c) {
            targets.forEach(c);
        }

        public void e(Consumer<Long> c) {
            docs.forEach(c);
        }

        public int c(long upper, SparseArray<X_2> active) {
            bounds.add(upper);
            int before = targets.size();
            targets.removeIf(t -> t.sequenceNumber <= upper && active.get(t.targetId) == null);
            return before - targets.size();
        }

        public int f(long upper) {
            int before = docs.size();
            docs.removeIf(s -> s <= upper);
            return before - docs.size();
        }
    }

    @Test
    public void cacheCollectedOnlyFromThreshold() {
        Lru lru = new Lru();
        for (int i = 1; i < 30; i++) {
            lru.targets.add(new X_2(i, i));
        }
        O4.m_2 local = new O4.m_2();
        local.j.put(2, lru.targets.get(1));
        // 30 entries: the 3 oldest (0, 1, 2) set the bound; active target 2 stays
        CompositeCallback collect = new CompositeCallback(0, local, new O4.r_2(lru, new O4.r_2.b_2()));
        lru.size--;
        collect.get();
        assertTrue(lru.bounds.isEmpty());
        lru.size++;
        assertNotNull(collect.get());
        assertEquals(Arrays.asList(2L), lru.bounds);
        assertEquals(28, lru.targets.size());
        assertTrue(lru.docs.isEmpty());
        lru.targets.subList(5, 28).clear();
        collect.get();
        assertEquals(Arrays.asList(2L, -1L), lru.bounds);
        assertEquals(5, lru.targets.size());
    }

    @Test
    public void animatorCancelEndsIt() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        animator.start();
        new CompositeCallback(0, animator, new androidx.fragment.app.SpecialEffectsController.Operation()).onCancel();
        assertFalse(animator.isStarted());
        assertEquals(1f, animator.getAnimatedValue());
    }

    @Test
    public void displaysOneMessageAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Y4.a_2 controller = new Y4.a_2();
        k5.h first = new k5.h(new CampaignMetadata("c1", false));
        CompositeCallback display = new CompositeCallback(0, controller, activity);
        display.displayMessage(first, null);
        display.displayMessage(new k5.h(new CampaignMetadata("c2", false)), null);
        assertSame(first, controller.m);
        assertSame(activity, controller.shownOn);
    }

    @Test
    public void fanOutFactoryThenAndPendingCheck() {
        l5.a_2.a_3 listener = seen::add;
        l5.b_2 event = new l5.b_2();
        new CompositeCallback(0, listener, listener).e(event);
        assertEquals(Arrays.asList(event, event), seen);
        y4.r_2 container = new y4.r_2();
        container.components.put(Context.class, context);
        v5.a_2 version = (v5.a_2) new CompositeCallback(0, "fire-iam", (v5.e_2.a_2) Context::getPackageName).f(container);
        assertEquals("fire-iam", version.libraryName);
        assertEquals(context.getPackageName(), version.version);
        S4.s_2 calls = new S4.s_2(new S5.c_2());
        S5.Q_2 method = new S5.Q_2("Firestore/Listen");
        S5.ClientCall call = (S5.ClientCall) ((com.google.android.gms.tasks.Task) new CompositeCallback(0, calls, method)
                .then(Tasks.forResult(new S5.L_2("firestore.googleapis.com")))).getResult();
        assertSame(method, call.method);
        assertSame(calls.c, call.options);
        g2.j_2 backend = new g2.j_2("cct");
        CompositeCallback pending = new CompositeCallback(0, new m2.i_2(events), backend);
        assertEquals(false, pending.c());
        events.persist(backend, new d2.a_2<>("x"));
        assertEquals(true, pending.c());
    }

    public static class Service extends t5.i_2 {
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void finishedTaskStopsServiceWhenLast() {
        Service service = Robolectric.buildService(Service.class).create().get();
        service.runningTasks = 2;
        CompositeCallback done = new CompositeCallback(0, service, new Intent());
        done.onComplete(Tasks.forResult(null));
        assertFalse(shadowOf(service).isStoppedBySelf());
        done.onComplete(Tasks.forResult(null));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private D_2 metrics() {
        g5.j_2 registry = new g5.j_2(Runnable::run);
        registry.c.put("l", seen::add);
        return new D_2(new B4.a_2(new g2.t_2(new g2.j_2("fiam"), events)), new g5.InstallationIdSource(), registry, Runnable::run);
    }

    private String sent(int index) {
        return new String((byte[]) events.pending.get("fiam").get(index).payload, StandardCharsets.ISO_8859_1);
    }

    @Test
    public void impressionAndDismissEventsSent() {
        D_2 metrics = metrics();
        k5.h message = new k5.h(new CampaignMetadata("c1", false));
        new CompositeCallback(0, metrics, message).onSuccess("inst-1");
        assertTrue(sent(0).contains("c1") && sent(0).contains("inst-1") && sent(0).contains("\u0020\u0001"));
        new CompositeCallback(5, new g5.o_2(metrics, message), W4.n_2.a_2.CLICK).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent(1).contains("\u0028\u0002"));
        assertEquals(Arrays.asList("fiam_dismiss:c1"), metrics.analyticsEvents);
        k5.h test = new k5.h(new CampaignMetadata("t1", true));
        new CompositeCallback(5, new g5.o_2(metrics, test), W4.n_2.a_2.CLICK).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.pending.get("fiam").size());
        assertEquals(Arrays.asList(message, test), seen);
    }
}
