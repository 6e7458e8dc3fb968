/*
 * One of the user's watchlists in the widget config: its id, name and symbols.
 */
package unnamed;

import java.util.List;

public final class Watchlist {
    public final String id;
    public final String name;
    public final List<String> symbols;

    public Watchlist(String id, String name, List<String> symbols) {
        this.id = id;
        this.name = name;
        this.symbols = symbols;
    }
}
