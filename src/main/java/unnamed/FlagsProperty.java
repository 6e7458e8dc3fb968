/*
 * A single shared property reference named flags on yr6, whose get returns the receiver's int
 * field a boxed as an Integer.
 */
package unnamed;

public final class FlagsProperty extends y58 {
    public static final FlagsProperty flagsProperty = new FlagsProperty(yr6.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((yr6) receiver).a);
    }

    public FlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
