/*
 * Map.Entry view of one key in a KeyValueStore that also keeps its own copies of key and value.
 * Equality and hashing cover only key and value, either of which may be null, and ignore which
 * store the entry belongs to. setValue writes through to the store's values array when the key is
 * still present there and always updates the entry's own value.
 */
package unnamed;

import java.util.Map;

public final class StringMapEntry implements Map.Entry, Cloneable {
   public String key;
   public KeyValueStore map;
   public String value;

   @Override // java.lang.Object
   public final Object clone() {
      try {
         // Object.clone is shallow, so the copy shares map with the original and setValue on
         // either writes to the same store.
         return (StringMapEntry) super.clone();
      } catch (CloneNotSupportedException e) {
         // Cannot occur because the class implements Cloneable; the handler passes the exception
         // to NullChecks.propagate and returns null.
         NullChecks.propagate(e);
         return null;
      }
   }

   @Override // java.lang.Object
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || StringMapEntry.class != other.getClass()) {
         return false;
      }
      StringMapEntry stringMapEntry = (StringMapEntry) other;
      String ownKey = this.key;
      if (ownKey == null) {
         if (stringMapEntry.key != null) {
            return false;
         }
      } else if (!ownKey.equals(stringMapEntry.key)) {
         return false;
      }
      String ownValue = this.value;
      return ownValue == null ? stringMapEntry.value == null : ownValue.equals(stringMapEntry.value);
   }

   @Override // java.util.Map.Entry
   public final Object getKey() {
      return this.key;
   }

   @Override // java.util.Map.Entry
   public final Object getValue() {
      return this.value;
   }

   @Override // java.lang.Object
   public final int hashCode() {
      String ownKey = this.key;
      int hashCode = (ownKey == null ? 0 : ownKey.hashCode()) * 31;
      String ownValue = this.value;
      return hashCode + (ownValue == null ? 0 : ownValue.hashCode());
   }

   @Override // java.util.Map.Entry
   public final Object setValue(Object value) {
      String newValue = (String) value;
      KeyValueStore store = this.map;
      String currentKey = this.key;
      int index = store.indexOfKey(currentKey);
      // The returned previous value comes from the store, not from this.value, and is "" when the
      // key is missing or stored as null; the second lookup returning -1 leaves the store
      // untouched.
      String previous = (index == -1 || store.values[index] == null) ? "" : store.values[index];
      int newIndex = this.map.indexOfKey(currentKey);
      if (newIndex != -1) {
         this.map.values[newIndex] = newValue;
      }
      this.value = newValue;
      return previous;
   }
}
