/*
 * Robolectric tests of the sign-in code reached through SigninRun and of the Play services error
 * dialog helper. buttonRevokeAndClear builds the button from a props map, checks a press reaches
 * onPress only while enabled, then checks revoke and clear outcomes in order after a sign-in.
 */
package com.dralaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import host.SigninRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A plain Application replaces any manifest-declared one; native graphics lets the button's views
 * draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    @Test
    public void buttonRevokeAndClear() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element array, since the lambda may only capture an effectively final variable.
        int[] presses = {0};
        Map<String, Object> props = new HashMap<>();
        props.put("colorScheme", "dark");
        props.put("onPress", (Function0<Unit>) () -> { presses[0]++; return Unit.INSTANCE; });
        ViewGroup button = (ViewGroup) SigninRun.button(activity, props, "target/signin-test.png");
        button.getChildAt(0).performClick();
        // Clearing first makes this update pass disabled alone.
        props.clear();
        props.put("disabled", true);
        SigninRun.manager.updateProps(button, props);
        button.getChildAt(0).performClick();
        // Only the click before disabling counted.
        assertEquals(1, presses[0]);

        SigninRun.signIn(activity, "a@example.com");
        assertEquals("completed", SigninRun.revoke(activity));
        // The second revoke must fail with status 4, SIGN_IN_REQUIRED, yet clear still completes
        // after it.
        assertEquals("failed: java.lang.Exception: 4: SIGN_IN_REQUIRED", SigninRun.revoke(activity));
        assertEquals("completed", SigninRun.clear(activity));
    }

    /** A Play services code with no error dialog (8, internal error) gives null and shows nothing; a resolvable one shows its dialog, request code 53211. */
    @Test
    public void playServicesCodeNotResolvable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(PlayServicesErrorDialogKt.showPlayServicesErrorDialog(GoogleApiAvailability.getInstance(), activity, 8));
        assertNull(ShadowDialog.getLatestDialog());
        // Code 2 is resolvable, so a dialog shows and the helper returns Unit instead of null.
        assertEquals(Unit.INSTANCE, PlayServicesErrorDialogKt.showPlayServicesErrorDialog(GoogleApiAvailability.getInstance(), activity, 2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("request 53211"));
    }
}
