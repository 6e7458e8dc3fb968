/*
 * Holds one shared protobuf lite map entry prototype with string keys and message values
 * defaulting to MessageDefaults.defaultInstance().
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, MessageDefaults.defaultInstance());
}
