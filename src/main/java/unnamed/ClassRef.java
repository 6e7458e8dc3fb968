package unnamed;

/** A class as Kotlin sees it. */
public final class ClassRef {
    public final Class jClass;

    public ClassRef(Class jClass) {
        this.jClass = jClass;
    }

    /** The qualified name, or null for local and anonymous classes. */
    public String qualifiedName() {
        return jClass.getCanonicalName();
    }
}
