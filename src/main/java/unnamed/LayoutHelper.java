/*
 * Declares measuring with a callback and continuation, creating a spec from three sizes, and
 * setting an index.
 */
package unnamed;

import java.util.List;

public interface LayoutHelper {
    Object measure(List measurables, int constraints, Measurer callback, int owner, int state, int scope1, MeasureContinuation continuation);
    SpecBase createSpec(int estimatedSize, int thumbSize, int minThumbSize);
    void setIndex(int index);
}
