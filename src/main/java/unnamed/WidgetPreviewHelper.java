/*
 * Stateless singleton that passes a RemoteViews preview for a widget provider and category to
 * AppWidgetManager.setWidgetPreview and returns that call's boolean result unchanged.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

public final class WidgetPreviewHelper {
    public static final WidgetPreviewHelper INSTANCE = new WidgetPreviewHelper();

    public final boolean applyWidgetPreview(
            AppWidgetManager appWidgetManager,
            ComponentName provider,
            int resultId,
            RemoteViews remoteViews
    ) {
        return appWidgetManager.setWidgetPreview(provider, resultId, remoteViews);
    }
}
