/*
 * Wraps an ActiveCamera as the success case of ActiveCameraResult. hashCode delegates to the
 * camera's own hashCode, but equals compares the wrapped camera by reference.
 */
package unnamed;

public final class ActiveCameraSuccess implements ActiveCameraResult {
    public final ActiveCamera activeCamera;

    public ActiveCameraSuccess(final ActiveCamera activeCamera) {
        this.activeCamera = activeCamera;
    }

    @Override
    public final int hashCode() {
        return this.activeCamera.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ActiveCameraSuccess) {
                // This is a reference comparison, not equals, so two wrappers around distinct but
                // equal cameras are unequal.
                if (this.activeCamera == ((ActiveCameraSuccess)o).activeCamera) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ')';
    }
}
