/*
 * One event class covers many screen, drawer and search events sent to JavaScript through the
 * React Native bridge, and the byte eventType drives every override. The type chooses the event
 * name, whether the event may merge with queued events and under which key, whether it is
 * dispatched synchronously, and what data it carries. Types 1 and 6 send the view tag as target,
 * type 21 sends dismissCount 1, and every other type sends an empty map.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class ScreenTransitionEvent extends BaseScreenEvent {
    public final byte eventType;

    public ScreenTransitionEvent(byte b, int i, int i2) {
        super(i, i2);
        this.eventType = b;
    }

    @Override
    public final boolean canCoalesce() {
        // Types 1 and 6 through 12 are never merged with an earlier queued event of the same kind.
        // All other types follow the base class rule.
        switch (this.eventType) {
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return false;
            default:
                return super.canCoalesce();
        }
    }

    @Override
    public final boolean experimental_isSynchronous() {
        // Only type 10, topSyncFlush, asks to be delivered synchronously; every other type defers
        // to the base class.
        switch (this.eventType) {
            case 10:
                return true;
            default:
                return super.experimental_isSynchronous();
        }
    }

    @Override
    public final short getCoalescingKey() {
        // These types all report coalescing key 0, so events of one name on one view that may
        // coalesce replace each other rather than being told apart by key.
        switch (this.eventType) {
            case 13:
            case 14:
            case 15:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 29:
                return (short) 0;
            default:
                return super.getCoalescingKey();
        }
    }

    @Override
    public final WritableMap getEventData() {
        switch (this.eventType) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                return Arguments.createMap();
            case 1:
            case 6:
                WritableMap createMap = Arguments.createMap();
                createMap.putInt("target", getViewTag());
                return createMap;
            case 21:
                WritableMap createMap2 = Arguments.createMap();
                createMap2.putInt("dismissCount", 1);
                return createMap2;
        }
    }

    @Override
    public final String getEventName() {
        // Types 11 and 22 both map to topWillAppear, and 12 and 23 both map to topWillDisappear.
        // Any type above 28, for example 29, becomes topFinishTransitioning.
        switch (this.eventType) {
            case 0:
                return "topDidBlur";
            case 1:
                return "topBlur";
            case 2:
                return "topDidDismiss";
            case 3:
                return "topDrawerClose";
            case 4:
                return "topDrawerOpen";
            case 5:
                return "topDidFocus";
            case 6:
                return "topFocus";
            case 7:
                return "topDidAppear";
            case 8:
                return "topDidDisappear";
            case 9:
                return "topNativeDismiss";
            case 10:
                return "topSyncFlush";
            case 11:
                return "topWillAppear";
            case 12:
                return "topWillDisappear";
            case 13:
                return "topAttached";
            case 14:
                return "topHeaderBackButtonClicked";
            case 15:
                return "topDetached";
            case 16:
                return "topMount";
            case 17:
                return "topRefresh";
            case 18:
                return "topRequestClose";
            case 19:
                return "topAppear";
            case 20:
                return "topDisappear";
            case 21:
                return "topDismissed";
            case 22:
                return "topWillAppear";
            case 23:
                return "topWillDisappear";
            case 24:
                return "topSearchBlur";
            case 25:
                return "topClose";
            case 26:
                return "topSearchFocus";
            case 27:
                return "topOpen";
            case 28:
                return "topShow";
            default:
                return "topFinishTransitioning";
        }
    }
}
