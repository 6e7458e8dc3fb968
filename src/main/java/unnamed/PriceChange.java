/*
 * One symbol's price and its change as a fraction (0.05 is +5%), either of which may be unknown.
 */
package unnamed;

public final class PriceChange {
    public final String symbol;
    public final Double price;
    public final Double change;

    public PriceChange(String symbol, Double price, Double change) {
        this.symbol = symbol;
        this.price = price;
        this.change = change;
    }
}
