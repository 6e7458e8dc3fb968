package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import expo.modules.kotlin.ModuleRegistry;
import expo.modules.kotlin.views.ViewDefinition;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import unnamed.ViewComponentBuilder;

import static org.robolectric.Shadows.shadowOf;

/**
 * -Drun=view: creates the view -Dview (a module's view name) through its module's view definition,
 * sets -Dprops (JSON object) as the host would, lays it out at -Dsize=WxH px, plays -Dtouch="x,y;x,y"
 * (down, moves, up), then sets -Dthen (JSON props, e.g. a new number that rolls) and draws -Dafter ms
 * later; writes -Dout (PNG) and prints the events it sent.
 */
public final class ViewRun {
    public static final List<String> events = new ArrayList<>();
    private static final java.util.Map<View, ViewDefinition<?>> definitions = new java.util.WeakHashMap<>();

    public static void run(Activity activity) throws Exception {
        String[] size = System.getProperty("size", "360x120").split("x");
        String out = System.getProperty("out", "target/view.png");
        View view = show(activity, System.getProperty("view", "BpUiAnimatedNumber"), System.getProperty("props", "{}"),
                Integer.parseInt(size[0]), Integer.parseInt(size[1]), System.getProperty("touch", ""));
        if (!System.getProperty("then", "").isEmpty()) {
            setProps(view, System.getProperty("then"));
            frames(view, Long.getLong("after", 100));
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF202020);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(out))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("view: " + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight() + " drawn to " + out);
    }

    public static View show(Activity activity, String name, String props, int width, int height, String touch) throws Exception {
        ModuleRegistry registry = ModuleRegistry.getInstance() != null ? ModuleRegistry.getInstance() : ModuleRegistry.create(activity);
        ViewDefinition<?> definition = registry.getModules().get(name).getDefinition().getViews().get(0);
        registry.getAppContext().setEventListener((event, body) -> {
            events.add(event + " " + body);
            System.out.println("event: " + event + " " + body);
            return Unit.INSTANCE;
        });
        View view = definition.createView(activity, registry.getAppContext());
        // Shown in a plain window of its own in the running app: the app's own window loops in layout
        // once made visible here. Robolectric leaves a window's visibility GONE; a device shows it.
        Activity window = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(window);
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        window.setContentView(root);
        Object rootImpl = window.getWindow().getDecorView().getViewRootImpl();
        rootImpl.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(rootImpl, true);
        definitions.put(view, definition);
        setProps(view, props);
        if (!touch.isEmpty()) {
            String[] points = touch.split(";");
            long down = SystemClock.uptimeMillis();
            for (int i = 0; i < points.length; i++) {
                String[] xy = points[i].split(",");
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(down, down + i * 16L, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
                view.dispatchTouchEvent(event);
                event.recycle();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    /** Draws the view a frame each 16 ms for the given time, as a device's screen would (drawing starts its vector animations). */
    public static void frames(View view, long millis) {
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 16) {
            view.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    /** Sets a batch of props through the view's definition, then runs its after-props callback. */
    public static void setProps(View view, String props) throws Exception {
        ViewDefinition<?> definition = definitions.get(view);
        JSONObject json = new JSONObject(props);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            definition.setProp(view, key, json.get(key));
            System.out.println("prop: " + key + " = " + json.get(key));
        }
        Function1<View, Unit> updated = ViewComponentBuilder.Companion.getPropsUpdated().get(definition);
        if (updated != null) updated.invoke(view);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
