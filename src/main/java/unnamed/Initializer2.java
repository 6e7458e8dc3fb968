/*
 * Initializer contract: create builds a value from a Context, and dependencies returns a List.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface Initializer2 {
    Object create(Context context);

    List dependencies();
}
