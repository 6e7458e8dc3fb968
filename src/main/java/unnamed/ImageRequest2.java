/*
 * Immutable image request: the constructor stores each argument unchanged in a final field, and
 * createBuilder passes the request and its context to ImageRequestBuilder. equals and hashCode
 * work field by field. Some fields are compared by identity or equals, others through
 * null-tolerant areEqual. Several fields feed the hash only through an inner value: dimensions,
 * scale value or lifecycle entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.List;

public final class ImageRequest2 {
    public final Bitmap.Config config;
    public final FetcherSpec fetcherFactory;
    public final boolean allowHardware;
    public final boolean bypassMemoryCache;
    public final boolean allowRgb565;
    public final FallbackSpec fallbackResId;
    public final RequestDefaults defaults;
    public final Context context;
    public final Object data;
    public final ImageTarget target;
    public final ImageListener listener;
    public final String cacheKey;
    public final ColorSpaceSpec colorSpace;
    public final List transformations;
    public final TransitionSpec transitionFactory;
    public final SizeSpec sizeResolver;
    public final ScaleSpec scale;
    public final boolean premultiplied;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final ValueFactory placeholderFactory;
    public final RequestParameters parameters;
    public final RequestMetadata metadata;
    public final LifecycleSpec lifecycle;
    public final RequestExtras extras;
    public final ValueFactory fallbackFactory;
    public final ValueFactory extrasFactory;
    public final ValueFactory errorFactory;
    public final Integer placeholderResId;
    public final Drawable placeholderDrawable;
    public final Integer errorResId;
    public final Drawable errorDrawable;

    /**
     * Hands both the request and its context to the builder.
     */
    public static ImageRequestBuilder createBuilder(ImageRequest2 request) {
        Context context = request.context;
        request.getClass();

        return new ImageRequestBuilder(request, context);
    }

    /**
     * Nothing is checked or copied here. Argument order differs from field declaration order; for
     * example, errorFactory comes before fallbackFactory, so callers must follow this parameter
     * list.
     */
    public ImageRequest2(Context context, Object data, ImageTarget target, ImageListener listener, FetcherSpec fetcherFactory, String cacheKey, Bitmap.Config config, ColorSpaceSpec colorSpace, List transformations, TransitionSpec transitionFactory, SizeSpec sizeResolver, ScaleSpec scale, boolean allowHardware, boolean allowRgb565, boolean premultiplied, boolean bypassMemoryCache, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy, ValueFactory placeholderFactory, ValueFactory errorFactory, ValueFactory fallbackFactory, ValueFactory extrasFactory, RequestParameters parameters, RequestMetadata metadata, RequestDefaults defaults, LifecycleSpec lifecycle, Integer placeholderResId, Drawable placeholderDrawable, Integer errorResId, Drawable errorDrawable, FallbackSpec fallbackResId, RequestExtras extras) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.fetcherFactory = fetcherFactory;
        this.cacheKey = cacheKey;
        this.config = config;
        this.colorSpace = colorSpace;
        this.transformations = transformations;
        this.transitionFactory = transitionFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.premultiplied = premultiplied;
        this.bypassMemoryCache = bypassMemoryCache;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.extrasFactory = extrasFactory;
        this.parameters = parameters;
        this.metadata = metadata;
        this.defaults = defaults;
        this.lifecycle = lifecycle;
        this.placeholderResId = placeholderResId;
        this.placeholderDrawable = placeholderDrawable;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.fallbackResId = fallbackResId;
        this.extras = extras;
    }

    /**
     * Stops at the first mismatch. config, colorSpace, the three cache policies and defaults are
     * compared by ==. data, scale, metadata, lifecycle and fallbackResId call equals on this
     * request's value, so these must be non-null. All other fields go through areEqual, where two
     * nulls match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequest2)) {
            return false;
        }
        ImageRequest2 other = (ImageRequest2) obj;

        Context context = other.context;
        if (!(ObjectsKt.areEqual(this.context, context) &&
                data.equals(other.data) &&
                ObjectsKt.areEqual(target, other.target) &&
                ObjectsKt.areEqual(listener, other.listener) &&
                ObjectsKt.areEqual(fetcherFactory, other.fetcherFactory) &&
                ObjectsKt.areEqual(cacheKey, other.cacheKey) &&
                config == other.config &&
                colorSpace == other.colorSpace &&
                ObjectsKt.areEqual(transformations, other.transformations) &&
                ObjectsKt.areEqual(transitionFactory, other.transitionFactory) &&
                ObjectsKt.areEqual(sizeResolver, other.sizeResolver) &&
                scale.equals(other.scale) &&
                allowHardware == other.allowHardware &&
                allowRgb565 == other.allowRgb565 &&
                premultiplied == other.premultiplied &&
                bypassMemoryCache == other.bypassMemoryCache &&
                memoryCachePolicy == other.memoryCachePolicy &&
                diskCachePolicy == other.diskCachePolicy &&
                networkCachePolicy == other.networkCachePolicy &&
                ObjectsKt.areEqual(placeholderFactory, other.placeholderFactory) &&
                ObjectsKt.areEqual(errorFactory, other.errorFactory) &&
                ObjectsKt.areEqual(fallbackFactory, other.fallbackFactory) &&
                ObjectsKt.areEqual(extrasFactory, other.extrasFactory) &&
                ObjectsKt.areEqual(placeholderResId, other.placeholderResId) &&
                ObjectsKt.areEqual(placeholderDrawable, other.placeholderDrawable) &&
                ObjectsKt.areEqual(errorResId, other.errorResId) &&
                ObjectsKt.areEqual(errorDrawable, other.errorDrawable) &&
                ObjectsKt.areEqual(parameters, other.parameters) &&
                metadata.equals(other.metadata) &&
                defaults == other.defaults &&
                lifecycle.equals(other.lifecycle) &&
                fallbackResId.equals(other.fallbackResId) &&
                ObjectsKt.areEqual(extras, other.extras))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in a fixed order by multiplying by 31. int overflow simply wraps, which is
        // harmless for a hash.
        int i = context.hashCode() * 31;
        int i1 = (data.hashCode() + i) * 31;
        // Always 0; it serves as the hash of a null errorDrawable below.
        int i2 = 0;
        // target, listener, fetcherFactory, cacheKey and the four resource/drawable fields hash to
        // 0 when null. The other fields are dereferenced directly and must be non-null.
        int i3 = (i1 + (target != null ? target.hashCode() : 0)) * 31;
        int i4 = (i3 + (listener != null ? listener.hashCode() : 0)) * 31;
        int i5 = (i4 + (fetcherFactory != null ? fetcherFactory.hashCode() : 0)) * 31;
        String str = cacheKey;
        int i6 = (i5 + (str != null ? str.hashCode() : 0)) * 31;
        // 961 is 31 squared, the same as folding one extra zero-hash slot after config: (h*31 +
        // 0)*31 = h*961.
        int i7 = (config.hashCode() + i6) * 961;
        // 29791 is 31 cubed, as if two zero slots followed colorSpace; the transformations list is
        // then folded in with multiplier 31.
        int listHash = JoinUtils.hashWithList((colorSpace.hashCode() + i7) * 29791, 31, transformations);
        // sizeResolver contributes only its dimensions array, hashed by content through
        // Arrays.hashCode.
        int i8 = ((transitionFactory.hashCode() + listHash) * 31 + Arrays.hashCode(sizeResolver.dimensions)) * 31;
        // scale enters through its value, and the four booleans are then folded one by one, each
        // with multiplier 31.
        int flagsHash = FormatUtils.hashWithBoolean(FormatUtils.hashWithBoolean(FormatUtils.hashWithBoolean(FormatUtils.hashWithBoolean(
                HashUtils.hashWith(scale.value, i8, 31), 31, allowHardware), 31, allowRgb565), 31, premultiplied), 31, bypassMemoryCache);
        int i9 = (memoryCachePolicy.hashCode() + flagsHash) * 31;
        int i10 = (diskCachePolicy.hashCode() + i9) * 31;
        int i11 = (networkCachePolicy.hashCode() + i10) * 31;
        int i12 = (placeholderFactory.hashCode() + i11) * 31;
        int i13 = (errorFactory.hashCode() + i12) * 31;
        int i14 = (fallbackFactory.hashCode() + i13) * 31;
        int i15 = (extrasFactory.hashCode() + i14) * 31;
        int i16 = (parameters.hashCode() + i15) * 31;
        int i17 = (metadata.hashCode() + i16) * 31;
        int i18 = (defaults.hashCode() + i17) * 31;
        // lifecycle enters through its entries, combined using 961 (31 squared).
        int lifecycleHash = HashUtils.hashWith(lifecycle.entries, i18, 961);

        Integer num = placeholderResId;
        int placeholderResIdHash = (lifecycleHash + (num != null ? num.hashCode() : 0)) * 31;
        Drawable drawable = placeholderDrawable;
        int placeholderDrawableHash = (placeholderResIdHash + (drawable != null ? drawable.hashCode() : 0)) * 31;
        Integer num2 = errorResId;
        int errorResIdHash = (placeholderDrawableHash + (num2 != null ? num2.hashCode() : 0)) * 31;
        Drawable drawable2 = errorDrawable;
        // 31 cubed again leaves two zero slots before fallbackResId.
        int errorDrawableHash = (errorResIdHash + (drawable2 != null ? drawable2.hashCode() : i2)) * 29791;
        int fallbackHash = (fallbackResId.hashCode() + errorDrawableHash) * 31;

        return extras.hashCode() + fallbackHash;
    }
}
