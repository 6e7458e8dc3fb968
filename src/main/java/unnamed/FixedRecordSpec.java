package unnamed;

/**
 * Record spec fixed to the arguments 6 and (byte) 4 passed to RecordSpec.
 */
public final class FixedRecordSpec extends RecordSpec {
    public FixedRecordSpec() {
        super(6, (byte) 4);
    }
}
