/*
 * Supplies the home-screen widget receiver with one RefreshableGlanceWidget, created with the
 * receiver and returned on every getWidget call.
 */
package expo.modules.homescreen;

import unnamed.HomeWidget;
import unnamed.HomeWidgetReceiver;
import unnamed.RefreshableGlanceWidget;

public final class EarningsWidgetReceiver extends HomeWidgetReceiver {

    public final RefreshableGlanceWidget widget = new RefreshableGlanceWidget();

    @Override
    public final HomeWidget getWidget() {
        return widget;
    }
}
