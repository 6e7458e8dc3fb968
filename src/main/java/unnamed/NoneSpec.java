/*
 * Shared SpecBase singleton with no state of its own, reached through INSTANCE.
 */
package unnamed;

public final class NoneSpec extends SpecBase {
    public static final NoneSpec INSTANCE = new NoneSpec();
}
