/*
 * Pairs a SampleBuffer with a BaseValue built from the given type and byte 2.
 */
package unnamed;

public final class ValueWrapper extends BaseValue {
    public final SampleBuffer delegate;

    public ValueWrapper(int type, SampleBuffer delegate) {
        super(type, (byte) 2);
        this.delegate = delegate;
    }
}
