/*
 * TextBuilderBase with three separate StringBuilder buffers; flush clears all three and returns
 * this for chaining.
 */
package unnamed;

public final class TripleTextBuilder extends TextBuilderBase {

    public final StringBuilder headBuffer = new StringBuilder();
    public final StringBuilder bodyBuffer = new StringBuilder();
    public final StringBuilder tailBuffer = new StringBuilder();

    public TripleTextBuilder() {
        super(1, 5);
    }

    @Override
    public final TextBuilderBase flush() {
        clear(headBuffer);
        clear(bodyBuffer);
        clear(tailBuffer);
        return this;
    }

}
