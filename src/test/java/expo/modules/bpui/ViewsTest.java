/*
 * Renders the bpui views headlessly with native graphics, draws each one into a bitmap and counts
 * pixels of an exact colour to check what it shows. ViewRun builds a view by its registered name
 * from JSON props at a given size, can replay a path of touch points, and collects emitted events
 * in a static list. Because that list is shared by every test, each test that checks events clears
 * it first. Later setProps calls change only the props they name.
 */
package expo.modules.bpui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;

import expo.modules.kotlin.AppContext;
import host.ViewRun;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BackgroundExecutor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already taken
     * through create, start and resume by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The bitmap has the view's current size, so the view must already be laid out; a width or
     * height of 0 makes createBitmap throw.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Scans columns x0 up to but not including x1, over every row, and matches the colour exactly.
     * Anti-aliased edge pixels in blended shades are not counted. For example, count(b, 290, 300,
     * red) covers the last 10 columns of a 300-wide bitmap.
     */
    private static int count(Bitmap bitmap, int x0, int x1, int color) {
        int n = 0;
        for (int x = x0; x < x1; x++) for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void animatedNumberShowsNumberAndSuffix() throws Exception {
        // The last argument is a touch path of x,y points separated by semicolons, as in the ruler
        // tests; it is empty here, so nothing is touched.
        View view = ViewRun.show(activity, "BpUiAnimatedNumber", "{\"text\":\"1,234.5\",\"value\":1234.5,\"suffix\":\"%\","
                + "\"fontFamily\":\"BpDigits\",\"fontSize\":30,\"lineHeight\":40,\"color\":\"#ffffff\",\"fractionColor\":\"#0000ff\","
                + "\"suffixColor\":\"#00ff00\"}", 400, 80, "");
        Bitmap bitmap = draw(view);
        // Each part has its own colour: white for the integer digits, blue for the fraction and
        // green for the suffix. The thresholds are loose minimums, so a change of font metrics
        // does not break the test.
        assertTrue(count(bitmap, 0, 400, 0xFFFFFFFF) > 50 && count(bitmap, 0, 400, 0xFF0000FF) > 10 && count(bitmap, 0, 400, 0xFF00FF00) > 10);
        // The private rolling flag is read by reflection to see whether a roll between values is
        // in progress.
        java.lang.reflect.Field rolling = BpAnimatedNumberView.class.getDeclaredField("rolling");
        rolling.setAccessible(true);
        // Changing the value starts a roll. The flag is true straight away and false again once
        // ViewRun.frames has run the view forward by 1000.
        ViewRun.setProps(view, "{\"text\":\"1,239.7\",\"value\":1239.7}");
        assertEquals(true, rolling.get(view));
        ViewRun.frames(view, 1000);
        assertEquals(false, rolling.get(view));

        // The glyph preload runs at priority 15 on the shared pool; the pool thread it leaves
        // idle, and that takes the next task, is back at the default priority.
        CountDownLatch preloaded = new CountDownLatch(1);
        // The task is a Kotlin function, so it returns Unit.INSTANCE. The latch proves the
        // priority-15 task has run on the pool before the next task is queued.
        BackgroundExecutor.INSTANCE.run(() -> { preloaded.countDown(); return Unit.INSTANCE; }, 15);
        preloaded.await();
        // The pause gives the pool thread time to finish the earlier task and go idle, so the next
        // task runs on that same thread.
        Thread.sleep(300);
        // The task reports the priority of whichever pool thread runs it. 0 is Android's default
        // thread priority.
        FutureTask<Integer> next = new FutureTask<>(() -> Process.getThreadPriority(Process.myTid()));
        BackgroundExecutor.INSTANCE.execute(next);
        assertEquals(0, (int) next.get());
    }

    @Test
    public void rulerDragSendsValue() throws Exception {
        ViewRun.events.clear();
        // With a range of 0 to 10 and no edge padding across 300 px, the drag ends at the right
        // edge, which is the maximum. Only one onSlidingComplete, with value 10, is expected for
        // the whole path.
        View view = ViewRun.show(activity, "BpUiRulerSlider", "{\"minValue\":0,\"maxValue\":10,\"defaultValue\":5,\"edgePadding\":0,"
                + "\"pointerColor\":\"#ff0000\",\"tickColor\":\"#ffffff\"}", 300, 150, "10,140;200,140;300,140;300,140");
        assertEquals("[onSlidingComplete {value=10}]", ViewRun.events.toString());
        // The red pointer sits in the last 10 columns once the value is at the maximum.
        assertTrue(count(draw(view), 290, 300, 0xFFFF0000) > 20);
    }

    @Test
    public void segmentTapSendsValue() throws Exception {
        ViewRun.events.clear();
        // Three options across 300 px make each segment 100 px wide. Value b selects the middle
        // one, and turning animation off draws its red background at once, with no frames needed.
        View view = ViewRun.show(activity, "BpUiSegmentedControl", "{\"options\":[{\"label\":\"A\",\"value\":\"a\"},{\"label\":\"B\",\"value\":\"b\"},"
                + "{\"label\":\"C\",\"value\":\"c\"}],\"value\":\"b\",\"animationEnabled\":false,\"activeBackgroundColor\":\"#ff0000\"}", 300, 100, "");
        Bitmap bitmap = draw(view);
        assertTrue(count(bitmap, 100, 200, 0xFFFF0000) > 1000 && count(bitmap, 0, 100, 0xFFFF0000) == 0);
        // A tap at x 250 lands in the third segment, 200 to 300, so the event carries index 2 and
        // value c.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 20, 0));
        assertEquals("[onValueChange {index=2, value=c}]", ViewRun.events.toString());
    }

    @Test
    public void repaintBoundaryClipsAndPassesTouches() {
        // The boundary is built directly, not through ViewRun, so its measure and layout are
        // called by hand below.
        RepaintBoundaryView boundary = new RepaintBoundaryView(activity, new AppContext(activity));
        // The assertion below shows the boundary keeps clipping its children even after it is
        // asked not to.
        boundary.setClipChildren(false);
        View child = new View(activity);
        child.setClickable(true);
        boundary.addView(child);
        // Raw 100 used as a MeasureSpec has mode bits of zero, which is UNSPECIFIED with a size of
        // 100.
        boundary.measure(100, 100);
        boundary.layout(0, 0, 100, 100);
        // The child is laid out after the parent so its bounds are 0 to 50 whatever the parent's
        // layout gave it.
        child.layout(0, 0, 50, 50);
        assertTrue(boundary.getClipChildren());
        // The touch at 10,10 hits the clickable child and is consumed. The touch at 80,80 falls
        // outside the child, and the boundary itself does not take it.
        assertTrue(boundary.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertTrue(!boundary.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80, 80, 0)));
    }

    /** The ruler's red pointer and selected tick lie around x, and nothing else is red. */
    private static boolean pointerAt(View view, int x) {
        // The window is x-5 to x+5, 11 columns. Requiring the count there to equal the
        // whole-bitmap count means no red pixel exists anywhere else.
        Bitmap bitmap = draw(view);
        int near = count(bitmap, x - 5, x + 6, 0xFFFF0000);
        return near > 20 && near == count(bitmap, 0, bitmap.getWidth(), 0xFFFF0000);
    }

    /** Ruler: reversed bounds are swapped, ticks go by the step with the range end always one, a default snaps to the nearest
     * tick (the lower on a tie) and waits while outside the range, a bounds change clamps the value. Segmented control: a tap
     * on the selected segment sends nothing while disableSelected holds (its default), and sends it again once it is off. */
    @Test
    public void rulerBoundsStepAndSegmentReselect() throws Exception {
        ViewRun.events.clear();
        // The bounds 10 and 0 become the range 0 to 10, with ticks 0, 4, 8 and 10. The default 7
        // snaps to 8. The check at 200 shows the four ticks sit 100 px apart, with 8 on the third
        // tick.
        View view = ViewRun.show(activity, "BpUiRulerSlider", "{\"minValue\":10,\"maxValue\":0,\"step\":4,\"defaultValue\":7,\"edgePadding\":0,"
                + "\"pointerColor\":\"#ff0000\",\"valueLabelColor\":\"#00ff00\"}", 300, 150, "");
        assertTrue(pointerAt(view, 200));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 270, 140, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 270, 140, 0));
        // The tap at 270 is nearest the tick at 300, which is the end value 10.
        assertEquals("[onSlidingComplete {value=10}]", ViewRun.events.toString());
        // A default of 40 is outside 0 to 10, so it waits. With a maximum of 50 the range becomes
        // 10 to 50, with eleven ticks 30 px apart. 40 ties between 38 and 42 and takes 38, seven
        // ticks in, at 210.
        ViewRun.setProps(view, "{\"defaultValue\":40}");
        ViewRun.setProps(view, "{\"maxValue\":50}");
        assertTrue(pointerAt(view, 210));
        // With step 1 the ticks are 7.5 px apart. 38 is 28 ticks in, which is still 210.
        ViewRun.setProps(view, "{\"step\":1}");
        assertTrue(pointerAt(view, 210));
        // Equal bounds clamp the value to 3, so a tap anywhere reports 3. The list still holds the
        // first event, since it was not cleared.
        ViewRun.setProps(view, "{\"minValue\":3,\"maxValue\":3}");
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 270, 140, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 270, 140, 0));
        assertEquals("[onSlidingComplete {value=10}, onSlidingComplete {value=3}]", ViewRun.events.toString());

        ViewRun.events.clear();
        // Two segments of 150 px each. The tap at 250 lands on b, which is already selected, so no
        // event is sent under the default.
        view = ViewRun.show(activity, "BpUiSegmentedControl", "{\"options\":[{\"label\":\"A\",\"value\":\"a\"},{\"label\":\"B\",\"value\":\"b\"}],"
                + "\"value\":\"b\",\"animationEnabled\":false}", 300, 100, "");
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 20, 0));
        assertEquals("[]", ViewRun.events.toString());
        ViewRun.setProps(view, "{\"disableSelected\":false}");
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 20, 0));
        assertEquals("[onValueChange {index=1, value=b}]", ViewRun.events.toString());
    }
}
