/*
 * Holds a singleton whose static initializer builds a type description of Slice nested four levels
 * deep; accept only ever completes by throwing.
 */
package unnamed;

public final class ArgsMatcher implements Acceptor {
    public static final ArgsMatcher INSTANCE = new ArgsMatcher();

    static {
        TypeBuilder.build(TypeBuilder.typeOf(Slice.class, TypeBuilder.withArgument(TypeBuilder.typeOf(Slice.class, TypeBuilder.withArgument(TypeBuilder.typeOf(Slice.class, TypeBuilder.withArgument(TypeBuilder.typeOf(Slice.class, new ClassFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            CompositionFile file = (CompositionFile) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
