/*
 * Holds one shared DefaultsHolder, created with tag 15 when the class loads.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final DefaultsHolder DEFAULTS = new DefaultsHolder((byte) 15);
}
