/*
 * Contract for reading and replacing a scroll view's stored scroll state.
 */
package unnamed;

public interface ReactScrollViewCallbacks {
    ScrollViewState getReactScrollViewScrollState();

    void setReactScrollViewScrollState(ScrollViewState reactScrollViewScrollState);
}
