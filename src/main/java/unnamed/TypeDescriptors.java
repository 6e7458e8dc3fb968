/*
 * Makes the type entries of descriptors: a plain class, or a generic one with its arguments.
 */
package unnamed;

import java.util.List;

public final class TypeDescriptors {

    public static final TypeArgument STRING_ARG = simpleType(String.class, false, null);

    public static TypeArgument simpleType(Class type, boolean nullable, List arguments) {
        return new TypeArgument(type, nullable, arguments);
    }

    public static TypeArgument genericType(Class type, boolean nullable, List arguments) {
        return new TypeArgument(type, nullable, arguments);
    }
}
