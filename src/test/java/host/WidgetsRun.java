/*
 * Drives the three home-screen widget receivers and the widget picker through Robolectric's
 * `AppWidgetManager` shadow. Every line goes through `print`, which also appends it to a static
 * list that `run` clears at the start and copies at the end, so the return value holds only this
 * run's lines. The market-data server starts on a free port, is stopped for the second update
 * round, and is restarted on the same port so the `apiUrl` written to the config stays valid. Each
 * wait polls the widget's rendered text until it differs from a snapshot taken before the action.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.backpack.mobile.standalone.R;
import example.tradingapp.MarketDataServer;
import expo.modules.homescreen.EarningsWidgetReceiver;
import expo.modules.homescreen.MarketsWidgetReceiver;
import expo.modules.homescreen.PriceWidgetReceiver;
import expo.modules.homescreen.WidgetPickerActivity;
import unnamed.PickerItem;
import unnamed.PreferenceScope;
import unnamed.PreferenceStore;
import unnamed.WidgetKeys;

/**
 * -Drun=widgets: starts the market-data stand-in on 127.0.0.1 (-Dwidgets.apiUrl overrides the
 * config's apiUrl), writes a widget config for the run, places the three widgets and sends each
 * receiver an update broadcast, once with the service up and once with it stopped; then opens the
 * picker for the markets widget (-Dwidgets.picker=price: the price widget), lists it and picks
 * -Dwidgets.choice (default spot-gainers, for the price widget SOL_USDC).
 * Prints and returns what each step shows.
 */
public final class WidgetsRun {
    /**
     * Filled only by `print`. Cleared and copied in `run`.
     */
    private static final List<String> out = new ArrayList<>();

    public static List<String> run(Activity activity) throws Exception {
        out.clear();
        Context context = activity.getApplicationContext();
        // Port 0 lets the system pick a free port. The real port is parsed after the last ':' of
        // the URL, so one ending ":41234" gives 41234.
        MarketDataServer server = MarketDataServer.start(0);
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        String apiUrl = System.getProperty("widgets.apiUrl", server.url());
        // Written under the files directory before any widget update. Both `apiUrl` and `uiUrl`
        // get the same address.
        Files.writeString(new File(context.getFilesDir(), "widget-config.json").toPath(), "{"
                + "\"spot\":[\"BTC_USDC\",\"ETH_USDC\",\"SOL_USDC\",\"BP_USDC\"],\"perps\":[\"BTC_USDC_PERP\",\"SOL_USDC_PERP\"],"
                + "\"names\":{\"BTC_USDC\":\"Bitcoin\",\"ETH_USDC\":\"Ether\",\"SOL_USDC\":\"Solana\"},\"stocks\":[\"AAPL.US\",\"NVDA.US\",\"TSLA.US\"],"
                + "\"watchlists\":[{\"id\":\"main\",\"name\":\"My coins\",\"symbols\":[\"SOL_USDC\",\"BTC_USDC\"]},"
                + "{\"id\":\"big\",\"name\":\"Large caps\",\"symbols\":[\"BTC_USDC\",\"ETH_USDC\"]}],"
                + "\"apiUrl\":\"" + apiUrl + "\",\"uiUrl\":\"" + apiUrl + "\"}");
        print("config: apiUrl " + apiUrl);

        // The shadow lets the test bind widgets and read their rendered views without a launcher.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        Class<?>[] receivers = {EarningsWidgetReceiver.class, MarketsWidgetReceiver.class, PriceWidgetReceiver.class};
        int[] ids = new int[receivers.length];
        for (int i = 0; i < receivers.length; i++) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(context, receivers[i]);
            // All three widgets share this layout, whose `widget_title` and `widget_lines` views
            // are what `text` reads.
            info.initialLayout = R.layout.home_screen_widget;
            // The ids are 100, 101 and 102, in the order earnings, markets, price.
            ids[i] = 100 + i;
            widgets.addBoundWidget(ids[i], info);
        }
        updateAll(context, widgets, receivers, ids, "service up");
        // The second round shows how each receiver renders when the service cannot be reached.
        server.stop();
        updateAll(context, widgets, receivers, ids, "service stopped");

