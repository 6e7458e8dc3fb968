/*
 * Holds one untyped driver object, fixed when the holder is constructed.
 */
package unnamed;

public final class ReportingHolder {
    public final Object driver;

    public ReportingHolder(Object driver) {
        this.driver = driver;
    }
}
