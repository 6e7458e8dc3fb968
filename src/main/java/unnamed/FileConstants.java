/*
 * Holds one int constant, DEFAULT_FLAGS, which is set to zero when the class loads.
 */
package unnamed;

import java.io.File;

public abstract class FileConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        char separatorChar = File.separatorChar;
    }
}
