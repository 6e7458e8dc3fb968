// A stand-in for Google Play services' GoogleApiAvailability: the error dialog for a Play services result code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** A dialog only for the codes a user can resolve (missing, update required, disabled, invalid), else null. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        String problem;
        switch (errorCode) {
            case 1: problem = "is missing"; break;
            case 2: problem = "needs an update"; break;
            case 3: problem = "is disabled"; break;
            case 9: problem = "is not valid"; break;
            default: return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services " + problem + " (code " + errorCode + ", request " + requestCode + ").")
                .create();
    }
}
