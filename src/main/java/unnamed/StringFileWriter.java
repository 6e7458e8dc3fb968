/*
 * Writes one cache file's content to a stream; the kind picks what is written: 20 a response
 * text, 23 a bitmap as PNG, 2 a list of stock listings as a JSON array.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.json.JSONArray;

public final class StringFileWriter implements Function1<OutputStream, Unit> {
    private final Object payload;
    private final byte kind;

    public StringFileWriter(Object payload, byte kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Unit invoke(OutputStream out) {
        try {
            switch (kind) {
                case 20:
                    out.write(((String) payload).getBytes(Charsets.UTF_8));
                    break;
                case 23:
                    ((Bitmap) payload).compress(Bitmap.CompressFormat.PNG, 100, out);
                    break;
                default:
                    JSONArray array = new JSONArray();
                    for (Object listing : (List) payload) array.put(((StockListing) listing).json);
                    out.write(array.toString().getBytes(Charsets.UTF_8));
                    break;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
