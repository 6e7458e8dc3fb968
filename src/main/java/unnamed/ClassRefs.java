/*
 * A shared instance that wraps each given class in a new ClassRef.
 */
package unnamed;

public final class ClassRefs {
    public static final ClassRefs registry = new ClassRefs();

    public ClassRef kotlinClass(Class cls) {
        return new ClassRef(cls);
    }
}
