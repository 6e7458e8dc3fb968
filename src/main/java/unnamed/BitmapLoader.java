/*
 * Decodes bitmaps from a file path, a data URI, an app resource name, an asset path or an HTTP
 * URL, each in two passes. The first pass reads only the image bounds, calculateInSampleSize then
 * picks a power-of-two reduction for the requested size, and the second pass decodes at that
 * scale. Resources and assets are resolved through the wrapped context. Resource and asset errors,
 * and errors once a download has started, end in a null result instead of an exception.
 * activeConnection is shared across decodeUrl calls so that a newer download disconnects one still
 * running.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class BitmapLoader {
	public final ContextWrapper context;
	public final Handler mainHandler;
	public final ExecutorService executor;
	public final AtomicReference<HttpURLConnection> activeConnection;

	public BitmapLoader(ContextWrapper context) {
		this.context = context;
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(2));
		this.activeConnection = new AtomicReference<>(null);
	}

	/**
	 * Halves both dimensions in step and doubles the factor while both halves still meet the
	 * request. Example: 4000x3000 asked for 1000x750 halves to 2000x1500 (factor 2), then to
	 * 1000x750 (factor 4), then 500 falls below 1000, so 4 is returned. Any non-positive size, as
	 * when the bounds pass could not read the image, gives 1.
	 */
	public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (width <= 0 || height <= 0 || reqWidth <= 0 || reqHeight <= 0) return 1;
		while ((width /= 2) >= reqWidth && (height /= 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	public static Bitmap decodeFile(int reqWidth, int reqHeight, String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The bounds-only pass fills outWidth and outHeight without allocating pixels. A fresh
		// Options is used for the real decode so that this flag is off.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		BitmapFactory.Options sampled = new BitmapFactory.Options();
		sampled.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
		return BitmapFactory.decodeFile(filePath, sampled);
	}

	public static Bitmap decodeDataUri(int reqWidth, int reqHeight, String url) {
		int commaIndex = StringSearch.indexOf(',', 0, 6, url);
		// A result of zero or below means there is no metadata before the payload, so null is
		// returned.
		if (commaIndex <= 0) return null;
		String metadata = url.substring(0, commaIndex);
		String payload = url.substring(commaIndex + 1);
		byte[] bytes;
		// Metadata ending in ;base64 selects Base64 with default flags. Anything else is treated
		// as percent-encoded text.
		if (StringSearch.endsWith(true, metadata, ";base64")) {
			bytes = Base64.decode(payload, 0);
		} else {
			// Percent-decoding of the payload.
			ByteArrayOutputStream decoded = new ByteArrayOutputStream(payload.length());
			int i = 0;
			while (i < payload.length()) {
				char c = payload.charAt(i);
				// Only a % followed by two hex digits becomes one byte, so %41 gives 0x41. A
				// trailing or malformed escape such as %G1 is copied through unchanged.
				if (c == '%' && i + 2 < payload.length()) {
					int high = Character.digit(payload.charAt(i + 1), 16);
					int low = Character.digit(payload.charAt(i + 2), 16);
					if (high >= 0 && low >= 0) {
						decoded.write((high << 4) | low);
						i += 3;
						continue;
					}
				}
				decoded.write(c);
				i++;
			}
			bytes = decoded.toByteArray();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		BitmapFactory.Options sampled = new BitmapFactory.Options();
		sampled.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sampled);
	}

	/**
	 * Looks the name up as a drawable, then a mipmap, then a raw resource of this package, and
	 * decodes the first match. An empty name, no match or any decode error gives null.
	 */
	public final Bitmap decodeResource(int reqWidth, int reqHeight, String url) {
		if (url.length() == 0) return null;
		android.content.res.Resources res = context.getResources();
		String pkg = context.getPackageName();
		String[] types = {"drawable", "mipmap", "raw"};
		for (String type : types) {
			int resId = res.getIdentifier(url, type, pkg);
			if (resId != 0) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeResource(res, resId, options);
					BitmapFactory.Options sampled = new BitmapFactory.Options();
					sampled.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
					return BitmapFactory.decodeResource(res, resId, sampled);
				} catch (Throwable e) {
					return null;
				}
			}
		}
		return null;
	};

	public final Bitmap decodeAsset(int reqWidth, int reqHeight, String url) {
		AssetManager assets = context.getAssets();
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The asset is opened twice because the bounds pass consumes the stream. Each stream
			// is closed on both paths, and a failed close is attached as suppressed.
			InputStream stream = assets.open(url);
			try {
				BitmapFactory.decodeStream(stream, null, options);
				stream.close();
			} catch (Throwable ex) {
				try {
					stream.close();
				} catch (Throwable closeFail) {
					ex.addSuppressed(closeFail);
				}
				throw ex;
			}
			BitmapFactory.Options sampled = new BitmapFactory.Options();
			sampled.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
			stream = assets.open(url);
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(stream, null, sampled);
				stream.close();
				return bitmap;
			} catch (Throwable ex) {
				try {
					stream.close();
				} catch (Throwable closeFail) {
					ex.addSuppressed(closeFail);
				}
				throw ex;
			}
		} catch (Throwable error) {
			return null;
		}
	}

	public final Bitmap decodeUrl(int reqWidth, int reqHeight, String url) throws IOException {
			// A malformed URL or a failure to open the connection is thrown to the caller. Later
			// failures are caught below and return null.
			URL urlObj = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setInstanceFollowRedirects(true);
			// Only one download at a time: the previous connection is dropped.
			HttpURLConnection previous = activeConnection.getAndSet(conn);
			// The older download is disconnected from outside its own thread. If its read then
			// fails, that call returns null through its catch block.
			if (previous != null) {
				try {
					previous.disconnect();
				} catch (Throwable ignored) {}
			}
			try {
				InputStream is = conn.getInputStream();
				try {
					ByteArrayOutputStream buffer = new ByteArrayOutputStream();
					byte[] chunk = new byte[8192];
					int len;
					// The whole body is buffered in memory because both decode passes need the
					// same bytes.
					while ((len = is.read(chunk)) >= 0) {
						buffer.write(chunk, 0, len);
					}
					byte[] data = buffer.toByteArray();
					is.close();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(data, 0, data.length, options);
					BitmapFactory.Options sampled = new BitmapFactory.Options();
					sampled.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
					return BitmapFactory.decodeByteArray(data, 0, data.length, sampled);
				} catch (Throwable ex) {
					try {
						is.close();
					} catch (Throwable closeFail) {
						ex.addSuppressed(closeFail);
					}
					throw ex;
				} finally {
					// compareAndSet clears the slot only if no newer call has replaced it, so a
					// later download stays registered.
					activeConnection.compareAndSet(conn, null);
					try {
						conn.disconnect();
					} catch (Throwable ignored) {}
				}
			} catch (Throwable err) {
				activeConnection.compareAndSet(conn, null);
				try {
					conn.disconnect();
				} catch (Throwable ignored) {}
			}
		return null;
	}
}
