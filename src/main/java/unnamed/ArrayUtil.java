/*
 * Array helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtil {
    // toList
    public static <T> List<T> X(T[] array) {
        // Copies into a resizable ArrayList, unlike the fixed-size view that Arrays.asList
        // returns.
        return new ArrayList<>(Arrays.asList(array));
    }
}
