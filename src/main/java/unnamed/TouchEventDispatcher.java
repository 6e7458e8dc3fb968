/*
 * A gesture handler whose behaviour depends only on the mode byte fixed at construction. Mode 1
 * forwards touches through View.dispatchTouchEvent, while every other mode calls onTouchEvent
 * directly. isHorizontal and isScrollable are true for every mode except 0 and 1. canDrag and
 * consumeEdge are false in every mode, and acceptDrop and onInterceptTouch always return true. The
 * private hooks have empty bodies.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public final class TouchEventDispatcher implements GestureHandler {

    public final byte mode;

    public TouchEventDispatcher(byte b) {
        this.mode = b;
    }

    @Override
    public void onBind(GestureTarget s2) {
        // Every branch returns immediately, so binding has no effect in any mode.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    private final void onSnapStart(GestureTarget item) {
    }

    private final void onSnapEnd(GestureTarget item) {
    }

    private final void onReset(GestureTarget item) {
    }

    @Override
    public Boolean dispatchTouch(View item, MotionEvent event) {
        // Returns null rather than false when there is no view, so callers can tell "no view" from
        // "not handled".
        switch (this.mode) {
            case 0:
            default:
                if (item != null) {
                    return Boolean.valueOf(item.onTouchEvent(event));
                }
                return null;
            // dispatchTouchEvent runs the view's full dispatch path, including any attached touch
            // listener, whereas the other modes call the view's own onTouchEvent directly.
            case 1:
                if (item != null) {
                    return Boolean.valueOf(item.dispatchTouchEvent(event));
                }
                return null;
            case 2:
                if (item != null) {
                    return Boolean.valueOf(item.onTouchEvent(event));
                }
                return null;
        }
    }

    private final void onActionDown(MotionEvent event) {
    }

    private final void onActionMove(MotionEvent event) {
    }

    private final void onActionUp(MotionEvent event) {
    }

    private final void onActionCancel(MotionEvent event) {
    }

    private final void onActionHover(MotionEvent event) {
    }

    private final void onActionScroll(MotionEvent event) {
    }

    @Override
    public void onTouchUp(MotionEvent event) {
    }

    @Override
    public void onTouchCancel(MotionEvent event) {
    }

    @Override
    public boolean isHorizontal() {
        // True for any mode other than 0 and 1, for example mode 2.
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean canDrag() {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean acceptDrop(ArrayList data, GestureTarget item) {
        return true;
    }

    @Override
    public void onItemShown(GestureTarget focusable, int i) {
    }

    private final void onItemHidden(GestureTarget focusable, int i) {
    }

    private final void onItemSelected(GestureTarget focusable, int i) {
    }

    private final void onItemChanged(GestureTarget focusable, int i) {
    }

    @Override
    public boolean isScrollable() {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        // The switch has no cases, so every mode intercepts.
        switch (this.mode) {
        }
        return true;
    }

    @Override
    public boolean consumeEdge(boolean end) {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public Boolean mapResult(GestureInput f) {
        // Throws NullPointerException for null input and otherwise returns null in every mode.
        switch (this.mode) {
            case 0:
                f.getClass();
                return null;
            case 1:
                f.getClass();
                return null;
            default:
                f.getClass();
                return null;
        }
    }
}
