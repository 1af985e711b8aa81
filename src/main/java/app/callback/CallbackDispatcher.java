/*
 * Adapts one object to many callback interfaces: a constructor stores an integer type and a
 * target, and each callback method casts the target to the class it needs and forwards the call to
 * it. Only onComplete and onFailure read the type; the other methods ignore it, so a method that
 * casts the target works only when the target has the class it casts to, and otherwise throws
 * ClassCastException on its first call. The int constructor, postDelayed and removeCallback form
 * one path onto the main looper. parseStream works with a TaggedDispatcher target to parse and
 * cache animation files, and the remaining methods relay task, network, token and overlay results.
 */
package app.callback;

import overlay.OverlayEventTask;
import overlay.OverlayController;

import ads.AdShowCallback;
import adsclient.AdConfig;
import animation.CompositionParser;
import animation.ParseResult;
import appcheck.TokenResult;
import auth.AuthLogger;
import auth.AuthSession;
import app.cache.QuizCallback;
import com.github.mikephil.charting.formatter.ValueFormatter;
import handlers.HandlerFactory;
import logging.Logger;
import adstate.AdManager;
import providers.ValueProvider;
import requests.AdRequestHandler;
import timing.Clock;
import com.gallato.exampractice.BookmarkActivity.BookmarkFailure;
import com.gallato.exampractice.ForgetPasswordActivity;
import com.gallato.exampractice.LoginActivity;
import com.gallato.exampractice.test.TestActivity.TestFailure;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.account.AccountFragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzfow;
import com.google.android.gms.internal.ads.zzfsf;
import com.google.android.gms.internal.ads.zzfsg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.ZipInputStream;

import measurement.Config;
import measurement.MeasurementHost;
import measurement.Monitor;
import measurement.NetworkClient;
import measurement.NetworkListener;
import measurement.Scheduler;
import measurement.ServiceContext;

