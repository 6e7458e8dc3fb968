/*
 * Immutable request that pairs a selected screen key with a provenance number and an action
 * origin. Equality and hashing use all three fields, so equal requests hash alike.
 */
package unnamed;

public final class TabsNavigationStateUpdateRequest {
    public final String selectedScreenKey;
    public final int baseProvenance;
    public final ActionOrigin actionOrigin;

    public TabsNavigationStateUpdateRequest(String selectedScreenKey, int baseProvenance, ActionOrigin actionOrigin) {
        this.selectedScreenKey = selectedScreenKey;
        this.baseProvenance = baseProvenance;
        this.actionOrigin = actionOrigin;
    }

    @Override
    public final boolean equals(Object other) {
        // Both equals and hashCode dereference selectedScreenKey and actionOrigin, so a null in
        // either throws NullPointerException.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabsNavigationStateUpdateRequest)) {
            return false;
        }
        TabsNavigationStateUpdateRequest that = (TabsNavigationStateUpdateRequest) other;
        if (!this.selectedScreenKey.equals(that.selectedScreenKey)) {
            return false;
        }
        if (this.baseProvenance != that.baseProvenance) {
            return false;
        }
        return this.actionOrigin == that.actionOrigin;
    }

    @Override
    public final int hashCode() {
        // Follows the usual multiply-by-31 pattern: key hash, then provenance folded in through
        // Hashing.combine, then the origin's hash added.
        int result = this.selectedScreenKey.hashCode() * 31;
        result = Hashing.combine(this.baseProvenance, result, 31);
        return this.actionOrigin.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringBuilders.of("TabsNavigationStateUpdateRequest(selectedScreenKey=", this.selectedScreenKey, ", baseProvenance=", "", this.baseProvenance).append(", actionOrigin=").append(this.actionOrigin).append(")").toString();
    }
}
