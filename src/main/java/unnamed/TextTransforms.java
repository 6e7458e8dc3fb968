/*
 * Text transforms of the widget data client; the kind picks one: 25 writes a byte as two
 * lower-case hex digits, 26 gives a stock symbol's ticker without its ".US" suffix.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextTransforms implements Function1<Object, CharSequence> {
    private final byte kind;

    public TextTransforms(byte kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        if (kind == 25) return String.format("%02x", (Byte) value);
        return CoinSymbols.normalize((String) value);
    }
}
