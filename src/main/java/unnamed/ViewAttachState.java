/*
 * Two states, DETACHED then ATTACHED, so DETACHED has ordinal 0.
 */
package unnamed;

public enum ViewAttachState {
    DETACHED,
    ATTACHED;
}
