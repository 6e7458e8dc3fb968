/*
 * Holds one shared instance of a BaseProvider subclass that adds nothing.
 */
package unnamed;

public final class EmptyProvider extends BaseProvider {
  public static final EmptyProvider INSTANCE = new EmptyProvider();
}
