package unnamed;

import android.os.Bundle;

/** Writes its state into a bundle. */
public interface StateProvider {
    void saveState(Bundle bundle);
}
