/*
 * Shared pieces of the widget data client: the exchange time zone of the stock trading day, the
 * first non-null of several prices, and cache files written whole through a temporary file.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.ZoneId;

import kotlin.jvm.functions.Function1;

public final class MarketMath {
    public static final ZoneId ZONE = ZoneId.of("America/New_York");

    public static Double firstNonNull(Double... values) {
        for (Double value : values) {
            if (value != null) return value;
        }
        return null;
    }

    public static void writeCacheFile(File file, Function1<OutputStream, ?> writer) throws IOException {
        File dir = file.getParentFile();
        dir.mkdirs();
        File temp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            writer.invoke(out);
        }
        if (!temp.renameTo(file)) throw new IOException("Cannot write " + file);
    }
}
