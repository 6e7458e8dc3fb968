/*
 * Immutable search state for a search that returned nothing, made of the team presence state and
 * the search term; equality, hashing and the text form all use exactly these two fields.
 */
package unnamed;

public final class NoResultsState extends SearchResultState {
   public final TeamPresenceState teamPresenceState;
   public final String searchTerm;

   public NoResultsState(TeamPresenceState teamPresenceState, String searchTerm) {
      super();
      this.teamPresenceState = teamPresenceState;
      this.searchTerm = searchTerm;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoResultsState)) {
         return false;
      } else {
         NoResultsState that = (NoResultsState)other;
         if (!Equality.areEqual(this.teamPresenceState, that.teamPresenceState)) {
            return false;
         } else {
            return Equality.areEqual(this.searchTerm, that.searchTerm);
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields must be non-null here because hashCode is called on each directly; the result
      // is 31 times the first hash plus the second.
      int result = this.teamPresenceState.hashCode();
      return result * 31 + this.searchTerm.hashCode();
   }

   @Override
   public String toString() {
      return "NoResults(teamPresenceState=" + this.teamPresenceState + ", searchTerm=" + this.searchTerm + ')';
   }
}
