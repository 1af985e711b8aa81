/*
 * Checks small Android listener and callable classes by calling each one directly with the
 * arguments the platform would pass. The classes are debug-menu click listeners that dismiss the
 * dialog or store a gesture choice, a preference listener, a screen-on receiver that sets a shared
 * interactive flag, and TaskCallable in its signal and upload-service forms. Each check then
 * inspects the dialog, counter or static state the listener changes.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.zzdwj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import measurement.MeasurementHost;
import measurement.Scheduler;
import measurement.ServiceBinder;
import measurement.WorkerComponent;
import startup.AppState;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Shows a real dialog over a new activity, because the listeners are checked by whether they
     * dismiss it.
     */
    private DebugMenuDialog menu() {
        Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        return new DebugMenuDialog(dialog);
    }

    @Test
    public void debugMenuChoices() {
        DebugMenuDialog menu = menu();
        // -2 is the dialog's negative button, and clicking it closes the menu.
        new ActionClickListener(menu).onClick(null, -2);
        assertFalse(menu.dialog.isShowing());
        AtomicInteger selected = new AtomicInteger(0);
        // A choice click stores the index it receives.
        new ChoiceClickListener(selected).onClick(null, 2);
        assertEquals(2, selected.get());
        menu = menu();
        GestureChoiceListener gesture = new GestureChoiceListener(menu, selected, 2, 1, 2);
        menu.gestureHandler.gesture = zzdwj.NONE;
        // With the stored choice 0, the positive button (-1) keeps the gesture at NONE and
        // dismisses the menu.
        gesture.onClick(null, -1);
        assertEquals(zzdwj.NONE, menu.gestureHandler.gesture);
        assertFalse(menu.dialog.isShowing());
        selected.set(1);
        gesture.onClick(null, -1);
        assertEquals(zzdwj.SHAKE, menu.gestureHandler.gesture);
        // With the same choice 1, the result depends on the three numbers given to the listener,
        // here FLICK and then NONE.
        new GestureChoiceListener(menu, selected, 0, 3, 1).onClick(null, -1);
        assertEquals(zzdwj.FLICK, menu.gestureHandler.gesture);
        new GestureChoiceListener(menu, selected, 0, 3, 4).onClick(null, -1);
        assertEquals(zzdwj.NONE, menu.gestureHandler.gesture);
    }

    @Test
    public void settingChangeAndBroadcastRefresh() {
        AdUtil util = new AdUtil();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("gad_idless", 1).putString("other", "x").commit();
        new SettingsChangeListener(util, context, "gad_idless").onSharedPreferenceChanged(null, "other");
        // After a change to an unrelated key, the cached value still matches the stored gad_idless
        // value of 1.
        assertEquals(1, util.cachedValue.get());
        // Clears the static flag first, so only the screen-on broadcast can set it.
        AppState.interactive = false;
        new ActionReceiver().onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(AppState.interactive);
    }

    @Test
    public void taskCallableKinds() throws Exception {
        assertEquals("signals", new TaskCallable((signals.SignalSource) () -> "signals", 1).call());
        MeasurementHost host = new MeasurementHost();
        TaskCallable call = new TaskCallable(new ServiceBinder(host), new measurement.RequestInfo(), "id");
        // The upload form throws until the host has both a scheduler and a worker, with a
        // different message for each missing part; even with both it throws, because it runs on
        // the client.
        assertThrows(IllegalStateException.class, call::call);
        host.scheduler = new Scheduler();
        assertEquals("Upload Component not created", assertThrows(IllegalStateException.class, call::call).getMessage());
        host.worker = new WorkerComponent();
        assertEquals("Unexpected call on client side", assertThrows(IllegalStateException.class, call::call).getMessage());
    }
}
