/*
 * Serializable transaction result holding the list of signed transactions. Its constructor takes a
 * bitmask of the fields that were present and rejects input without the list. equals and hashCode
 * depend only on that list.
 */
package unnamed;

import java.util.List;

@Serializable
public final class SignedAndSentTransactions extends TransactionResult {

    public final List signedTransactions;
    public static final SignedAndSentTransactionsCompanion Companion = new SignedAndSentTransactionsCompanion();

   public SignedAndSentTransactions(int seen, List signedTransactions) {
      // bit 0 tells whether signedTransactions was present in the serialized form
      if (1 != (seen & 1)) {
         // This call reports the missing field; the following throw null only ends the branch for
         // the compiler.
         SerializationErrors.throwMissingFieldException(seen, 1, SignedAndSentTransactionsSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.signedTransactions = signedTransactions;
   }

   @Override
   public final String toString() {
      return "SignedAndSentTransactions(signedTransactions=" + this.signedTransactions + ")";
   }

   @Override
   public final int hashCode() {
      // Hashes the list only, consistent with equals; a null list would throw here.
      return this.signedTransactions.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignedAndSentTransactions)) {
         return false;
      } else {
         SignedAndSentTransactions otherTransactions = (SignedAndSentTransactions)other;
         // areEqual compares the two lists by equals, so different instances with the same
         // elements in the same order are equal.
         if (!KotlinIntrinsics.areEqual(this.signedTransactions, otherTransactions.signedTransactions)) {
            return false;
         } else {
            return true;
         }
      }
   }

}
