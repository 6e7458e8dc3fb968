/*
 * Singleton whose static block builds a map from BoundType to a TypeFactory. bind never returns
 * normally: a null target throws after casting args, and any other target throws
 * ClassCastException.
 */
package unnamed;

public final class TypeBinder implements Acceptor {
    public static final TypeBinder INSTANCE = new TypeBinder();

    static {
        MapBuilders.mapOf(MapBuilders.pair(BoundType.class, new TypeFactory(1)));
    }

    @Override
    public final void bind(Object target, Object args) {
        if (target == null) {
            BindingContext context = (BindingContext) args;
            throw null;
        }
        throw new ClassCastException();
    }
}
