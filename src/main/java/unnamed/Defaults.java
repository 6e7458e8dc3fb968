/*
 * Holds one shared Sentinel instance, created when the class loads.
 */
package unnamed;

public abstract class Defaults {

  public static final Sentinel sentinel =
      new Sentinel();
}
