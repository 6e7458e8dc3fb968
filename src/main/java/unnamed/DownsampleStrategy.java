/*
 * Abstract policy that works out an integer sample size and a float scale factor from source and
 * target dimensions, with four shared instances built from the codes 0 to 3.
 */
package unnamed;

public abstract class DownsampleStrategy {
    public static final DownsampleStrategyImpl SAMPLE_AT_LEAST = new DownsampleStrategyImpl(2);

    public static final DownsampleStrategyImpl SAMPLE_AT_MOST = new DownsampleStrategyImpl(0);

    public static final DownsampleStrategyImpl SAMPLE_NONE = new DownsampleStrategyImpl(3);

    public static final DownsampleStrategyImpl SAMPLE_QUALITY = new DownsampleStrategyImpl(1);

    /**
     * Built from the quality instance together with a fixed string name.
     */
    public static final StrategyKey STRATEGY_KEY = StrategyKey.of(SAMPLE_QUALITY, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

    public static final boolean FLAG_ENABLED = true;

    public abstract int computeSampleSize(int sourceWidth, int sourceHeight, int width, int height);

    public abstract float computeScaleFactor(int sourceWidth, int sourceHeight, int width, int height);
}
