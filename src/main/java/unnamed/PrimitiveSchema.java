/*
 * Schema for a single primitive value: it answers only the "primitive" tag, with the stored
 * element type, and reports a size of 0.
 */
package unnamed;

public final class PrimitiveSchema extends AbstractSchema {
    public final TreeElement primitiveType;

    public PrimitiveSchema(JsonFormat jsonFormat, TreeElement primitiveType, String name) {
        primitiveType.getClass();
        super(jsonFormat, name);
        this.primitiveType = primitiveType;
        this.tags.add("primitive");
    }

    @Override
    public final TreeElement findByTag(String tag) {
        tag.getClass();
        // Value comparison against the tag constant
        if (tag.equals("primitive")) {
            return this.primitiveType;
        }
        NullChecks.fail("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final TreeElement getPrimitiveType() {
        return this.primitiveType;
    }

    @Override
    public final int sizeOf(ElementDescriptor value) {
        value.getClass();
        // The size is 0 for every value, once the value has passed the null check.
        return 0;
    }
}
