/*
 * Owns one SignalChannel, created with each instance and never reassigned.
 */
package unnamed;

public final class RefreshTrigger {
    public final SignalChannel signals = new SignalChannel();
}
