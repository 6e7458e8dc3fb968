/*
 * Works out the pixel size at which an image view will be drawn, from its layout parameters or its
 * laid-out size minus padding. When neither gives a positive value yet, it waits for a later
 * pre-draw pass. Two resolvers are equal when they wrap the same view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ViewSizeResolver implements ViewSizeSource {
    public final View view;

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT and yields an undefined dimension. Otherwise a
     * fixed layout size minus padding wins if positive, then the current view size minus padding,
     * and null means still unknown. Example: MATCH_PARENT (-1), width 300 and padding 20 give 280.
     */
    public static SizeDimension resolveDimension(int i, int i2, int i3) {
        if (i == -2) {
            return UndefinedDimension.INSTANCE;
        }
        int i4 = i - i3;
        if (i4 > 0) {
            return new PixelDimension(i4);
        }
        int i5 = i2 - i3;
        if (i5 > 0) {
            return new PixelDimension(i5);
        }
        return null;
    }

    /**
     * Needs both dimensions, and a missing width returns before height is examined. A view without
     * layout params is treated as -1 on both axes.
     */
    public ResolvedSize computeSize() {
        int i;
        View view2 = this.view;
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        int i3 = -1;
        if (layoutParams != null) {
            i = layoutParams.width;
        } else {
            i = -1;
        }
        SizeDimension resolveDimension = resolveDimension(i, view2.getWidth(), view2.getPaddingRight() + view2.getPaddingLeft());
        if (resolveDimension == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
        if (layoutParams2 != null) {
            i3 = layoutParams2.height;
        }
        SizeDimension resolveDimension2 = resolveDimension(i3, view2.getHeight(), view2.getPaddingBottom() + view2.getPaddingTop());
        if (resolveDimension2 == null) {
            return null;
        }
        return new ResolvedSize(resolveDimension, resolveDimension2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewSizeResolver) || !ObjectsKt.areEqual(this.view, ((ViewSizeResolver) obj).view)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + (this.view.hashCode() * 31) + 0;
    }

    public ViewSizeResolver(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * Returns at once when the size is already known. Otherwise it suspends and registers a
     * PreDrawSizeListener holding the continuation, and it removes that listener again if the
     * caller is cancelled.
     */
    @Override
    public Object awaitSize(ResumeHandle handle) {
        ResolvedSize size = computeSize();
        if (size != null) {
            return size;
        }
        SuspendContinuation continuation = new SuspendContinuation(1, IntercomUtils.interceptContinuation(handle));
        continuation.setupCancellation();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        PreDrawSizeListener listener = new PreDrawSizeListener(this, viewTreeObserver, continuation);
        viewTreeObserver.addOnPreDrawListener(listener);
        continuation.invokeOnCancel(new PreDrawListenerRemover(this, 2, viewTreeObserver, listener));
        return continuation.getResultOrSuspend();
    }
}
