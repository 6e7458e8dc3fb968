/*
 * The home-screen widget picker, opened when a widget is placed: lists the widget's choices from
 * the widget config through WidgetConfigLoader (the price widget lists every symbol with a search
 * box, the markets widget its watchlists and market groups), stores the tapped choice in the
 * widget's state, updates the widget with it off the main thread and returns the widget's id.
 */
package expo.modules.homescreen;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.backpack.mobile.standalone.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;

import unnamed.HomeWidget;
import unnamed.MarketsWidget;
import unnamed.PickerItem;
import unnamed.PreferenceScope;
import unnamed.PreferenceStore;
import unnamed.PriceWidget;
import unnamed.WidgetConfigLoader;
import unnamed.WidgetKeys;
import unnamed.WidgetPickerAdapter;

public final class WidgetPickerActivity extends Activity {
    public WidgetPickerAdapter adapter;
    private CoroutineScope scope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so backing out or finishing without a choice reports the placement as
        // cancelled to the host.
        setResult(RESULT_CANCELED);
        int appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        setContentView(R.layout.home_screen_widget_picker);
        ProgressBar progressBar = findViewById(R.id.widget_picker_progress);
        ListView listView = findViewById(R.id.widget_picker_list);
        EditText searchBox = findViewById(R.id.widget_picker_search);
        adapter = new WidgetPickerAdapter(this);
        listView.setAdapter(adapter);

        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
        // Only a provider class equal to PriceWidgetReceiver picks the price widget. A null info,
        // for example from a missing or unknown id, picks MarketsWidget.
        boolean price = info != null && PriceWidgetReceiver.class.getName().equals(info.provider.getClassName());
        HomeWidget widget = price ? new PriceWidget() : new MarketsWidget();
        String preferenceKey = widget.getChoiceKey();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            PickerItem item = (PickerItem) adapter.getItem(position);
            // The choice is keyed by this widget's id, so two placed widgets keep separate choices
            // under the same preference key.
            PreferenceStore.instance.write(this, PreferenceScope.INSTANCE, WidgetKeys.of(appWidgetId), preferenceKey, item.id);
            Context context = getApplicationContext();
            // The thread is handed the application context rather than the activity, because
            // finish() below may end the activity before the update completes.
            new Thread(() -> widget.update(context, AppWidgetManager.getInstance(context), appWidgetId)).start();
            // RESULT_OK with the same widget id confirms the placement; it replaces the cancelled
            // result set at the start.
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
            finish();
        });

        WidgetConfigLoader loader = new WidgetConfigLoader(this, appWidgetId, preferenceKey, widget.getDefaultChoice(),
                price, progressBar, listView, searchBox);
        // The dispatcher runs on the main executor, so code launched here runs on the main thread,
        // where the views handed to the loader live.
        scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(ContextCompat.getMainExecutor(this)));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> loader.load(continuation));
    }

    @Override
    protected void onDestroy() {
        // Cancels a load that is still running, so its coroutine stops with the destroyed
        // activity.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
