package com.dralaren;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import host.SigninRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    @Test
    public void revokeAndClear() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SigninRun.signIn(activity, "a@example.com");
        assertEquals("completed", SigninRun.revoke(activity));
        assertEquals("failed: java.lang.Exception: 4: SIGN_IN_REQUIRED", SigninRun.revoke(activity));
        assertEquals("completed", SigninRun.clear(activity));
    }
}
