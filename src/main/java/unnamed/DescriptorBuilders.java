/*
 * Builds a BuiltSchemaDescriptor: rejects a blank serial name, lets builder fill a fresh
 * DescriptorBuilder, then pairs its collected element names with kind and typeParameters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DescriptorBuilders {
    /** A descriptor named serialName of kind, with the elements builder adds. */
    public static BuiltSchemaDescriptor build(String serialName, DescriptorKinds kind, SchemaDescriptor[] typeParameters, Function1 builder) {
        if (serialName.isBlank()) throw new IllegalArgumentException("Blank serial names are prohibited");
        DescriptorBuilder descriptorBuilder = new DescriptorBuilder(serialName);
        builder.invoke(descriptorBuilder);
        return new BuiltSchemaDescriptor(serialName, kind, typeParameters, descriptorBuilder.elementNames);
    }
}
