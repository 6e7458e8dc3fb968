/*
 * Holds two static helpers: one unwraps a result into its value or null, and the other gives an
 * authority-bearing URI with an empty path a root path.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class UriUtils {

  public static final Object unwrapOrNull(Result result) {
    if (result == null) {
      throw new NullPointerException();
    }
    if (result.equals(EmptyResult.INSTANCE)) {
      return null;
    } else if (result instanceof SuccessResult) {
      return ((SuccessResult) result).value;
    } else {
      Assertions.fail();
      return null;
    }
  }
  
  public static URI withRootPath(URI uri) throws URISyntaxException {
    final String rawAuthority = uri.getRawAuthority();
    if (rawAuthority != null) {
      final String rawPath = uri.getRawPath();
      if (rawPath == null || rawPath.length() == 0) {
        final String sb =
            uri.getScheme() +
                "://" +
                uri.getRawAuthority() +
                "/" +
                (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) +
                (uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment());
        return new URI(sb);
      }
    }
    return uri;
  }
}
