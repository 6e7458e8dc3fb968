/*
 * Stores a built descriptor's serial name, kind, type-parameter descriptors and element names;
 * getSerialName returns the stored name unchanged.
 */
package unnamed;

import java.util.List;

public final class BuiltSchemaDescriptor implements SchemaDescriptor {
    public final String serialName;
    public final DescriptorKinds kind;
    public final SchemaDescriptor[] typeParameters;
    public final List<String> elementNames;

    public BuiltSchemaDescriptor(String serialName, DescriptorKinds kind, SchemaDescriptor[] typeParameters, List<String> elementNames) {
        this.serialName = serialName;
        this.kind = kind;
        // The array and list are kept as passed, so later caller changes show through.
        this.typeParameters = typeParameters;
        this.elementNames = elementNames;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
