/*
 * An Entry whose render only calls output.finish() and draws nothing; DEFAULT is built with
 * arguments 0, 0 and 3.
 */
package unnamed;

public final class NoOpPainter extends Entry {
    public static final NoOpPainter DEFAULT = new NoOpPainter(0, 0, 3);

    @Override
    public final void render(Frame frame, Context2 context2, Output output, Parameters parameters, Stage stage) {
        output.finish();
    }

    public NoOpPainter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