        // Restarted on the same port so the address in the config reaches it again.
        server = MarketDataServer.start(port);
        boolean price = "price".equals(System.getProperty("widgets.picker"));
        // Index 1 is the markets widget, and index 2 the price widget when
        // `-Dwidgets.picker=price` is set.
        int widget = ids[price ? 2 : 1];
        WidgetPickerActivity picker = Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent(context, WidgetPickerActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget)).setup().get();
        ListView list = picker.findViewById(R.id.widget_picker_list);
        // Polls for up to 10 s until the picker list is visible. It goes on even if the list never
        // becomes visible.
        for (long end = System.currentTimeMillis() + 10000; list.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        print("picker for widget " + widget + ":");
        String choice = System.getProperty("widgets.choice", price ? "SOL_USDC" : "spot-gainers");
        // Stays -1 when no listed item's id equals the choice.
        int chosen = -1;
        for (int i = 0; i < picker.adapter.getCount(); i++) {
            Object item = picker.adapter.getItem(i);
            // Picker items print with their id and title; any other item prints as is, with a
            // shorter indent.
            if (item instanceof PickerItem) {
                print("    " + ((PickerItem) item).id + ": " + ((PickerItem) item).title);
                if (((PickerItem) item).id.equals(choice)) chosen = i;
            } else {
                print("  " + item);
            }
        }
        // Snapshot taken before the click, so the wait below can see when the widget re-renders.
        String before = text(widgets.getViewFor(widget));
        list.performItemClick(null, chosen, chosen);
        // Prints the preference stored under this widget's key and the result code the picker set.
        print("picked " + choice + ", stored: " + PreferenceStore.instance.read(context, PreferenceScope.INSTANCE, WidgetKeys.of(widget))
                + ", result " + (shadowOf(picker).getResultCode() == Activity.RESULT_OK ? "OK" : "CANCELED"));
        await(widgets, widget, before);
        show(widgets, widget, "widget " + widget + " after the pick");
        server.stop();
        return new ArrayList<>(out);
    }

    /**
     * Updates one receiver at a time, waiting for each widget's text to change before printing it,
     * so the lines come out in receiver order.
     */
    private static void updateAll(Context context, ShadowAppWidgetManager widgets, Class<?>[] receivers, int[] ids, String phase) {
        for (int i = 0; i < receivers.length; i++) {
            String before = text(widgets.getViewFor(ids[i]));
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(new ComponentName(context, receivers[i]))
                    // Robolectric also hands an explicit broadcast to every receiver whose filter
                    // matches; a data URI keeps the other two receivers out.
                    .setData(Uri.parse("widget:" + ids[i]))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {ids[i]}));
            await(widgets, ids[i], before);
            show(widgets, ids[i], receivers[i].getSimpleName() + " (" + phase + ")");
        }
    }

    /**
     * Polls up to 15 s and returns early on interrupt. If the text never changes, it simply
     * returns after the timeout without reporting anything.
     */
    private static void await(ShadowAppWidgetManager widgets, int id, String before) {
        for (long end = System.currentTimeMillis() + 15000; text(widgets.getViewFor(id)).equals(before) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * The logo's pixel width is added only when its drawable is a `BitmapDrawable`; title and
     * lines are joined with " | ".
     */
    private static void show(ShadowAppWidgetManager widgets, int id, String label) {
        View view = widgets.getViewFor(id);
        ImageView logo = view.findViewById(R.id.widget_logo);
        print(label + ": " + text(view).replace("\n", " | ")
                + (logo.getDrawable() instanceof BitmapDrawable ? " [logo " + ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() + "px]" : ""));
    }

    /**
     * A widget with no view yet reads as "", so its first render counts as a change.
     */
    private static String text(View view) {
        if (view == null) return "";
        return ((TextView) view.findViewById(R.id.widget_title)).getText() + "\n" + ((TextView) view.findViewById(R.id.widget_lines)).getText();
    }

    /**
     * Prints the line and keeps it for `run` to return.
     */
    private static void print(String line) {
        System.out.println(line);
        out.add(line);
    }
}
