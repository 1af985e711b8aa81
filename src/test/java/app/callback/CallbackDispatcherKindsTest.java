/*
 * Exercises CallbackDispatcher's constructor forms, each of which wraps a different target and
 * gives the class a different role. The roles are a main-thread handler, a percent formatter,
 * null-checked holders, a scheduler thread check, network and token callbacks, ad timing and
 * response forwarding, and overlay event routing. Each test builds the dispatcher around an object
 * from another package, calls it, and reads that object's public fields to see the effect.
 * Main-looper work runs only when the test idles Robolectric's shadow looper, which lets timing
 * and ordering be checked exactly.
 */
package app.callback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzfsf;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import appcheck.TokenResult;
import measurement.MeasurementHost;
import measurement.NetworkClient;
import measurement.Scheduler;
import overlay.OverlayController;
import requests.AdRequestHandler;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherKindsTest {

    @Test
    public void mainHandlerPostsAndRemoves() {
        ArrayList<String> ran = new ArrayList<>();
        // The int-only form yields a Handler bound to the main looper as its target.
        CallbackDispatcher handler = new CallbackDispatcher(1);
        assertSame(Looper.getMainLooper(), ((Handler) handler.target).getLooper());
        Runnable dropped = () -> ran.add("dropped");
        handler.postDelayed(() -> ran.add("kept"), 100);
        handler.postDelayed(dropped, 50);
        // Removing the 50 ms callback before the clock moves means only the 100 ms one may run.
        handler.removeCallback(dropped);
        // Idling 99 ms stops one millisecond short of the kept callback's delay, so nothing has
        // run until the next millisecond passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("kept"), ran);
    }

    @Test
    public void valuesAndServiceContextGetters() {
        // The casts pick the Executor and String overloads; both reject null with
        // NullPointerException.
        assertEquals("object must not be null", assertThrows(NullPointerException.class, () -> new CallbackDispatcher((Executor) null)).getMessage());
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher((String) null));
        // The DecimalFormat form formats the number and appends a space and percent sign, so 12.5
        // becomes 12.5 %.
        assertEquals("12.5 %", new CallbackDispatcher(new DecimalFormat("0.0"), 0).format(12.5f));
        CallbackDispatcher context = new CallbackDispatcher("id");
        // A dispatcher built only from an id still throws NullPointerException from getConfig.
        assertThrows(NullPointerException.class, context::getConfig);
    }

    @Test
    public void schedulerCheckAndNetworkResult() throws Exception {
        MeasurementHost host = new MeasurementHost();
        CallbackDispatcher check = new CallbackDispatcher(host);
        // Without a scheduler on the host the check throws; once this thread assigns one, it
        // passes.
        assertThrows(IllegalStateException.class, check::checkScheduler);
        host.scheduler = new Scheduler();
        check.checkScheduler();
        // A scheduler created on another thread makes the same check fail with the worker-thread
        // message.
        Thread other = new Thread(() -> host.scheduler = new Scheduler());
        other.start();
        other.join();
        assertEquals("Call expected from worker thread", assertThrows(IllegalStateException.class, check::checkScheduler).getMessage());
        NetworkClient client = new NetworkClient();
        CallbackDispatcher result = new CallbackDispatcher(client, 0);
        // Only the 200 response is stored in the client's configs; the 500 one with the same body
        // is dropped.
        result.onNetworkResult("a", 200, null, new byte[] {1}, null);
        result.onNetworkResult("b", 500, null, new byte[] {1}, null);
        assertEquals(Arrays.asList("a"), new ArrayList<>(client.configs.keySet()));
    }

    @Test
    public void recaptchaUriGetsTokenFragment() {
        Uri uri = Uri.parse("https://example.com/recaptcha?x=1");
        CallbackDispatcher then = new CallbackDispatcher(uri, 0);
        // A successful token task adds the token as the fac fragment while the existing query
        // parameter survives.
        Uri withToken = (Uri) then.then(Tasks.forResult(new TokenResult("abc", null)));
        assertEquals("fac=abc", withToken.getFragment());
        assertEquals("1", withToken.getQueryParameter("x"));
        // A token result carrying an error still yields a fragment, with the literal text null,
        // while a failed task returns the original URI unchanged.
        assertEquals("fac=null", ((Uri) then.then(Tasks.forResult(new TokenResult(null, new Exception("no"))))).getFragment());
        assertEquals(uri, then.then(Tasks.forException(new Exception("down"))));
    }

    @Test
    public void adTimingAndResponse() throws Exception {
        AdRequestHandler requests = new AdRequestHandler();
        CallbackDispatcher timing = new CallbackDispatcher(requests, 0);
        // The start time is 250 ms in the past, so the recorded elapsed time must be at least
        // that; the upper bound allows a second of scheduling delay.
        timing.zza(3, System.currentTimeMillis() - 250);
        assertEquals(3, requests.tracker.code);
        assertTrue(requests.tracker.elapsedMillis >= 250 && requests.tracker.elapsedMillis < 1250);
        // zzb records its reason string, and a start of now keeps the elapsed time under a second.
        timing.zzb(4, System.currentTimeMillis(), "timeout");
        assertEquals("timeout", requests.tracker.reason);
        assertTrue(requests.tracker.elapsedMillis < 1000);
        zzccf future = new zzccf();
        zzanj response = new zzanj(200, new byte[0]);
        // The future form completes the future with the very response object passed in.
        new CallbackDispatcher(future, 0).zza(response);
        assertSame(response, future.get());
    }

    @Test
    public void overlayCodes() {
        OverlayController overlay = new OverlayController();
        CallbackDispatcher events = new CallbackDispatcher(overlay, 0);
        // This code stores the event's token on the controller at once.
        events.zza(new zzfsf(8152, "tok"));
        assertEquals("tok", overlay.token);
        for (int code : new int[] {8153, 8154, 8155, 8161}) {
            events.zza(new zzfsf(code, ""));
        }
        // These codes post their callbacks to the main looper, so nothing is recorded until it
        // idles; the failure event carries its code as the error value.
        assertTrue(overlay.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}",
                "onLMDOverlayFailedToOpen{error=8161}"), overlay.events);
        // The static flag is on only for this call and reset after it so later tests see the
        // default; with it on, code 8160 leaves the token unchanged.
        zzbdc.zzkD.value = true;
        events.zza(new zzfsf(8160, "other"));
        zzbdc.zzkD.value = false;
        assertEquals("tok", overlay.token);
        overlay.session = new Object();
        overlay.showing = true;
        // This code clears the token and session and marks the overlay as not showing.
        events.zza(new zzfsf(8157, "new"));
        assertNull(overlay.token);
        assertNull(overlay.session);
        assertFalse(overlay.showing);
    }
}
