/*
 * Singleton property reference to FlagsHolder.flags. get casts its argument to FlagsHolder and
 * returns the int field boxed as an Integer.
 */
package unnamed;

public final class FlagsPropertyReference extends PropertyRef {
    public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    public FlagsPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
