/*
 * A described type: its class, whether it may be null, and its type arguments (null for none).
 */
package unnamed;

import java.util.List;

public final class TypeArgument {

    public final Class type;
    public final boolean nullable;
    public final List arguments;

    public TypeArgument(Class type, boolean nullable, List arguments) {
        this.type = type;
        this.nullable = nullable;
        this.arguments = arguments;
    }
}
