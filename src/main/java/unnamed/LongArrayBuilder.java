/*
 * Growable long array for a builder. ensureCapacity grows the backing array before writes, size
 * counts the filled slots, and build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends Checks {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int currentCapacity = this.values.length;
        if (currentCapacity < requiredCapacity) {
            // Doubling is overridden by requiredCapacity when that is larger. Capacity 4 needing 5
            // grows to 8, 4 needing 20 grows to 20, and an empty array always takes
            // requiredCapacity.
            int newCapacity = currentCapacity << 1; // Double the capacity
            int finalCapacity = (requiredCapacity < newCapacity) ? newCapacity : requiredCapacity; // Ensure enough space

            this.values = Arrays.copyOf(this.values, finalCapacity);
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
