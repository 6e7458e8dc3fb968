/*
 * How a market group is ranked in a widget: by volume, by biggest gain, by biggest loss.
 */
package unnamed;

public enum PerpType {
    TOP("top", "by volume"),
    GAINERS("gainers", "gainers"),
    LOSERS("losers", "losers");

    public final String symbol;
    public final String label;

    PerpType(String symbol, String label) {
        this.symbol = symbol;
        this.label = label;
    }
}
