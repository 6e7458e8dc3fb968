/*
 * Returns one shared TypeDescriptor, built once when the class loads from ClassTypeProvider.class.
 */
package unnamed;

public final class ClassTypeProvider implements TypeProvider {
    public static final TypeDescriptor TYPE = new TypeDescriptor(xfb.a.b(ClassTypeProvider.class));

    @Override
    public final TypeDescriptor getType() {
        return TYPE;
    }
}
