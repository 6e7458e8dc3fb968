/*
 * Callback pair that reports either a successful provider install or a failure with an error code
 * and an Intent hint.
 */
package unnamed;

import android.content.Intent;

public interface ProviderInstallCallback {
	void onProviderInstalled();

	void onProviderInstallFailed(
			int errorCode,
			Intent errorHint);
}
