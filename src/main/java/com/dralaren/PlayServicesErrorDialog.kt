/*
 * Shows the Play services error dialog for a result code when the availability object returns one;
 * otherwise it returns null and shows nothing.
 */
package com.dralaren

import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability

internal fun showPlayServicesErrorDialog(
    availability: GoogleApiAvailability,
    activity: Activity,
    resultCode: Int,
): Unit? =
    availability.getErrorDialog(activity, resultCode, 53211)?.show()
