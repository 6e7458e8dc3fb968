/*
 * Builds one ConfigHolder around a ConfigProvider at class load and shares it statically.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final ConfigHolder shared;

    static {
        final ConfigProvider config = new ConfigProvider((byte) 2);
        shared = new ConfigHolder(config, (byte) 0);
    }
}
