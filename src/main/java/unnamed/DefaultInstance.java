/*
 * Holds the single shared instance of this member-less MarkerBase subclass.
 */
package unnamed;

public final class DefaultInstance extends MarkerBase {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
