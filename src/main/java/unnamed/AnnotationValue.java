/*
 * Wraps a single AnnotationData as a constant node. Equality, hash and text all come from the
 * wrapped value, so two wrappers holding equal data compare equal and hash alike.
 */
package unnamed;

public final class AnnotationValue extends ConstantNode {
    public final AnnotationData value;

    public AnnotationValue(AnnotationData value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnotationValue)) {
            return false;
        }
        AnnotationValue annotationValue = (AnnotationValue) obj;

        return value.equals(annotationValue.value);
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return "AnnotationValue(" + value + ")";
    }
}
