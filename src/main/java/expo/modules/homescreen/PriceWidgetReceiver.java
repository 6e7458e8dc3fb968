/*
 * Hands the widget receiver a single PriceWidget, made with the receiver and returned each time.
 */
package expo.modules.homescreen;

import unnamed.HomeWidget;
import unnamed.HomeWidgetReceiver;
import unnamed.PriceWidget;

public final class PriceWidgetReceiver extends HomeWidgetReceiver {

    public final PriceWidget widget = new PriceWidget();

    @Override
    public final HomeWidget getWidget() {
        return widget;
    }
}
