package unnamed;

/** A request to open the database named fileName through the holder's driver. */
public final class OpenRequest {
    public final ReportingHolder holder;
    public final String fileName;

    public OpenRequest(ReportingHolder holder, String fileName) {
        this.holder = holder;
        this.fileName = fileName;
    }
}
