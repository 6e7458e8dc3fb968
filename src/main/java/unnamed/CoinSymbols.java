/*
 * Turns a widget symbol into the ticker the logo and stock services know: "AAPL.US" becomes
 * "AAPL", a coin ticker stays as it is.
 */
package unnamed;

public final class CoinSymbols {
    public static String normalize(String symbol) {
        return symbol.endsWith(".US") ? symbol.substring(0, symbol.length() - 3) : symbol;
    }
}
