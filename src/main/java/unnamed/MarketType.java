/*
 * The three market groups a widget config can hold, with the id and name the picker shows.
 */
package unnamed;

public enum MarketType {
    SPOT("spot", "Spot"),
    PERPS("perps", "Perpetuals"),
    STOCKS("stocks", "Stocks");

    public final String id;
    public final String name;

    MarketType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String symbolFor(PerpType type) {
        return name + " " + type.label;
    }
}
