/*
 * Callable whose kind picks what it does with target. Kind 0 loads the target Uri through
 * AdUtil.loadUri, and kind 1 returns the target signal source's view signals. Any other kind
 * readies the target service binder's host, verifies its worker and then throws. The
 * three-argument constructor produces kind 2, which takes that throwing path.
 */
package app.util;

import android.net.Uri;

import java.util.concurrent.Callable;

import measurement.ServiceCore;
import measurement.WorkerComponent;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        final Object o = target;
        switch (kind) {
            case 0: {
                MainHandler handler = AdUtil.handler;
                AdUtil util = ads.AdServices.instance.util;
                return AdUtil.loadUri((Uri) o);
            }

            case 1:
                return ((signals.SignalSource) o).getViewSignals();

            default:
                // This path never returns a value: after ensureReady, requireInitialized and
                // verify it always throws IllegalStateException, unless one of those calls throws
                // first.
                measurement.ServiceBinder binder = (measurement.ServiceBinder) o;
                binder.host.ensureReady();
                WorkerComponent component = binder.host.worker;
                ServiceCore.requireInitialized(component);
                component.verify();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    public TaskCallable(measurement.ServiceBinder target, measurement.RequestInfo info, String value) {
        this.kind = 2;
        this.target = target;
    }
}
