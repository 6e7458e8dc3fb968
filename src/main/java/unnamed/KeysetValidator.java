/*
 * Walks every key list in holder.primary and turns each key into a KeyInfoEntry built from its
 * status, id, shortened type URL and prefix type name. It then checks that the key id of
 * holder.secondary appears among those entries. A missing id raises GeneralSecurityException,
 * which goes to ErrorUtil.rethrow. An unknown status makes validation stop early through
 * CoroutineErrors.fail.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class KeysetValidator {

    public static final MultiRole RAW_PREFIX = new MultiRole((byte)26);

    public static void validateKeyset(ResourceHolder holder) {
        List<KeyInfoEntry> keysInfo = new ArrayList<>();
        KeysetAnnotations annotations = KeysetAnnotations.DEFAULT;
        for (List<KeyEntry> key : ((ConcurrentHashMap<?, List<KeyEntry>>) holder.primary).values()) {
            for (KeyEntry keyProto : key) {
                KeyState status;
                // Ordinals 1 to 3 map to ENABLED, DISABLED and DESTROYED. Ordinal 0 or any other
                // value calls fail and returns, so the primary-id check below never runs.
                switch (keyProto.status.ordinal()) {
                    case 1:
                        status = KeyState.ENABLED;
                        break;
                    case 2:
                        status = KeyState.DISABLED;
                        break;
                    case 3:
                        status = KeyState.DESTROYED;
                        break;
                    default:
                        CoroutineErrors.fail("Unknown key status");
                        return;
                }
                int keyId = keyProto.keyId;
                String typeUrl = keyProto.typeUrl;
                // Removes the shared prefix, so "type.googleapis.com/google.crypto.tink.AesGcmKey"
                // becomes "tink.AesGcmKey"; any other URL is kept as is.
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring("type.googleapis.com/google.crypto.".length());
                }
                String outputPrefixType = keyProto.outputPrefixType.name();
                keysInfo.add(new KeyInfoEntry(status, keyId, typeUrl, outputPrefixType));
            }
        }
        // With no secondary key there is no primary id and the presence check is skipped.
        Integer primaryKeyId = (holder.secondary != null) ? ((KeyEntry) holder.secondary).keyId : null;
        try {
            if (primaryKeyId != null) {
                boolean foundPrimary = false;
                for (KeyInfoEntry entry : keysInfo) {
                    // primaryKeyId is unboxed here; it is known to be non-null at this point.
                    if (entry.keyId == primaryKeyId) {
                        foundPrimary = true;
                        break;
                    }
                }
                if (!foundPrimary) {
                    throw new GeneralSecurityException("primary key ID is not present in entries");
                }
            }
            Collections.unmodifiableList(keysInfo);
        } catch (GeneralSecurityException e) {
            ErrorUtil.rethrow(e);
        }
    }
}
