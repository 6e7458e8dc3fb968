/*
 * Reads the source's Float and scales it by 2.55, so 100 becomes about 255 and 40 about 102; a
 * missing value stays null.
 */
package unnamed;

public final class OpacityPercentProperty extends ValueProperty {
    public final ValueProperty source;

    public OpacityPercentProperty(ValueProperty source) {
        super((byte) 25);
        this.source = source;
    }

    @Override
    public Object toPercent(FrameContext frame) {
        Float value = (Float) (Object) this.source.value;
        if (value == null) {
            return null;
        }
        return value * 2.55f;
    }
}
