/*
 * Levels a fetch may reach, each holding a code byte from 1 to 4 in declaration order.
 */
package unnamed;

public enum FetchLevel {
    FULL_FETCH(1),
    DISK_CACHE(2),
    ENCODED_MEMORY_CACHE(3),
    BITMAP_MEMORY_CACHE(4);

    public final byte code;

    private FetchLevel(int code) {
        this.code = (byte) code;
    }
}
