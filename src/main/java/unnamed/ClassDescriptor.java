/*
 * Describes a class: the class, its annotations, its properties and its function table.
 */
package unnamed;

public final class ClassDescriptor {

    public final Class type;
    public final AnnotationDescriptor[] annotations;
    public final PropertyDescriptor[] properties;
    public final FunctionDescriptor[] functions;

    public ClassDescriptor(Class type, AnnotationDescriptor[] annotations, PropertyDescriptor[] properties, FunctionDescriptor[] functions) {
        this.type = type;
        this.annotations = annotations;
        this.properties = properties;
        this.functions = functions;
    }
}
