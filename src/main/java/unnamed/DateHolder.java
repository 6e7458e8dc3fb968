package unnamed;

import java.util.Date;

/**
 * Stores the given Date reference as is, without copying it.
 */
public final class DateHolder extends TimestampBase {
    public final Date date;

    public DateHolder(Date date) {
        this.date = date;
    }

}
