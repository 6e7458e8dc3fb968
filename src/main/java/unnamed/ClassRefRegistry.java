/*
 * Provides one shared Acceptor instance. Loading the class registers a TaggedUnion built by
 * nesting five wrap-and-tag steps over TargetType: tags 2 through 5 are layered on an InitialTag
 * of 1. accept never returns normally; it throws on every input.
 */
package unnamed;

public final class ClassRefRegistry implements Acceptor {
    public static final ClassRefRegistry INSTANCE = new ClassRefRegistry();

    static {
        Class<TargetType> type1 = TargetType.class;
        Class<TargetType> type2 = TargetType.class;
        Class<TargetType> type3 = TargetType.class;
        Class<TargetType> type4 = TargetType.class;
        TaggedUnion.register(TaggedUnion.wrap(TargetType.class, TaggedUnion.tag(TaggedUnion.wrap(type4, TaggedUnion.tag(TaggedUnion.wrap(type3, TaggedUnion.tag(TaggedUnion.wrap(type2, TaggedUnion.tag(TaggedUnion.wrap(type1, new InitialTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ArgsHolder argsHolder = (ArgsHolder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
