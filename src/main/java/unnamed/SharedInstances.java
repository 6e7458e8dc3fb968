/*
 * Exposes one shared provider instance, created once at class load.
 */
package unnamed;

public final class SharedInstances
{
	public static final IndexedProvider sharedInstance =
	    new IndexedProvider(6);

}
