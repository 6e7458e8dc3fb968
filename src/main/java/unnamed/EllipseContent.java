/*
 * Builds an ellipse Path from animated size and position values and caches it until an animation
 * reports a change. The constructor creates both animations from the shape, registers them with
 * the layer and listens to them. onValueChanged marks the cache stale and invalidates the
 * drawable. getPath then redraws four cubic curves around the origin, moves them to the current
 * position and applies any trim paths gathered by setContents.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathContent, AnimationListener, KeyPathElement {

    public final EllipseShape      shapeData;
    public final Path              path = new Path();
    public final String            name;
    public final PointAnimation    sizeAnimation;
    public final KeyframeAnimation positionAnimation;
    /**
     * Holds the trim paths collected in setContents; getPath applies them to each rebuilt path.
     */
    public final CompoundTrimPath  pathContainer = new CompoundTrimPath(1);
    /**
     * True means the stored path matches the current animation values and getPath returns it
     * unchanged; false forces a rebuild.
     */
    public       boolean           pathDirty;

    public final AnimatedDrawable  drawable;

    /**
     * The size animation is cast to PointAnimation, so shape.size must create one. Both animations
     * report changes back through onValueChanged.
     */
    public EllipseContent(AnimatedDrawable lottieDrawable, BaseLayer layer, EllipseShape shape) {
        this.name     = shape.name;
        this.drawable = lottieDrawable;
        KeyframeAnimation sizeAnim = shape.size.createAnimation();
        this.sizeAnimation        = (PointAnimation) sizeAnim;
        this.positionAnimation = shape.position.createAnimation();
        this.shapeData         = shape;

        layer.addAnimation(sizeAnim);
        layer.addAnimation(this.positionAnimation);

        sizeAnim.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Cleared before invalidateSelf so the next getPath call rebuilds from the new animation
        // values.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Keeps only TrimPathContent entries whose trimType is 1, and each kept trim path also
        // reports its changes to this object.
        for (int i = 0; i < list.size(); i++) {
            Content content = (Content) list.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.trimType == 1) {
                    this.pathContainer.trimPaths.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath currentPartialKeyPath) {
        KeyPaths.resolve(keyPath, i, arrayList, currentPartialKeyPath, this);
    }

    @Override
    public final Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        Path path = this.path;
        path.reset();
        EllipseShape shapeData = this.shapeData;
        // A hidden shape yields the freshly reset, empty path, which is still marked current.
        if (shapeData.hidden) {
            this.pathDirty = true;
            return path;
        }
        // Example: a size of 100x60 gives half sizes 50 and 30, and control offsets of about 27.61
        // and 16.57.
        PointF size = (PointF) this.sizeAnimation.currentValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // 0.55228 approximates a quarter circle with one cubic Bezier curve
        float controlX = halfWidth * 0.55228f;
        float controlY = halfHeight * 0.55228f;
        path.reset();
        // Both branches start at the top point (0, -halfHeight). Reversed runs top, left, bottom,
        // right; the other branch runs top, right, bottom, left. With y pointing down, these are
        // counterclockwise and clockwise.
        if (shapeData.reversed) {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float leftControl = 0.0f - controlX;
            float left = -halfWidth;
            float topControl = 0.0f - controlY;
            path.cubicTo(leftControl, top, left, topControl, left, 0.0f);
            float bottomControl = controlY + 0.0f;
            path.cubicTo(left, bottomControl, leftControl, halfHeight, 0.0f, halfHeight);
            float rightControl = controlX + 0.0f;
            path.cubicTo(rightControl, halfHeight, halfWidth, bottomControl, halfWidth, 0.0f);
            path.cubicTo(halfWidth, topControl, rightControl, top, 0.0f, top);
        } else {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float topControl = 0.0f - controlY;
            float rightControl = controlX + 0.0f;
            path.cubicTo(rightControl, top, halfWidth, topControl, halfWidth, 0.0f);
            float bottomControl = controlY + 0.0f;
            path.cubicTo(halfWidth, bottomControl, rightControl, halfHeight, 0.0f, halfHeight);
            float left = -halfWidth;
            float leftControl = 0.0f - controlX;
            path.cubicTo(leftControl, halfHeight, left, bottomControl, left, 0.0f);
            path.cubicTo(left, topControl, leftControl, top, 0.0f, top);
        }
        // The ellipse is built around the origin and then moved so its center sits at the animated
        // position.
        PointF position = (PointF) this.positionAnimation.currentValue();
        path.offset(position.x, position.y);
        path.close();
        // Trimming runs after offset and close, on the final shape.
        this.pathContainer.apply(path);
        this.pathDirty = true;
        return this.path;
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object obj) {
        // Matches the property keys by identity; any other key is ignored.
        if (obj == AnimatableProperty.SIZE) {
            this.sizeAnimation.setValueCallback(callback);
        } else if (obj == AnimatableProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
