/*
 * Gives the home-screen widget receiver its MarketsWidget, one instance per receiver, returned on
 * each getWidget call.
 */
package expo.modules.homescreen;

import unnamed.HomeWidget;
import unnamed.HomeWidgetReceiver;
import unnamed.MarketsWidget;

public final class MarketsWidgetReceiver extends HomeWidgetReceiver {

    public final MarketsWidget widget = new MarketsWidget();

    @Override
    public final HomeWidget getWidget() {
        return widget;
    }
}
