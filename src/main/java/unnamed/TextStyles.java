/*
 * Holds three shared ConfigSpec constants, each built once in the static initializer from a
 * numeric key, a preset and a false flag.
 */
package unnamed;

public abstract class TextStyles {

    public static final ConfigSpec defaultTextStyle;

    public static final ConfigSpec emphasisTextStyle;

    public static final ConfigSpec mutedTextStyle;

    static {
        defaultTextStyle = new ConfigSpec(904350452, ConfigPresets.DEFAULT, false);
        emphasisTextStyle = new ConfigSpec(-1111496463, ConfigPresets.EMPHASIS, false);
        mutedTextStyle = new ConfigSpec(999489967, ConfigPresets.MUTED, false);
    }

}
