/*
 * Mutable builder for a shape with twelve parts: a corner style, a corner extent and an edge value
 * for each of four corners. The no-argument constructor gives every part a fresh default.
 * setCornerSize replaces the four extents together, and build copies all twelve parts into a new
 * ShapeModel.
 */
package unnamed;

public final class ShapeState {
    /**
     * The fields are typed Object, so any value can be assigned. build casts each one, so a wrong
     * type only throws ClassCastException when build is called.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topLeftEdge;
    public Object topRightEdge;
    public Object bottomRightEdge;
    public Object bottomLeftEdge;

    public ShapeState() {
        this.topLeftCorner = new RoundCornerStyle();
        this.topRightCorner = new RoundCornerStyle();
        this.bottomRightCorner = new RoundCornerStyle();
        this.bottomLeftCorner = new RoundCornerStyle();
        this.topLeftSize = new FixedCornerExtent(0.0f);
        this.topRightSize = new FixedCornerExtent(0.0f);
        this.bottomRightSize = new FixedCornerExtent(0.0f);
        this.bottomLeftSize = new FixedCornerExtent(0.0f);
        this.topLeftEdge = new MultiRole((byte) 0);
        this.topRightEdge = new MultiRole((byte) 0);
        this.bottomRightEdge = new MultiRole((byte) 0);
        this.bottomLeftEdge = new MultiRole((byte) 0);
    }

    /**
     * Each call makes a new ShapeModel, but the part objects themselves are shared, so two models
     * built from one state refer to the same instances. After the int constructor every part is
     * null, and build copies those nulls without complaint.
     */
    public final ShapeModel build() {
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = (CornerStyle) this.topLeftCorner;
        model.topRightCorner = (CornerStyle) this.topRightCorner;
        model.bottomRightCorner = (CornerStyle) this.bottomRightCorner;
        model.bottomLeftCorner = (CornerStyle) this.bottomLeftCorner;
        model.topLeftSize = (CornerExtent) this.topLeftSize;
        model.topRightSize = (CornerExtent) this.topRightSize;
        model.bottomRightSize = (CornerExtent) this.bottomRightSize;
        model.bottomLeftSize = (CornerExtent) this.bottomLeftSize;
        model.topLeftEdge = (MultiRole) this.topLeftEdge;
        model.topRightEdge = (MultiRole) this.topRightEdge;
        model.bottomRightEdge = (MultiRole) this.bottomRightEdge;
        model.bottomLeftEdge = (MultiRole) this.bottomLeftEdge;
        return model;
    }

    /**
     * Replaces all four extents at once. For example, 8f gives each corner its own
     * FixedCornerExtent(8f), while the corner styles and edges stay as they were.
     */
    public final void setCornerSize(float f) {
        this.topLeftSize = new FixedCornerExtent(f);
        this.topRightSize = new FixedCornerExtent(f);
        this.bottomRightSize = new FixedCornerExtent(f);
        this.bottomLeftSize = new FixedCornerExtent(f);
    }

    // Leaves every part unset.
    public ShapeState(int unused) {
    }
}