// Shared listener whose behaviour depends on the type it was created with.
public class CallbackDispatcher implements zzfsg, zzane, 
        OnCompleteListener,
        OnFailureListener,
        ValueProvider,
        ValueFormatter,
        NetworkListener,
        ServiceContext,
        Continuation,
        zzfow {

    /**
     * Selects the branch in onComplete (3 against any other value) and in onFailure (8 to 12
     * against any other value); it is fixed once a constructor sets it.
     */
    public final int type;

    /**
     * Holds a different class depending on how the dispatcher was built: a Handler for postDelayed
     * and removeCallback, a DecimalFormat for format, a TaggedDispatcher for parseStream, a Uri
     * for then, and so on. It is not final, so it can be replaced after construction.
     */
    public Object target;

    /**
     * Checks neither argument, so a null target is stored as is; a method that casts it and then
     * calls on it throws NullPointerException, and getExecutor returns null.
     */
    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onValue(Object value){}

    @Override
    public Object getExecutor() {
        // Meant for the Executor stored by the type 14 constructor.
        return ((Executor) target);
    }

    @Override
    public String format(float value) {
        // Formats with the target's own pattern and then appends a space and a percent sign; with
        // a "0.0" pattern, 12.34f becomes "12.3 %".
        return ((DecimalFormat) target).format(value) + " %";
    }

    /**
     * Drops runnables still pending on the Handler target, such as those queued by postDelayed;
     * one that is already running is not stopped.
     */
    public void removeCallback(Runnable runnable) {
        ((Handler) target).removeCallbacks(runnable);
    }

    /**
     * Reads the scheduler from the host stored by the type 18 constructor and passes it to
     * MeasurementHost.verify before check is called on it, so the verify step always comes first.
     */
    public void checkScheduler() {
        MeasurementHost host = (MeasurementHost) target;
        Scheduler scheduler = host.scheduler;
        
        MeasurementHost.verify(scheduler);
        scheduler.check();
    }
    
    @Override
    public Config getConfig() {
        throw new NullPointerException();
    }

    /**
     * Type 18 is the only constructor that takes a MeasurementHost, which checkScheduler expects.
     */
    public CallbackDispatcher(MeasurementHost host) {
        // The target is assigned only after Preconditions.checkNotNull(host) returns.
        this.type = 18;

        Preconditions.checkNotNull(host);
        target = host;
    }

    /**
     * Passes the URL, status, exception, body and headers on unchanged to the NetworkClient
     * target.
     */
    @Override
    public void onNetworkResult(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((NetworkClient) target).handleNetworkResult(str, i, iOException, bArr, map);
    }

    /**
     * With a target from the int constructor, the runnable runs on the main thread once the delay
     * has passed.
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        ((Handler) target).postDelayed(runnable, delayMillis);
    }

    /**
     * Picks zip or JSON parsing from the content type or the URL path. When cacheKey is non-null,
     * the stream is first written to a cache file through the TaggedDispatcher target and parsed
     * from that file, and after a successful parse the file is renamed to drop its ".temp" part.
     * IOException from the cache file or the parser reaches the caller.
     */
    public ParseResult parseStream(Context context, String url, InputStream inputStream, @Nullable String contentType, @Nullable String cacheKey) throws IOException {
        if (contentType == null) {
            // With no content type the JSON branch is taken, unless the URL path ends in
            // ".lottie".
            contentType = "application/json";
        }
        Question fileExtension;

        ParseResult result;
        // The URL test ignores the query string: "anim.lottie?v=2" splits at "?" into
        // "anim.lottie", which ends in ".lottie" and so is parsed as a zip.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip")
                || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug();
            fileExtension = Question.ZIP;
            if (cacheKey != null) {
                // The parser reads from the file returned by writeToCache, not from inputStream.
                File file = ((TaggedDispatcher) target).writeToCache(url, inputStream, fileExtension);
                result = CompositionParser.fromZip(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                // Without a cache key, the network stream is parsed directly and null is passed in
                // place of the URL.
                result = CompositionParser.fromZip(context, new ZipInputStream(inputStream), null);
            }
        } else {
            Logger.debug();

            fileExtension = Question.JSON;
            if (cacheKey != null) {
                File file = ((TaggedDispatcher) target).writeToCache(url, inputStream, fileExtension);
                result = CompositionParser.fromJson(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = CompositionParser.fromJson(inputStream, null);
            }
        }

        // The rename happens only for a cached download whose parse produced a value; otherwise
        // the file keeps the name it was written under.
        if (cacheKey != null && result.value != null) {
            TaggedDispatcher networkLottieRequest = (TaggedDispatcher) target;
            File file = new File(
                    networkLottieRequest.getNetworkCacheDir(),
                    TaggedDispatcher.cacheFileName(url, fileExtension, true)
            );
            String absolutePath = file.getAbsolutePath();
            // Removes every ".temp" in the full path; a file named "a.temp.json" would become
            // "a.json".
            String tempAbsolutePath = absolutePath.replace(".temp", "");
            File tempFile = new File(tempAbsolutePath);
            boolean renamed = file.renameTo(tempFile);
            Logger.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + tempFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public Monitor getMonitor() {
        throw new NullPointerException();
    }

    @Override
    public Scheduler getScheduler() {
        throw new NullPointerException();
    }

    @Override
    public Context getContext() {
        throw new NullPointerException();
    }

    @Override
    public Clock getClock() {
        throw new NullPointerException();
    }

    /**
     * Type 14, read back by getExecutor; AdManager.checkNotNull runs on the executor before it is
     * stored.
     */
    public CallbackDispatcher(Executor executor) {
        this.type = 14;
        AdManager.checkNotNull(executor, "object");
        target = executor;
    }

    /**
     * Type 16; the getClass call throws on a null string before the target is assigned.
     */
    public CallbackDispatcher(String string) {
        this.type = 16;
        // null check
        string.getClass();
        target = string;
    }

    /**
     * Type 3 treats the target as ForgetPasswordActivity and looks at whether the task succeeded.
     * Every other type treats the target as AccountFragment and goes to login whatever the task
     * outcome.
     */
    @Override
    public void onComplete(Task task) {
        switch (type) {
            case 3:
                if (task.isSuccessful()) {
                    Toast.makeText(((ForgetPasswordActivity) target), "Check your email", Toast.LENGTH_SHORT).show();
                    ((ForgetPasswordActivity) target).startActivity(new Intent(((ForgetPasswordActivity) target), LoginActivity.class));
                    ((ForgetPasswordActivity) target).finish();
                } else {
                    // A failure with a null exception message shows "Error:null", because string
                    // concatenation turns null into "null".
                    Toast.makeText(((ForgetPasswordActivity) target), "Error:" + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            // NEW_TASK together with CLEAR_TASK empties the back stack before LoginActivity
            // starts, and the host activity is then finished too.
            default:
                ((AccountFragment) target).startActivity(new Intent(((AccountFragment) target).getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                ((AccountFragment) target).getActivity().finish();
                return;
        }
    }

    @Override
    public void onFailure( Exception paramException) {
        // The exception is never read. Type 8 calls BookmarkFailure, type 11 calls TestFailure,
        // and types 9, 10, 12 and every other value call QuizCallback.onError.
        switch (type) {
            case 8:
                ((BookmarkFailure)target).onError();
                break;
            case 9:
                ((QuizCallback)target).onError();
                break;
            case 10:
                ((QuizCallback)target).onError();
                break;
            case 12:
                ((QuizCallback)target).onError();
                break;
            case 11:
                ((TestFailure)target).onError();
                break;
            default:
                ((QuizCallback)target).onError();
        }
    }
        

    /**
     * Continues an App Check token task by copying the target Uri. On success it sets the fragment
     * to "fac=" plus the token, even when the result also reports an error, which is only logged.
     * On failure the error is logged and the copy is returned with no change.
     */
    @Override
    public Object then(Task task) {
        AuthLogger logger = RecaptchaActivity.E;
        Uri.Builder builder = ((Uri) target).buildUpon();
        if (task.isSuccessful()) {
            TokenResult tokenResult = (TokenResult) task.getResult();
            if (tokenResult.getError() != null) {
                Log.w("RecaptchaActivity",
                        "Error getting App Check token; using placeholder token instead. Error: "
                                .concat(String.valueOf(tokenResult.getError())));
            }
            // Uri.Builder.fragment replaces any fragment already there; a token "abc" gives
            // "#fac=abc", and a null token gives "fac=null".
            builder.fragment("fac=".concat(String.valueOf(tokenResult.getToken())));
        } else {
            Log.e("RecaptchaActivity",
                    "Unexpected error getting App Check token: "
                            .concat(String.valueOf(task.getException().getMessage())));
        }
        return builder.build();
    }

    /**
     * The long is taken as a start time in System.currentTimeMillis terms, so a start 250 ms ago
     * reports 250 to the tracker.
     */
    @Override
    public void zza(int i, long j) {
        ((AdRequestHandler) target).tracker.zzd(i, System.currentTimeMillis() - j);
    }

    /**
     * Works the same way as the two-argument form, and also passes the string through.
     */
    @Override
    public void zzb(int i, long j, String s) {
        ((AdRequestHandler) target).tracker.zze(i, System.currentTimeMillis() - j, s);
    }

    /**
     * Handles overlay result codes for the OverlayController target. A non-empty token is stored
     * while the flag is off. Code 8157 resets the token, the session and the showing state. Codes
     * 8160 to 8162 queue a failed-to-open event, and 8152, 8153 and 8155 queue the opened, clicked
     * and close events. Any other code is ignored.
     */
    @Override
    public void zza(zzfsf result) {
        OverlayController controller = (OverlayController) target;
        // null check
        controller.getClass();
        if (!TextUtils.isEmpty(result.zzb())) {
            zzbcu flag = zzbdc.zzkD;
            // The token is kept only when the flag's boolean value is false; the code checks below
            // run either way.
            if (!((Boolean) AdConfig.instance.flags.zza(flag)).booleanValue()) {
                controller.token = result.zzb();
            }
        }
        
        int i = result.zza();
        if (i != 8157) {
            if (i != 8160 && i != 8161 && i != 8162) {
                switch (i) {
                    case 8152:
                        HashMap hashMap = new HashMap();
                        zzcca.zze.execute(new OverlayEventTask(controller, "onLMDOverlayOpened", hashMap, 0));
                        break;
                    case 8153:
                        HashMap hashMap2 = new HashMap();
                        zzcca.zze.execute(new OverlayEventTask(controller, "onLMDOverlayClicked", hashMap2, 0));
                        break;
                    case 8155:
                        HashMap hashMap3 = new HashMap();
                        zzcca.zze.execute(new OverlayEventTask(controller, "onLMDOverlayClose", hashMap3, 0));
                        break;
                }
            } else {
                HashMap hashMap4 = new HashMap();
                // The event's map carries the code as text, for example {"error": "8161"}.
                hashMap4.put("error", String.valueOf(result.zza()));
                zzcca.zze.execute(new OverlayEventTask(controller, "onLMDOverlayFailedToOpen", hashMap4, 0));
            }
        } else {
            controller.token = null;
            controller.session = null;
            controller.showing = false;
        }
    }

    
    @Override
    public void zza(zzanj response) {
        ((zzccf) target).zzd(response);
    }

    /**
     * Type 0 stores the dispatcher as the target.
     */
    public CallbackDispatcher(TaggedDispatcher dispatcher, AdShowCallback adShowCallback) {
        this.type = 0;
        target = dispatcher;
    }

    /**
     * Type 20 stores the session after Preconditions.checkNotNull has passed.
     */
    public CallbackDispatcher(AuthSession session) {
        this.type = 20;
        Preconditions.checkNotNull(session);
        target = session;
    }

    // Type 15 holds no target; every other type wraps an async handler on the main looper.
    public CallbackDispatcher(int i) {
        this.type = i;
        if (i != 15){
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // From API 28 the factory builds the asynchronous handler. Below that, the three-argument
        // Handler constructor is called by reflection with async set to true, so the handler's
        // messages are not held back by synchronization barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerFactory.createAsync(mainLooper);
        } else {
            try {
                handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // When the constructor cannot be reached, the code falls back to an ordinary
                // synchronous handler on the main looper.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e2) {
                // Rethrows whatever the constructor itself threw: unchecked exceptions and errors
                // as they are, and checked ones wrapped in RuntimeException.
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                throw new RuntimeException(cause);
            }
        }
        // Only for types other than 15, which keep a null target.
        target = handler;
    }
    }
}
