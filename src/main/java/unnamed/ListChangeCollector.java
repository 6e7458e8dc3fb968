/*
 * Flow collector that keeps a StateList of interactions that have started but not yet ended. Mode
 * 0 tracks hover, focus and press, and every other mode also tracks drag. For example: hover enter
 * H, then press P gives [H, P]; releasing P gives [H]; exiting H gives [].
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListChangeCollector implements EmissionCollector {
    public final byte mode;
    public final StateList functionReference;

    public ListChangeCollector(StateList functionReference, byte mode) {
        this.mode = mode;
        this.functionReference = functionReference;
    }

    // Keeps the list in step with active interactions: start events are added, their end events remove the start.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        byte mode = this.mode;
        StateList interactions = this.functionReference;
        switch (mode) {
            case 0:
                {
                    UserInteraction interaction = (UserInteraction) value;
                    if (interaction instanceof HoverEntered) {
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverExited) {
                        // Removes the enter event carried by the exit rather than the exit itself,
                        // so the stored start object is matched.
                        interactions.remove(((HoverExited) interaction).enter);
                    } else if (interaction instanceof FocusGained) {
                        interactions.add(interaction);
                    } else if (interaction instanceof FocusLost) {
                        interactions.remove(((FocusLost) interaction).focus);
                    } else if (interaction instanceof PressStarted) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressReleased) {
                        interactions.remove(((PressReleased) interaction).press);
                    } else if (interaction instanceof PressCancelled) {
                        // Release and cancel both remove the same press, so either one ends it.
                        interactions.remove(((PressCancelled) interaction).press);
                    }
                    // Any other interaction type is ignored; emit never suspends and always
                    // returns Unit.
                    return Unit.INSTANCE;
                }
            // Same rules as mode 0, with drag start, stop and cancel added.
            default:
                {
                    UserInteraction interaction = (UserInteraction) value;
                    if (interaction instanceof HoverEntered) {
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverExited) {
                        interactions.remove(((HoverExited) interaction).enter);
                    } else if (interaction instanceof FocusGained) {
                        interactions.add(interaction);
                    } else if (interaction instanceof FocusLost) {
                        interactions.remove(((FocusLost) interaction).focus);
                    } else if (interaction instanceof PressStarted) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressReleased) {
                        interactions.remove(((PressReleased) interaction).press);
                    } else if (interaction instanceof PressCancelled) {
                        interactions.remove(((PressCancelled) interaction).press);
                    } else if (interaction instanceof DragStarted) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragStopped) {
                        interactions.remove(((DragStopped) interaction).start);
                    } else if (interaction instanceof DragCancelled) {
                        // Like a press, a drag ends through either stop or cancel, and both remove
                        // the stored start event.
                        interactions.remove(((DragCancelled) interaction).start);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
