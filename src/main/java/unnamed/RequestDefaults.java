/*
 * Exposes one shared settings source built from a default factory.
 */
package unnamed;

public abstract class RequestDefaults
{
	public static final ValueWrapperSource defaultSettings = new ValueWrapperSource(
	    new DefaultValueFactory(14));

}
