package unnamed;

import java.util.List;

/** A host state listener that hands host events on to every handler of the list. */
public final class MultiHostListener {
    public final List handlers;

    public MultiHostListener(List handlers) {
        this.handlers = handlers;
    }
}
