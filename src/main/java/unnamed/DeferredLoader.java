/*
 * Runs one of two background jobs chosen by kind. Kind 0 decodes a bitmap from a location string
 * and posts it to the owner's main handler. Any other kind builds and sends a push-open tracking
 * request. owner and payload change type with kind: BitmapLoader and ImageCallback for 0,
 * otherwise CartSync and a JSONObject of data fields. The creator must pair them to match kind, or
 * the casts in run fail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredLoader implements Runnable {
    public final int campaignId;
    public final int kind;
    public final String source;
    public final int templateId;
    public final Object owner;
    public final Object payload;

    public DeferredLoader(Object owner, String source, int campaignId, int templateId, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.campaignId = campaignId;
        this.templateId = templateId;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BitmapLoader bitmapLoader = (BitmapLoader) this.owner;
                String location = this.source;
                Bitmap bitmap = null;
                try {
                    if (StringParser.startsWith(location, "data:", false)) {
                        bitmap = BitmapLoader.decodeDataUri(this.campaignId, this.templateId, location);
                    } else if (StringParser.startsWith(location, "file:///android_asset/", false)) {
                        bitmap = bitmapLoader.decodeAsset(this.campaignId, this.templateId, StringUtils.removePrefix(location, "file:///android_asset/"));
                    } else if (StringParser.startsWith(location, "file://", false)) {
                        bitmap = BitmapLoader.decodeFile(this.campaignId, this.templateId, StringUtils.removePrefix(location, "file://"));
                    } else if (StringParser.startsWith(location, "/", false)) {
                        bitmap = BitmapLoader.decodeFile(this.campaignId, this.templateId, location);
                    } else if (StringParser.startsWith(location, "http://", false) || StringParser.startsWith(location, "https://", false)) {
                        bitmap = bitmapLoader.decodeUrl(this.campaignId, this.templateId, location);
                    } else {
                        // A location with no known prefix is tried as an existing file path first.
                        // If no such file exists, it is tried as a resource, then as an asset name
                        // when the resource decode gives null.
                        File file = new File(location);
                        if (file.exists()) {
                            bitmap = BitmapLoader.decodeFile(this.campaignId, this.templateId, file.getAbsolutePath());
                        } else {
                            bitmap = bitmapLoader.decodeResource(this.campaignId, this.templateId, location);
                            if (bitmap == null) {
                                bitmap = bitmapLoader.decodeAsset(this.campaignId, this.templateId, location);
                            }
                        }
                    }
                } catch (Throwable error) {
                    // Any throwable from decoding is logged and turned into a null bitmap, so it
                    // does not escape the runnable.
                    Log.w("Cover", "image fetch error " + location + ": " + error);
                    bitmap = null;
                }
                if (bitmap == null) {
                    Log.w("Cover", "failed to load image at: ".concat(location));
                }
                // The result is posted whether or not decoding worked, so the callback also runs
                // with null on failure.
                bitmapLoader.mainHandler.post(new ImageResultTask(0, (ImageCallback) this.payload, bitmap));
                break;
            default:
                CartSync cartSync = (CartSync) this.owner;
                JSONObject dataFields = (JSONObject) this.payload;
                String messageId = this.source;
                // Without a message id no request is sent; the problem is only logged.
                if (messageId == null) {
                    cartSync.getClass();
                    BuiltinSerializers.logError("IterableApi", "messageId is null");
                } else {
                    RequestBody requestBody = cartSync.apiClient;
                    JSONObject request = new JSONObject();
                    try {
                        if (dataFields == null) {
                            dataFields = new JSONObject();
                        }
                        // The caller's dataFields object is modified in place, after a null one
                        // has been replaced by a new empty object.
                        dataFields.put("appAlreadyRunning", false);
                        requestBody.addCommonFields(request);
                        request.put("campaignId", this.campaignId);
                        request.put("templateId", this.templateId);
                        request.put("messageId", messageId);
                        request.putOpt("dataFields", dataFields);
                        requestBody.sendPostRequest(request, "events/trackPushOpen");
                    } catch (JSONException e) {
                        // A JSONException while building the request skips the send; it is printed
                        // and not rethrown.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
