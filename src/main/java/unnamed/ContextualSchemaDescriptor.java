package unnamed;

/** A descriptor that stands for the class it is bound to. */
public final class ContextualSchemaDescriptor implements SchemaDescriptor {
    public final BuiltSchemaDescriptor original;
    public final ClassRef boundClass;

    public ContextualSchemaDescriptor(BuiltSchemaDescriptor original, ClassRef boundClass) {
        this.original = original;
        this.boundClass = boundClass;
    }

    @Override
    public String getSerialName() {
        return original.serialName + "<" + boundClass.jClass.getSimpleName() + ">";
    }
}
