/*
 * Describes which trading symbols a widget can show, split into spot, perpetual and stock markets,
 * with optional names, watchlists and two URLs. The static initializer builds DEFAULT from a fixed
 * ticker list, appending _USDC to each ticker, with no perps, no names and every nullable field
 * null. supports routes a symbol by its suffix to the matching collection, and getMarketTypes
 * reports which of the three groups are available. equals, hashCode and toString give value
 * semantics over all seven fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WidgetMarkets {
    public static final WidgetMarkets DEFAULT;
    public final ArrayList spot;
    public final List perps;
    public final Map names;
    public final ArrayList stocks;
    public final ArrayList watchlists;
    public final String apiUrl;
    public final String uiUrl;
    static {
        Iterable iterable = CollectionsKt.listOf(new String[]{"BP", "BTC", "ETH", "SOL", "HYPE", "XRP", "SUI", "APT", "DOGE", "BNB"});
        // Capacity is taken from the source list's size, with 10 as the fallback when that size is
        // unknown.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while(iterator.hasNext()) {
            Object symbol = iterator.next();
            arrayList.add(((String)symbol) + "_USDC");
        }
        // DEFAULT therefore knows BTC_USDC only as a spot symbol, and getMarketTypes on it yields
        // just SPOT.
        DEFAULT = new WidgetMarkets(arrayList, CollectionsKt.emptyList(), MapsKt.emptyMap(), null, null, null, null);
    }

    public WidgetMarkets(ArrayList spot, List perps, Map names, ArrayList stocks, ArrayList watchlists, String apiUrl, String uiUrl) {
        this.spot = spot;
        this.perps = perps;
        this.names = names;
        this.stocks = stocks;
        this.watchlists = watchlists;
        this.apiUrl = apiUrl;
        this.uiUrl = uiUrl;
    }

    /**
     * A null symbol throws NullPointerException at the getClass call. A symbol ending in .US is
     * accepted whenever a stocks list exists, even an empty one, and its contents are never
     * checked. A _PERP symbol must be in perps, and any other symbol is looked up in spot. With
     * DEFAULT, BTC_USDC gives true, ETH_PERP gives false because perps is empty, and AAPL.US gives
     * false because stocks is null.
     */
    public final boolean supports(String s) {
        s.getClass();
        if(StringsKt.endsWith(s, ".US", false)) {
            return this.stocks != null;
        }
        return StringsKt.endsWith(s, "_PERP", false) ? this.perps.contains(s) : this.spot.contains(s);
    }

    public final ArrayList getMarketTypes() {
        // The order is always SPOT, PERPS, STOCKS, and STOCKS appears for any non-null stocks
        // list, even an empty one.
        return (ArrayList) ArraysKt.filterNotNull(new MarketType[]{!this.spot.isEmpty() ? MarketType.SPOT : null, !this.perps.isEmpty() ? MarketType.PERPS : null, this.stocks == null ? null : MarketType.STOCKS});
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof WidgetMarkets ? this.spot.equals(((WidgetMarkets)other).spot) && this.perps.equals(((WidgetMarkets)other).perps) && this.names.equals(((WidgetMarkets)other).names) && Intrinsics.areEqual(this.stocks, ((WidgetMarkets)other).stocks) && Intrinsics.areEqual(this.watchlists, ((WidgetMarkets)other).watchlists) && Intrinsics.areEqual(this.apiUrl, ((WidgetMarkets)other).apiUrl) && Intrinsics.areEqual(this.uiUrl, ((WidgetMarkets)other).uiUrl) : false;
    }

    @Override
    public final int hashCode() {
        // Each field is added in turn and the sum multiplied by 31. A null nullable field
        // contributes 0, which keeps this consistent with equals.
        int v = HashCodes.combine(HashCodes.combine(this.spot.hashCode() * 0x1F, 0x1F, this.perps), 0x1F, this.names);
        ArrayList arrayList0 = this.stocks;
        int v1 = (v + (arrayList0 == null ? 0 : arrayList0.hashCode())) * 0x1F;
        ArrayList arrayList1 = this.watchlists;
        int v2 = (v1 + (arrayList1 == null ? 0 : arrayList1.hashCode())) * 0x1F;
        String s = this.apiUrl;
        int v3 = (v2 + (s == null ? 0 : s.hashCode())) * 0x1F;
        String s1 = this.uiUrl;
        return v3 + (s1 == null ? 0 : s1.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("WidgetMarkets(spot=").append(this.spot).append(", perps=").append(this.perps).append(", names=")
                .append(this.names).append(", stocks=").append(this.stocks).append(", watchlists=").append(this.watchlists).append(", apiUrl=").append(this.apiUrl)
                .append(", uiUrl=").append(this.uiUrl).append(")").toString();
    }
}
