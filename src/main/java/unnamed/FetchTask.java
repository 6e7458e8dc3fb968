/*
 * Runs one of two jobs chosen by type. Type 0 loads a bitmap for url at width by height through a
 * qx2 loader. It picks the source from the url's prefix and always posts the result, possibly
 * null, through loader.b to the ct5 callback. Any other type sends a push-open event for message
 * id url, using width and height as campaign and template ids, through zv6.l.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchTask implements Runnable {
    public final byte type;
    public final Object target;
    public final String url;
    public final int width;
    public final int height;
    public final Object extra;

    public FetchTask(Object target, String url, int width, int height, Object extra, byte type) {
        this.type = type;
        this.target = target;
        this.url = url;
        this.width = width;
        this.height = height;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                final qx2 loader = (qx2) target;
                final ct5 callback = (ct5) extra;
                Bitmap bitmap;
                try {
                    if (d8d.p(url, "data:", false)) {
                        bitmap = qx2.c(width, height, url);
                    } else if (d8d.p(url, "file:///android_asset/", false)) {
                        bitmap = loader.b(width, height, w7d.N(url, "file:///android_asset/"));
                    } else if (d8d.p(url, "file://", false)) {
                        bitmap = qx2.d(width, height, w7d.N(url, "file://"));
                    } else if (d8d.p(url, "/", false)) {
                        bitmap = qx2.d(width, height, url);
                    } else if (!d8d.p(url, "http://", false) && !d8d.p(url, "https://", false)) {
                        final File file = new File(url);
                        if (file.exists()) {
                            bitmap = qx2.d(width, height, file.getAbsolutePath());
                        } else {
                            bitmap = loader.f(width, height, url);
                            if (bitmap == null) {
                                bitmap = loader.b(width, height, url);
                            }
                        }
                    } else {
                        bitmap = loader.e(width, height, url);
                    }
                } catch (Throwable e) {
                    Log.w("Cover", "image fetch error " + url + ": " + e);
                    bitmap = null;
                }
                if (bitmap == null) {
                    Log.w("Cover", "failed to load image at: ".concat(url));
                }
                loader.b.post(new sc2(callback, bitmap, (byte) 3));
                return;
            }
            default: {
                JSONObject dataFields = (JSONObject) extra;
                if (url == null) {
                    x2g.c("IterableApi", "messageId is null");
                } else {
                    final var next2 = ((zv6) target).l;
                    final var obj = new JSONObject();
                    try {
                        // An absent dataFields becomes a new object, so appAlreadyRunning is
                        // always sent.
                        if (dataFields == null) dataFields = new JSONObject();
                        dataFields.put("appAlreadyRunning", false);
                        // Lets next2 fill common fields into obj before the event-specific keys
                        // are added, so a matching key written here replaces the one it set.
                        next2.q(obj);
                        obj.put("campaignId", width);
                        obj.put("templateId", height);
                        obj.put("messageId", url);
                        obj.putOpt("dataFields", dataFields);
                        next2.T(obj, "events/trackPushOpen");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

}
