package com.dralaren;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import host.SigninRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    @Test
    public void buttonRevokeAndClear() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] presses = {0};
        Map<String, Object> props = new HashMap<>();
        props.put("colorScheme", "dark");
        props.put("onPress", (Function0<Unit>) () -> { presses[0]++; return Unit.INSTANCE; });
        ViewGroup button = (ViewGroup) SigninRun.button(activity, props, "target/signin-test.png");
        button.getChildAt(0).performClick();
        props.clear();
        props.put("disabled", true);
        SigninRun.manager.updateProps(button, props);
        button.getChildAt(0).performClick();
        assertEquals(1, presses[0]);

        SigninRun.signIn(activity, "a@example.com");
        assertEquals("completed", SigninRun.revoke(activity));
        assertEquals("failed: java.lang.Exception: 4: SIGN_IN_REQUIRED", SigninRun.revoke(activity));
        assertEquals("completed", SigninRun.clear(activity));
    }
}
