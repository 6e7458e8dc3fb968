/*
 * Holds one shared ConfigSpec, built once from fixed arguments and the DEFAULT preset.
 */
package unnamed;

public abstract class DefaultSettingsHolder {
    public static final ConfigSpec defaultSettings = new ConfigSpec(-1092249270, ConfigPresets.DEFAULT, false);
}
