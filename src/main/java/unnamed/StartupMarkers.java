package unnamed;

import com.facebook.react.bridge.ReactMarker;

import java.util.ArrayList;
import java.util.List;

/** The React startup markers seen so far, and whether the content has appeared. */
public final class StartupMarkers {
    public static final boolean initialized = true;
    public static final List<String> markers = new ArrayList<>();
    public static volatile boolean contentAppeared;
    public static final ReactMarker.MarkerListener markerListener = (name, tag, instanceKey) -> {
        synchronized (markers) {
            markers.add(name);
        }
        if ("CONTENT_APPEARED".equals(name)) contentAppeared = true;
    };
}
