/*
 * One chain step: takes the successor link, a context and a continuation, and returns an Object.
 */
package unnamed;

public interface ChainStep extends Extension {
    Object handle(ChainLink successor, StepContext context, Continuation2 continuation);
}
