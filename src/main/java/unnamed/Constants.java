/*
 * Holds one flag constant, fixed at 0 by the static initializer.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Constants.class.getClassLoader();
    }
}
