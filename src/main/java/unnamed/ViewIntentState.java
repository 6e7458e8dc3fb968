/*
 * Mutable holder for a VIEW-action Intent, a buffer, an enabled flag, an int state that starts at
 * 0, and extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class ViewIntentState {

        public final Intent viewIntent = new Intent("android.intent.action.VIEW");

        public final AppUtils buffer = new AppUtils(4);

        public final boolean enabled = true;
        public int     state = 0;

        /**
         * Stays null until assigned.
         */
        public Bundle extras;

}
