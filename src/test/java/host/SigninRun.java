/*
 * Exercises the Google sign-in pieces from a test. `button` builds the sign-in button through the
 * package's first view manager, renders it to PNG and keeps that manager in a static field, which
 * `run` then uses to switch the button to disabled. So `button` must run before any `updateProps`
 * on `manager`. After the presses, `signIn` stores an account, and two revokes and a credential
 * clear follow, each bridged from Kotlin suspension to a blocking answer by `await`. That method
 * idles the main looper until the continuation resumes or about five seconds pass.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.credentials.CredentialManager;

import com.dralaren.ClearCredentialStateKt;
import com.dralaren.DralaRenPackage;
import com.dralaren.PlayServicesErrorDialogKt;
import com.dralaren.RevokeAccessFailureListener;
import com.dralaren.RevokeAccessSuccessListener;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.TaskExecutors;
import com.facebook.react.uimanager.ThemedReactContext;
import com.margelo.nitro.dralaren.views.HybridGoogleSignInButtonManager;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.PlayTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * -Drun=signin: the Google sign-in part. Revokes access for the account in -Daccount (the device's
 * signed-in account) twice, clears the credential state, and shows the Play services error dialog
 * for -DplayServicesCode. First creates the sign-in button through DralaRenPackage with the props
 * -DcolorScheme, -Dsize, -DcontentAlignment, writes its picture to -Dout (target/signin-button.png),
 * and presses it enabled, then disabled.
 */
public class SigninRun {
    /**
     * Each step's outcome is printed, not asserted, so a failed revoke or clear still lets the run
     * go on to the next step.
     */
    public static void run(Activity activity) throws Exception {
        // A one-slot array so the `onPress` lambda can count presses.
        int[] presses = {0};
        Map<String, Object> props = new HashMap<>();
        props.put("colorScheme", System.getProperty("colorScheme", "dark"));
        props.put("size", System.getProperty("size", "wide"));
        props.put("contentAlignment", System.getProperty("contentAlignment", "center"));
        // `onPress` is passed as a Kotlin `Function0` that bumps the counter and returns `Unit`.
        props.put("onPress", (Function0<Unit>) () -> { presses[0]++; return Unit.INSTANCE; });
        View button = button(activity, props, System.getProperty("out", "target/signin-button.png"));
        // Clicks go to the first child of the returned group, not to the group itself.
        View pressable = ((ViewGroup) button).getChildAt(0);
        pressable.performClick();
        System.out.println("press: onPress called " + presses[0] + " time(s)");
        // Only `disabled` changes. The second click and the alpha print then show how disabled
        // affects both the press and the look.
        manager.updateProps(button, Map.of("disabled", true));
        pressable.performClick();
        System.out.println("press while disabled: onPress called " + presses[0] + " time(s), alpha " + pressable.getAlpha());

        // Without `-Daccount`, the example address is stored and revoked.
        String account = System.getProperty("account", "user@example.com");
        signIn(activity, account);
        System.out.println("revoke access of " + account + ": " + revoke(activity));
        System.out.println("revoke access again: " + revoke(activity));
        System.out.println("clear credential state: " + clear(activity));
        // `Integer.getInteger` reads the system property as an int and falls back to 2 when it is
        // unset or not a number.
        int code = Integer.getInteger("playServicesCode", 2);
        // A null return is reported as no dialog being shown.
        Object shown = PlayServicesErrorDialogKt.showPlayServicesErrorDialog(GoogleApiAvailability.getInstance(), activity, code);
        System.out.println("play services error " + code + ": " + (shown == null ? "no dialog" : "dialog shown"));
    }

    /**
     * Set by `button` and reused by `run` for later prop updates. It holds the manager from the
     * latest `button` call.
     */
    public static HybridGoogleSignInButtonManager manager;

    /** Creates the button through the package's view manager, sets the props, lays it out and writes its picture. */
    public static View button(Activity activity, Map<String, Object> props, String out) throws Exception {
        // Takes the first view manager the package creates as the sign-in button's manager.
        manager = new DralaRenPackage().createViewManagers().get(0);
        View view = manager.createViewInstance(new ThemedReactContext(activity));
        manager.updateProps(view, props);
        // `WRAP_CONTENT` so the button's own measurement decides its size.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // `UNSPECIFIED` is 0, and a spec of 0 means size 0 in mode `UNSPECIFIED`, so the view
        // picks its own width and height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Laying out at the measured size gives `getWidth`/`getHeight` the values used for the
        // bitmap. `createBitmap` throws if either is 0.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream file = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println(manager.getName() + " " + props.keySet() + ": " + view.getWidth() + "x" + view.getHeight() + " px, picture " + out);
        return view;
    }

    /** The device's signed-in account, as the sign-in stand-in keeps it. */
    public static void signIn(Context context, String account) {
        // `commit` writes synchronously, so the account is stored before the revoke that follows.
        context.getSharedPreferences(GoogleSignInClient.STORE, Context.MODE_PRIVATE).edit().putString("account", account).commit();
    }

    /**
     * Success is delivered on the main-thread executor and failure through the failure listener;
     * both resume `cont`. Returning null makes `await` wait for one of them.
     */
    public static String revoke(Context context) throws Exception {
        return await(cont -> {
            ((PlayTask<Void>) new GoogleSignInClient(context).revokeAccess())
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RevokeAccessSuccessListener(cont)::invoke)
                    .addOnFailureListener(new RevokeAccessFailureListener(cont));
            return null;
        });
    }

    /**
     * Reports how clearing the credential state settles, in the same form as `revoke`.
     */
    public static String clear(Context context) throws Exception {
        // This host's framework credential service never answers: the device is set up without it, so
        // androidx.credentials takes the Play services provider the manifest names, as below Android 14.
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        // The suspend function's direct return, either a result or the suspended marker, is
        // handled by `await`.
        return await(cont -> ClearCredentialStateKt.clearCredentialState(CredentialManager.create(context), cont));
    }

    /** Runs a suspending call from Java and gives "completed" or "failed: <error>". */
    static String await(Function<Continuation<Object>, Object> call) throws Exception {
        // Completed either by `resumeWith` or by a direct, non-suspended return value.
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        Object direct = call.apply(new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { outcome.complete(result); }
        });
        // A suspend function returns `COROUTINE_SUSPENDED` when it will resume later, otherwise
        // its result. Null is also treated as "wait", since `revoke` always returns null and
        // relies on its listeners.
        if (direct != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() && direct != null) outcome.complete(direct);
        // Up to 50 rounds of idling plus 100 ms sleeps, about 5 s, before giving up with "no
        // answer".
        for (int i = 0; i < 50 && !outcome.isDone(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        if (!outcome.isDone()) return "no answer";
        try {
            // `resumeWith` receives a Kotlin `Result`. `throwOnFailure` rethrows a failure held
            // inside it, which the catch turns into "failed: …". A success value passes through.
            ResultKt.throwOnFailure(outcome.get());
            return "completed";
        } catch (Exception e) {
            return "failed: " + e;
        }
    }
}
