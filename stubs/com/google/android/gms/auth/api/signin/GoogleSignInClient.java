// A stand-in for Google Play services' GoogleSignInClient: the signed-in account kept in the device's shared preferences.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import unnamed.PlayTask;

public class GoogleSignInClient {
    /** Where this stand-in keeps the device's sign-in state: key "account", the signed-in account. */
    public static final String STORE = "com.google.android.gms.signin";

    private final SharedPreferences store;

    public GoogleSignInClient(Context context) {
        store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** Revokes the app's access for the signed-in account; fails when no account is signed in. */
    public Task<Void> revokeAccess() {
        PlayTask<Void> task = new PlayTask<>();
        if (store.getString("account", null) == null) {
            task.setException(new Exception("4: SIGN_IN_REQUIRED"));
        } else {
            store.edit().remove("account").commit();
            task.setResult(null);
        }
        return task;
    }
}
