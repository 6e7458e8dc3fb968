/*
 * Represents a CBOR map whose keys and values are themselves CBOR values. It tracks the map's
 * nesting depth and rejects trees deeper than eight levels. The constructor walks every entry once
 * to derive that depth. Ordering, equality, hashing and the text form all read the same read-only
 * map. Ordering compares major type first, then entry count, then entries pairwise in iteration
 * order.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CborMap extends CborValue {

  public final ReadOnlyMap map;
  public final int depth;

  public CborMap(ReadOnlyMap map) throws CborException {
    if (map == null) {
      throw new NullPointerException();
    }
    this.map = map;
    // Depth is one more than the deepest key or value. An empty map gets depth 1, and a map whose
    // deepest child reports 3 gets depth 4.
    int maxChildDepth = 0;
    final Iterator entryIter = map.entrySet().unmodifiableIterator();
    while (entryIter.hasNext()) {
      final Map.Entry entry = (Map.Entry) entryIter.next();
      final int key = ((CborValue) entry.getKey()).getDepth();
      if (maxChildDepth < key) {
        maxChildDepth = key;
      }
      final int value = ((CborValue) entry.getValue()).getDepth();
      if (maxChildDepth < value) {
        maxChildDepth = value;
      }
    }
    int depth = maxChildDepth + 1;
    this.depth = depth;
    // Nesting deeper than 8 levels is rejected.
    if (depth > 8) {
      throw new CborException("Exceeded cutoff limit for max depth of cbor value");
    }
  }

  // -96 is the initial byte 0xA0 of a CBOR map.
  @Override
  public final int majorType() {
    return CborValue.majorTypeOf((byte) -96);
  }

  @Override
  public final int getDepth() {
    return depth;
  }

  @Override
  public final int compareTo(Object that) {
    final CborValue t = (CborValue) that;
    final int tMajorType = t.majorType();
    final int majorType = CborValue.majorTypeOf((byte) -96);
    // When the major types differ, the result is their difference, so a map never compares equal
    // to a value of another major type.
    if (majorType != tMajorType) {
      return majorType - t.majorType();
    }
	
    final ReadOnlyMap tMap = ((CborMap) t).map;
    // Once the major types match, a map with fewer entries sorts first.
    if (this.map.entries.size() != tMap.entries.size()) {
      return this.map.entries.size() - tMap.entries.size();
    }
	
    final Iterator thisEntryIter = this.map.entrySet().unmodifiableIterator();
    final Iterator tEntryIter = tMap.entrySet().unmodifiableIterator();
    // The sizes are equal here, so both iterators run out together; the first differing key, or
    // failing that the first differing value, decides the order.
    while (thisEntryIter.hasNext() || tEntryIter.hasNext()) {
      final Map.Entry thisEntry = (Map.Entry) thisEntryIter.next();
      final Map.Entry tEntry = (Map.Entry) tEntryIter.next();
      final int keyResult = ((CborValue) thisEntry.getKey()).compareTo((CborValue) tEntry.getKey());
      if (keyResult != 0) {
        return keyResult;
      }
      final int valueResult = ((CborValue) thisEntry.getValue()).compareTo((CborValue) tEntry.getValue());
      if (valueResult != 0) {
        return valueResult;
      }
    }
    return 0;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null) {
      return false;
    }

    final Class<?> thatClass = object.getClass();

    // Only an exact CborMap matches, never another CborValue with the same contents.
    if (CborMap.class != thatClass) {
      return false;
    }

    final CborMap that = (CborMap) object;

    return map.equals(that.map);
  }

  @Override
  public final int hashCode() {
    // The major type is hashed alongside the map, and equals compares the map, so equal maps get
    // equal hashes.
    return Arrays.hashCode(
        new Object[] {
          Integer.valueOf(majorTypeOf((byte) -96)),
          map
        });
  }

  @Override
  public final String toString() {
    final BaseReadOnlyMap map = this.map;
    if (map.isEmpty()) {
      return "{}";
    } else {
      final Map<String, String> strMap = new LinkedHashMap<>();
      final Iterator valueIter = map.entrySet().unmodifiableIterator();
      while (valueIter.hasNext()) {
        final Map.Entry entry = (Map.Entry) valueIter.next();
        // Each nested line break gains two spaces so that multi-line keys and values stay indented
        // inside this map's braces.
        strMap.put(
            ((CborValue) entry.getKey()).toString().replace("\n", "\n  "),
            ((CborValue) entry.getValue()).toString().replace("\n", "\n  ")
        );
      }
      IndentWriter writer = new IndentWriter((byte) 6);
      StringBuilder sBuilder = new StringBuilder("{\n  ");
      Iterator<Map.Entry<String, String>> entryIter = strMap.entrySet().iterator();
      try {
        // The formatter writes the collected pairs after the opening brace; if it throws, the
        // error is logged and null is returned instead of text.
        MapFormatter.append(sBuilder, entryIter, writer);
      } catch (IOException exn) {
        ExceptionLogger.log(exn);
        return null;
      }
      return
          sBuilder
              .append("\n")
              .append('}')
              .toString();
    }
  }
}
