/*
 * One annotation in a descriptor: its kind, its class, its arguments by name and whether it is
 * repeated.
 */
package unnamed;

import java.util.Map;

public final class AnnotationDescriptor {

    public final byte kind;
    public final Class annotationClass;
    public final Map arguments;
    public final boolean repeated;

    public AnnotationDescriptor(byte kind, Class annotationClass, Map arguments, boolean repeated) {
        this.kind = kind;
        this.annotationClass = annotationClass;
        this.arguments = arguments;
        this.repeated = repeated;
    }
}
