/*
 * Holds two shared IntHolder constants, both built from the value zero.
 */
package unnamed;

public abstract class Defaults2
{
    public static final IntHolder zeroValueA = IntHolders.of(0);
    public static final IntHolder zeroValueB = IntHolders.of(0);
}
