/*
 * Passes input 0 of the frame straight to the output and ignores the context, parameters and
 * stage. DEFAULT_FILTER is a shared instance constructed with (1, 0, 2).
 */
package unnamed;

public final class SingleInputFilter extends SingleInputOpBase {
    public static final SingleInputFilter DEFAULT_FILTER = new SingleInputFilter(1, 0, 2);

    @Override
    public final void apply(Frame frame, Context2 context, Output output, Parameters parameters, Stage stage) {
        output.accept(frame.getInput(0));
    }

    public SingleInputFilter(int arity, int offset, int mode) {
        super(arity, offset, mode);
    }
}
