/*
 * Holds a payload together with a date; both are fixed at construction.
 */
package unnamed;

import java.util.Date;

public final class DatedValue {
    public final Date date;
    public final Payload value;

    public DatedValue(Payload value, Date date) {
        this.value = value;
        this.date = date;
    }
}
