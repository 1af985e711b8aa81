/*
 * Bundles twelve callback interfaces into one class. Each interface method casts owner and
 * argument to the types it needs and acts on them, and only apply and run also branch on kind. An
 * instance is therefore usable only through the method whose casts match the values it was built
 * with; any other call fails with a ClassCastException. Calls share no state beyond the three
 * final fields, which the constructor sets once.
 */
package app.bookmarks;

import util.Logger;
import util.Supplier;

import O4.X_2;

import S5.Q_2;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.z_2;
import com.gallato.exampractice.MainActivity;

import g5.D_2;
import g5.G_2;
import g5.K_2;
import g5.L_2;
import g5.P_2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

/** Shared callback whose behaviour is picked by {@code kind}; {@code owner} and {@code argument} are the values it works on. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class CompositeCallback
      implements ConsentInformation.OnConsentInfoUpdateSuccessListener, Supplier, Continuation, FirebaseInAppMessagingDisplay, CancellationSignal.OnCancelListener, i6.a_2,
                 i6.c_2, OnSuccessListener, o2.b_2.a_2, OnCompleteListener, y4.c_2, l5.a_2.a_3 {
    // Selects the branch in apply and run: 6 in apply, and 5 or 7 in run. Every other value takes
    // the default branch, and all other methods ignore it.
    public final int    kind;
    // Receiver of the work; its expected type depends on which method is called.
    public final Object owner;
    // Second input, cast per method like owner: a HashSet of keys in apply kind 6, an Activity in
    // displayMessage, an Intent in onComplete.
    public final Object argument;

    public CompositeCallback(final int kind, final Object owner, final Object argument) {
        this.kind     = kind;
        this.owner    = owner;
        this.argument = argument;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 6:
                {
                    final B5.b_2 existingImpressions = (B5.b_2) input;
                    final g5.t_2 impressionStore = (g5.t_2) owner;
                    h3.a_2.o("Existing impressions: " + existingImpressions.toString());
                    final com.google.protobuf.w_2.a_2 clearedBuilder = B5.b_2.H();
                    // Keeps only impressions whose key is absent from the argument set, in their
                    // original order. With keys a, b, c and argument {b}, the new list holds a and
                    // c.
                    for (B5.a_2 impression : (z_2.d_2<B5.a_2>) existingImpressions.F()) {
                        final String impressionKey = impression.G();
                        if (!((HashSet) argument).contains(impressionKey)) {
                            clearedBuilder.k();
                            B5.b_2.E((B5.b_2) clearedBuilder.b, impression);
                        }
                    }
                    final com.google.protobuf.w_2 clearedList = (B5.b_2) clearedBuilder.i();
                    h3.a_2.o("New cleared impression list: " + clearedList.toString());
                    final G_2 storage = impressionStore.a;
                    final U0.e_2 writeAction = new U0.e_2(1, storage, clearedList);
                    // The write action carries the cleared list to storage. The value returned is
                    // whatever d yields when given a step built from impressionStore and the same
                    // list.
                    return new n6.d_2(writeAction).d(new O4.l_2(5, impressionStore, clearedList));
                }
            default:
                {
                    final K_2 current = (K_2) input;
                    final com.google.protobuf.w_2.a_2 impressions = K_2.L(current);
                    impressions.k();
                    K_2.F((K_2) impressions.b);
                    // Copies the current impressions, applies F to the copy, and stores a count
                    // one above current.J(): a count of 4 becomes 5.
                    final long currentCount = current.J() + 1L;
                    impressions.k();
                    K_2.E((K_2) impressions.b, currentCount);
                    final K_2 updatedImpressions = (K_2) impressions.i();
                    // The updated impressions are stored in a builder made from owner, under the
                    // key taken from argument. The built L_2 is returned.
                    final com.google.protobuf.w_2.a_2 builder = L_2.H((L_2) owner);
                    final String key = ((k5.m_2) argument).b();
                    builder.k();
                    L_2.E((L_2) builder.b).put(key, updatedImpressions);
                    return (L_2) builder.i();
                }
        }
    }

    @Override
    public Object c() {
        // Hands argument to owner.c.x and returns its result unchanged.
        return ((m2.i_2) owner).c.x((g2.j_2) argument);
    }

    @Override
    public void onCancel() {
        // Ends the animator at once. The operation is read only for the verbose log, which prints
        // when FragmentManager logging at level 2 is enabled.
        final SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) argument;
        ((Animator) owner).end();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void displayMessage(k5.h inAppMessage, W4.n_2 callbacks) {
        final Y4.a_2 controller = (Y4.a_2) owner;
        // Only one message is taken at a time. While controller.m holds a message, any new one is
        // logged and dropped. Otherwise the message and its callbacks are stored first, and then c
        // is called with the activity.
        if (controller.m == null) {
            controller.m = inAppMessage;
            controller.n = callbacks;
            controller.c((Activity) argument);
            return;
        }
        c6.c_2.v("Active FIAM exists. Skipping trigger");
    }

    // Forwards each event to owner first and then to argument.
    @Override
    public void e(final l5.b_2 event) {
        ((l5.a_2.a_3) owner).e(event);
        ((l5.a_2.a_3) argument).e(event);
    }

    @Override
    public Object f(final y4.r_2 container) {
        // Reads the Context from container and lets argument derive a session string from it. The
        // result pairs that string with owner, cast to a String.
        final Context context = container.a(Context.class);
        final String sessionString = ((v5.e_2.a_2) argument).c(context);
        return new v5.a_2((String) owner, sessionString);
    }

    @Override
    public Object get() {
        // Runs one collection pass over delegate. The pass is skipped when g() reports less than
        // 104857600, that is 100 × 1024 × 1024.
        final SparseArray<X_2> activeTargets = ((O4.m_2) owner).j;
        final O4.r_2 collector = (O4.r_2) argument;
        final O4.r_2.b_2 params = collector.b;
        final Object delegate = collector.a;
        final long cacheSize = ((O4.o_2) delegate).g();
        if (cacheSize < 104857600L) {
            Logger.debug("LruGarbageCollector",
                    "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold 104857600");
            return new O4.r_2.c_2();
        }
        final long startTime = System.currentTimeMillis();
        // Takes 10 percent of delegate.b(), truncated. A b() of 25000 gives 2500, which is then
        // capped to 1000; a b() of 5 gives 0, which skips the search.
        int sequenceNumbersToCollect = (int) (10 / 100.0F * ((O4.o_2) delegate).b());
        if (sequenceNumbersToCollect > 1000) {
            Logger.debug("LruGarbageCollector",
                    "Capping sequence numbers to collect down to the maximum of 1000 from " + sequenceNumbersToCollect);
            sequenceNumbersToCollect = 1000;
        }
        final long countedTime = System.currentTimeMillis();
        final long upperBound;
        // With nothing to collect, the bound is -1. Otherwise a buffer sized to the count is
        // passed first to k and then to e, and the head of its queue becomes the bound.
        if (sequenceNumbersToCollect == 0) {
            upperBound = -1L;
        } else {
            final O4.r_2.d_2 buffer = new O4.r_2.d_2(sequenceNumbersToCollect);
            ((O4.o_2) delegate).k(new O4.p_2(buffer, 0));
            ((O4.o_2) delegate).e(new O4.q_2(buffer, 0));
            upperBound = buffer.a.peek().longValue();
        }
        final long determinedTime = System.currentTimeMillis();
        // Targets up to the bound are removed first, with activeTargets passed along, and then
        // documents up to the same bound. Each phase is timed.
        final int removedTargets = ((O4.o_2) delegate).c(upperBound, activeTargets);
        final long removedTargetsTime = System.currentTimeMillis();
        final int removedDocuments = ((O4.o_2) delegate).f(upperBound);
        final long endTime = System.currentTimeMillis();
        // The report lists the counting, search, target and document times, then the total. The
        // skip path and the full pass both return a new O4.r_2.c_2.
        final StringBuilder report = new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "
                + (countedTime - startTime) + "ms\n");
        final Locale locale = Locale.ROOT;
        Logger.debug("LruGarbageCollector",
                new StringBuilder(new StringBuilder(new StringBuilder(report.append("\tDetermined least recently used " + sequenceNumbersToCollect
                + " sequence numbers in " + (determinedTime - countedTime) + "ms\n").toString())
                .append("\tRemoved " + removedTargets + " targets in " + (removedTargetsTime - determinedTime) + "ms\n")
                .toString())
                .append("\tRemoved " + removedDocuments + " documents in " + (endTime - removedTargetsTime) + "ms\n")
                .toString()).append("Total Duration: " + (endTime - startTime) + "ms").toString());
        return new O4.r_2.c_2();
    }

    // Ignores the task's outcome and passes the Intent in argument to owner.a once the task
    // completes.
    @Override
    public void onComplete(final Task task) {
        ((t5.i_2) owner).a((Intent) argument);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        final AdsInitializer adsInitializer = (AdsInitializer) owner;
        final ConsentCheckListener consentCheck = new ConsentCheckListener(adsInitializer, (zzl) argument);
        final ConsentForm.OnConsentFormDismissedListener formListener = consentCheck;
        final MainActivity activity = adsInitializer.activity;
        // If ads can already be requested, the consent check runs at once with a null error.
        // Otherwise a form is loaded for the activity, and the same check runs when that form is
        // dismissed.
        if (zzc.zza(activity).zzb().canRequestAds()) {
            consentCheck.onConsentFormDismissed(null);
            return;
        }
        final zzbq formLoader = zzc.zza(activity).zzc();
        zzct.zza();
        formLoader.zzb(new zzbg(activity, consentCheck), formListener::onConsentFormDismissed);
    }

    @Override
    public void onSuccess(final Object token) {
        // Builds an impression event for the message in argument, using the token, and marks it as
        // IMPRESSION_EVENT_TYPE. The event is serialized to bytes, wrapped in a d2.a_2 and handed
        // to eventSerializer.b.
        final String       registrationToken  = (String) token;
        final W4.i_2 impressionEvent = W4.i_2.IMPRESSION_EVENT_TYPE;
        final k5.h message  = (k5.h) argument;
        final D_2   impressionBuilder = (D_2) owner;
        final com.google.protobuf.w_2.a_2 eventBuilder = impressionBuilder.a(message, registrationToken);
        eventBuilder.k();
        W4.a_2.F((W4.a_2) eventBuilder.b, impressionEvent);
        final byte[] eventBytes = ((W4.a_2) eventBuilder.i()).e();
        final B4.a_2 eventSerializer = impressionBuilder.a;
        final d2.a_2 eventDtoBuilder = new d2.a_2<>(eventBytes);
        ((g2.t_2) (d2.f_2) eventSerializer.b).a(eventDtoBuilder);
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                {
                    final g5.o_2 display = (g5.o_2) owner;
                    final D_2 impressionListener = display.f;
                    final k5.h inAppMessage = display.h;
                    // When inAppMessage.b.a is false, a dismiss listener is attached on executor g
                    // to the task from impressionListener.c.b(), and the dismiss is reported as
                    // fiam_dismiss. In either case every registered listener is then notified
                    // through listenerRegistry.a.
                    if (!inAppMessage.b.a) {
                        final Task task = impressionListener.c.b();
                        final S4.m_2 dismissListener = new S4.m_2(impressionListener, inAppMessage, (W4.n_2.a_2) argument, 1);
                        task.addOnSuccessListener(impressionListener.g, dismissListener);
                        impressionListener.c(inAppMessage, "fiam_dismiss", false);
                    }
                    final g5.j_2 listenerRegistry = impressionListener.f;
                    for (g5.j_2.b_2 listener : (Collection<g5.j_2.b_2>) listenerRegistry.c.values()) {
                        final G0.d_2 notification = new G0.d_2(listener, inAppMessage);
                        listenerRegistry.a.execute(notification);
                    }
                    return;
                }
            case 7:
                {
                    final B5.b_2 impressionListUsed = (B5.b_2) argument;
                    final g5.t_2 impressionStore = (g5.t_2) owner;
                    // Stores the used impression list in impressionStore.b after passing it
                    // through d6.i_2.b.
                    impressionStore.b = d6.i_2.b(impressionListUsed);
                    return;
                }
            default:
                {
                    final P_2 impressionStore = (P_2) owner;
                    // Same pattern for a P_2 store: its c field takes the L_2 in argument, passed
                    // through d6.i_2.b.
                    impressionStore.c = d6.i_2.b((L_2) argument);
                    return;
                }
        }
    }

    @Override
    public Object then(final Task task) {
        final S4.s_2 source = (S4.s_2) owner;
        // getResult throws if the task failed, so a value is produced only on success. That value
        // is the result of g, given argument and source.c, wrapped in an already completed task.
        final S5.d_2 result = (S5.L_2) task.getResult();
        final S5.c_2 options = source.c;
        return Tasks.forResult(result.g((Q_2) argument, options));
    }
}
