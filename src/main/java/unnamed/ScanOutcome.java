/*
 * Pairs a success flag with the ML Kit document scanning result, both stored as passed.
 */
package unnamed;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

public final class ScanOutcome {
    public final boolean success;
    public final GmsDocumentScanningResult result;

    public ScanOutcome(boolean success, GmsDocumentScanningResult result) {
        this.success = success;
        this.result = result;
    }
}
