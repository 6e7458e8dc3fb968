package unnamed;

/** The base class of a polymorphic serializer. */
public final class PolymorphicBase {
    public final ClassRef baseClass;

    public PolymorphicBase(ClassRef baseClass) {
        this.baseClass = baseClass;
    }
}
