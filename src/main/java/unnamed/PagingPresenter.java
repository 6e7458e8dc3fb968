package unnamed;

/** Presents paged data; its state buffers the events. */
public final class PagingPresenter {
    public final State state;

    public PagingPresenter(State state) {
        this.state = state;
    }

    public static final class State {
        public final Object buffer;

        public State(Object buffer) {
            this.buffer = buffer;
        }
    }
}
