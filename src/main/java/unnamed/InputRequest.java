/*
 * Immutable pair of an image buffer and frame info, with value-style equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class InputRequest {
    public final ImageBuffer image;
    public final FrameInfo frameInfo;

    public InputRequest(ImageBuffer image, FrameInfo frameInfo) {
        this.image = image;
        this.frameInfo = frameInfo;
    }

    public final int hashCode() {
        // Combines the two parts with the usual 31 multiplier: image.hashCode() * 31 +
        // frameInfo.hashCode().
        return this.frameInfo.hashCode() + this.image.hashCode() * 31;
    }

    public final String toString() {
        return "InputRequest(image=" + this.image + ", frameInfo=" + this.frameInfo + ")";
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InputRequest)) {
            return false;
        }
        InputRequest request = (InputRequest)object;
        // The image is compared by reference while frameInfo uses equals, so two requests match
        // only when they share the same ImageBuffer instance.
        return this.image == request.image && this.frameInfo.equals(request.frameInfo);
    }
}
