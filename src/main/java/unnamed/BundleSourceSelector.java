package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What one host handler answers for the bundle, picked by kind: 17 its bundle asset name, 18 its
 * bundle file, 19 whether developer support is used. The config is the one asking (release build:
 * no developer support).
 */
public final class BundleSourceSelector implements Function1 {
    public final ReactBundleConfig config;
    public final byte kind;

    public BundleSourceSelector(ReactBundleConfig config, byte kind) {
        this.config = config;
        this.kind = kind;
    }

    public BundleSourceSelector(byte kind) {
        this(null, kind);
    }

    @Override
    public Object invoke(Object handler) {
        HostHandler hostHandler = (HostHandler) handler;
        return switch (kind) {
            case 17 -> hostHandler.getBundleAssetName(false);
            case 18 -> hostHandler.getJSBundleFile(false);
            case 19 -> hostHandler.getUseDeveloperSupport();
            default -> throw new IllegalArgumentException("kind " + kind);
        };
    }
}
