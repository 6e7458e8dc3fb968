/*
 * Mostly stateless static helpers for a gesture system, views, windows and assets. They decide
 * whether two touch handlers conflict or must wait on each other, hit-test views and map points
 * into a child's local space, and turn a rect's insets into window gravity (applyGravity →
 * getGravity → getPosition). Others copy an APK asset or resource to a file, build output configs
 * from a default mask, parse paths and give text for HTML void tags. Each instance also implements
 * several small interfaces, mostly as constants or no-ops, with get and toString chosen by kind.
 * toLocalPoint writes into static scratch objects from TouchOrchestrator instead of allocating.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Locale;

public final class AppUtils
    implements ScaleRule, SlotRegistry, PinSource, ValueSupplier, OpenHelperFactory, ValuePredicate, Producer {
    public static final int DEFAULT_KIND = 0;
    /**
     * Selects the branch taken by get (0 or other) and toString (1 or other).
     */
    public final int kind;

    /**
     * Returns whatever KeyStoreHolder's lazy holder produces, cast to KeyStore; the getClass call
     * throws NullPointerException if that value is null.
     */
    public static final KeyStore getKeyStore() {
        char[] chars = KeyStoreHolder.password;
        Object obj = KeyStoreHolder.lazyKeyStore.getValue();
        obj.getClass();
        return (KeyStore) obj;
    }

    /**
     * True only for states 3, 1 and 5; every other value gives false.
     */
    public static final boolean isAllowedMode(int state) {
        PointF point = TouchOrchestrator.tempPoint;
        return state == 3 || state == 1 || state == 5;
    }

    /**
     * Walks both handlers' pointer-slot arrays in step and decides at the first index where both
     * track a pointer (slot not -1); if no index is shared, the result is false. For example ids
     * [-1, 2] and [5, 2] skip index 0 and decide at index 1. other's array must be at least as
     * long as handler's. When either handler accepts the other simultaneously the answer is false;
     * otherwise it is true if handler is neither awaiting nor in state 4, or
     * shouldBeCancelledBy(other) holds.
     */
    public static final boolean collidesWith(TouchHandler handler, TouchHandler other) {
        PointF point = TouchOrchestrator.tempPoint;
        handler.getClass();
        other.getClass();
        int[] pointerIds = handler.trackedPointerIds;
        int count = pointerIds.length;
        for (int index = 0; index < count; index++) {
            if (pointerIds[index] != -1 && other.trackedPointerIds[index] != -1) {
                if (handler == other || handler.recognizesSimultaneously(other)
                        || other.recognizesSimultaneously(handler)) {
                    return false;
                }
                return handler == other || (!handler.isAwaiting && handler.state != 4)
                        || handler.shouldBeCancelledBy(other);
            }
        }
        return false;
    }

    /**
     * A handler is never related to itself. Otherwise the answer is true when handler's registry
     * lists other's tag under handler's own tag in waitForRelations; failing that, it is decided
     * by other.requiresWaitFor(handler).
     */
    public static final boolean isRelated(TouchHandler handler, TouchHandler other) {
        PointF point = TouchOrchestrator.tempPoint;

        if (handler == other) {
            return false;
        }
        handler.getClass();
        other.getClass();
        if (other != handler) {
            InteractionRegistry registry = handler.interactionRegistry;
            if (registry != null) {
                int[] waitForTags = (int[]) registry.waitForRelations.get(handler.tag);
                if (waitForTags != null) {
                    for (int tag : waitForTags) {
                        if (tag == other.tag) {
                            return true;
                        }
                    }
                }
            }
        }
        return other.requiresWaitFor(handler);
    }

    /**
     * coords must already be in the view's local space. A ViewGroup with no background whose
     * parent is not a GestureRootView never counts as hit, even when the point lies inside it; any
     * other view is hit exactly when the point is within its bounds.
     */
    public static final boolean isHitTarget(View view, float[] coords) {
        PointF point = TouchOrchestrator.tempPoint;
        boolean isGroup = view instanceof ViewGroup;
        boolean hasBackground = view.getBackground() != null;
        boolean underRoot = view.getParent() instanceof GestureRootView;
        boolean isPointInView = isPointInView(coords[0], coords[1], view);
        if (!isGroup || hasBackground || underRoot) {
            return isPointInView;
        }
        return false;
    }

    /**
     * Combines the vertical gravity from getGravity with horizontal centering: TOP (48) becomes
     * 49, BOTTOM (80) becomes 81, and CENTER_VERTICAL (16) or anything else becomes CENTER (17).
     * For example, a rect with top 0 and bottom -20 maps to TOP, so the window gets 49.
     */
    public static void applyGravity(Window window, Rect rect, String source) {
        rect.getClass();
        int gravity = getGravity(rect);
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (gravity == 48) {
            attributes.gravity = 49;
        } else if (gravity == 80) {
            attributes.gravity = 81;
        } else if (gravity == 16) {
            attributes.gravity = 17;
        } else {
            attributes.gravity = 17;
        }
        window.setAttributes(attributes);
        SharedUtils.debugLog("InAppLayoutService", "Applied window gravity from " + source + ": " + attributes.gravity);
    }

    /**
     * AUTO counts for both this check and isAutoOrBoxNone; BOX_ONLY counts only here.
     */
    public static boolean isAutoOrBoxOnly(PointerEventsMode mode) {
        mode.getClass();
        return mode == PointerEventsMode.AUTO || mode == PointerEventsMode.BOX_ONLY;
    }

    /**
     * AUTO counts here as well; BOX_NONE counts only here.
     */
    public static boolean isAutoOrBoxNone(PointerEventsMode mode) {
        mode.getClass();
        return mode == PointerEventsMode.AUTO || mode == PointerEventsMode.BOX_NONE;
    }

    /**
     * Prefers the asset path in the APK's assets; when there is none, it looks up a raw resource
     * by name and type in the app's own package. It returns what IoUtils.copyToFile returns. Copy
     * failures are logged and rethrown unchanged. If neither source is fully described,
     * Failures.fail is called, and null is returned only if that call comes back.
     */
    public static byte[] copyAssetToFile(EmbeddedAsset asset, File file, Context context) throws IOException {
        try {
            asset.getClass();
            context.getClass();

            if (asset.assetPath != null) {
                try (InputStream stream = context.getAssets().open(asset.assetPath)) {
                    return IoUtils.copyToFile(stream, file, null);
                } catch (Exception e) {
                    Log.e("uq1", "Failed to copy asset " + asset.assetPath, e);
                    throw e;
                }
            } else {
                if (asset.resourceName == null || asset.resourceType == null) {
                    Failures.fail(FormatUtils.concat3("Failed to copy embedded asset ", asset.name, " from APK assets or resources because not enough information was provided."));
                    return null;
                }
                // getIdentifier returns 0 when no such resource exists; openRawResource then
                // throws, and the catch below logs and rethrows.
                int identifier = context.getResources().getIdentifier(asset.resourceName, asset.resourceType, context.getPackageName());
                try (InputStream stream = context.getResources().openRawResource(identifier)) {
                    return IoUtils.copyToFile(stream, file, null);
                } catch (Exception e) {
                    Log.e("uq1", JoinUtils.concat("Failed to copy resource asset ", asset.resourceType, "/", asset.resourceName), e);
                    throw e;
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable as it is, checked or not, without wrapping it, so
            // callers see the real IOException.
            throw sneakyThrow2(th);
        }
    }

    /**
     * Bits in mask mark arguments to replace with defaults: 8 forces STANDARD mode, and 0x40, 0x80
     * and 0x100 drop the start, stop and release listeners; other bits are ignored. For example,
     * mask 0x48 with any mode yields a StandardOutputConfig with no start listener.
     */
    public static OutputConfig create(int i, int mask, OutputMode mode, StartListener startListener, OutputListener outputListener, StopListener stopListener, ReleaseListener releaseListener, Size size, String name) {
        if ((mask & 8) != 0) {
            mode = OutputMode.STANDARD;
        }
        if ((mask & 0x40) != 0) {
            startListener = null;
        }
        if ((mask & 0x80) != 0) {
            stopListener = null;
        }
        if ((mask & 0x100) != 0) {
            releaseListener = null;
        }
        OutputMode advanced = OutputMode.ADVANCED;
        EmptyCollection emptyList = EmptyCollection.INSTANCE;
        // ADVANCED and ENHANCED always get the extended config; LATEST and LATEST_EXTENDED get it
        // only on API 35 or higher, and below that they fall through to the checks that follow.
        if (mode == advanced || (mode == OutputMode.ENHANCED) || ((mode == OutputMode.LATEST || mode == OutputMode.LATEST_EXTENDED) && Build.VERSION.SDK_INT >= 35)) {
            return new ExtendedOutputConfig(size, i, name, mode, outputListener, startListener, stopListener, releaseListener, emptyList);
        }
        if (mode == OutputMode.STANDARD) {
            return new StandardOutputConfig(size, i, name, outputListener, startListener, stopListener, releaseListener, emptyList);
        }
        // Reached for any mode that is neither extended-eligible nor STANDARD; null is returned
        // only if CoroutineErrors.fail returns normally.
        CoroutineErrors.fail("Check failed.");
        return null;
    }

    /**
     * Writes the text as UTF-8 into a fresh buffer and has PathParsing parse it, passing normalize
     * through.
     */
    public static FilePath fromString(String path, boolean normalize) {
        path.getClass();
        ByteSequence separator = PathParsing.separator;
        TextBuffer buffer = new TextBuffer(0);
        buffer.writeUtf8(path);
        return PathParsing.toPath(buffer, normalize);
    }

    /**
     * Uses File.toString, which is the path as the File holds it, and never normalizes.
     */
    public static FilePath fromFile(File file) {
        String separator = FilePath.DIRECTORY_SEPARATOR;
        file.getClass();
        String path = file.toString();
        path.getClass();

        return fromString(path, false);
    }

    /**
     * The vertical gravity depends only on the ordinal: the first two positions give TOP and
     * BOTTOM, the next two both give CENTER_VERTICAL, and any other ordinal raises
     * UnreachableFailure. Reordering LayoutPosition changes the results.
     */
    public static final int getGravity(Rect rect) {
        rect.getClass();
        LayoutPosition position = getPosition(rect);

        // Mapped by the declaration order of LayoutPosition.
        switch (position.ordinal()) {
            case 0:
                return Gravity.TOP;
            case 1:
                return Gravity.BOTTOM;
            case 2:
            case 3:
                return Gravity.CENTER_VERTICAL;
            default:
                UnreachableFailure.raise();
                return 0;
        }
    }

    /**
     * Only the top and bottom insets count. Both zero gives FULLSCREEN, top 0 with a negative
     * bottom gives TOP, a negative top with bottom 0 gives BOTTOM, and every other combination,
     * including positive values, gives CENTER. For example, top 0 and bottom -100 gives TOP.
     */
    public static final LayoutPosition getPosition(Rect rect) {
        rect.getClass();
        int top = rect.top;
        int bottom = rect.bottom;
        return top == 0 && bottom == 0 ? LayoutPosition.FULLSCREEN :
                top == 0 && bottom < 0 ? LayoutPosition.TOP :
                        top < 0 && bottom == 0 ? LayoutPosition.BOTTOM :
                                LayoutPosition.CENTER;
    }

    /**
     * Both edges are inclusive, so x equal to the width, or y equal to the height, still counts as
     * inside.
     */
    public static final boolean isPointInView(float x, float y, View view) {
        return x >= 0.0f && x <= ((float) view.getWidth()) && y >= 0.0f && y <= ((float) view.getHeight());
    }

    /**
     * null means AUTO. Otherwise the text is upper-cased with the US locale, so the device
     * language cannot change the case mapping, and dashes become underscores: "box-none" becomes
     * BOX_NONE. An unknown name makes valueOf throw IllegalArgumentException.
     */
    public static final PointerEventsMode parseMode(String value) {
        if (value == null) {
            return PointerEventsMode.AUTO;
        } else {
            return PointerEventsMode.valueOf(StringParser.replace(value.toUpperCase(Locale.US), "-", "_", false));
        }
    }

    /**
     * br gives a newline and iframe a no-break space. img gives its alt text, or U+FFFC (object
     * replacement character) when alt is missing or empty. Every other tag gives null.
     */
    public static final String getTagText(HtmlTag tag) {
        String name = (String) tag.name;
        if ("br".equals(name)) {
            return "\n";
        } else {
            String text;
            if ("img".equals(name)) {
                String alt = (String) tag.attributes().get("alt");
                text = (alt == null || alt.length() == 0) ? "\ufffc" : alt;
                return text;
            } else {
                return "iframe".equals(name) ? "\u00a0" : null;
            }
        }
    }

    /**
     * Moves a point from the parent's coordinates into the child's: it adds the parent's scroll
     * and subtracts the child's left and top offsets. For example, x 50 with scrollX 10 and left
     * 20 gives 40. When the child has a transform, the point is then mapped through the inverse of
     * the child's matrix, using TouchOrchestrator's shared coordinate array and matrix as scratch
     * space.
     */
    public static final void toLocalPoint(float x, float y, ViewGroup parent, View child, PointF point) {
        point.getClass();

        float sx = x + (float) parent.getScrollX() - (float) child.getLeft();
        float sy = y + (float) parent.getScrollY() - (float) child.getTop();
        Matrix matrix = child.getMatrix();
        if (!matrix.isIdentity()) {
            float[] coords = TouchOrchestrator.tempCoords;
            coords[0] = sx;
            coords[1] = sy;
            Matrix inverse = TouchOrchestrator.inverseMatrix;
            matrix.invert(inverse);
            inverse.mapPoints(coords);
            sx = coords[0];
            sy = coords[1];
        }
        point.set(sx, sy);
    }

    /**
     * Builds the helper straight from the configuration's fields, casting context, name and
     * callback to the types it expects.
     */
    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        return new FrameworkOpenHelper((Context) configuration.context, (String) configuration.name, (OpenHelperCallback) configuration.callback, configuration.noBackupDirectory, configuration.allowDataLoss);
    }

    /**
     * Reports every index as disabled.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    /**
     * Each call returns a new DefaultProducedValue.
     */
    @Override
    public ProducedValue call() {
        return new DefaultProducedValue();
    }

    @Override
    public void clear() {}

    /**
     * Each size packs two floats, the first in the high 32 bits and the second in the low 32 bits.
     * The larger of the two destination/source ratios is used for both axes, so the scaled source
     * covers the destination on each axis. For example, source (100, 50) and destination (200,
     * 200) give max(2, 4) = 4, and 4.0f is packed into both halves.
     */
    @Override
    public long computeScale(long srcSize, long dstSize) {
        float scale = Math.max(
                Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xFFFFFFFFL)) / Float.intBitsToFloat((int) (srcSize & 0xFFFFFFFFL))
        );
        long highBits = (long) Float.floatToRawIntBits(scale) << 32;
        long lowBits = (long) Float.floatToRawIntBits(scale) & 0xFFFFFFFFL;
        int flags = ScaleFactors.flags;
        return highBits | lowBits;
    }

    /**
     * The slot methods keep nothing: setSlot and putSlot only null-check the entry, and getSlot,
     * getFallback and getEmpty return null.
     */
    @Override
    public void setSlot(int i, SlotEntry entry) {
        entry.getClass();
    }

    @Override
    public SlotEntry getFallback() {
        return null;
    }

    @Override
    public SlotEntry getEmpty() {
        return null;
    }

    /**
     * Kind 0 returns the platform's constant for disabling notifications on a descriptor. Any
     * other kind wraps a component from the shared provider in a new ComponentHolder on each call.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                byte[] value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                NullChecks.checkNotNull(value);
                return value;
            }
            default: {
                Component component = (Component) SharedUtils.componentProvider.get();
                return new ComponentHolder(component);
            }
        }
    }

    @Override
    public void putSlot(int i, SlotEntry entry) {
        entry.getClass();
    }

    @Override
    public SlotEntry getSlot(int i) {
        return null;
    }

    /**
     * Negates a Boolean; a non-Boolean argument throws ClassCastException and null throws
     * NullPointerException.
     */
    @Override
    public boolean test(Object obj) {
        return !((Boolean) obj).booleanValue();
    }

    /**
     * Kind 1 prints as "Empty"; other kinds use Object's default text.
     */
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "Empty";
            default:
                return super.toString();
        }
    }

    public AppUtils(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow2(Throwable e) throws T {
        throw (T) e;
    }
}
