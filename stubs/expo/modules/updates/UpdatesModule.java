// A stand-in for expo-updates' UpdatesModule: only the record that overrides the update URL and request headers.
package expo.modules.updates;

import android.net.Uri;

import java.util.Map;

public class UpdatesModule {

    public static final class UpdatesConfigurationOverrideParam {
        public Uri updateUrl;
        public Map requestHeaders;

        public UpdatesConfigurationOverrideParam(Uri updateUrl, Map requestHeaders) {
            this.updateUrl = updateUrl;
            this.requestHeaders = requestHeaders;
        }

        public Uri getUpdateUrl() {
            return this.updateUrl;
        }

        public Map getRequestHeaders() {
            return this.requestHeaders;
        }
    }
}
