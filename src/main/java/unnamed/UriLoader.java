/*
 * Loads one Uri or a list of them, each with a continuation argument.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public interface UriLoader {
    Object loadUri(Uri uri, SuspendLambdaBase continuation);
    Object loadUriList(ArrayList uris, qq2 continuation);
}
