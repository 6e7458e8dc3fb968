/*
 * Reacts to scroll-state changes of a list shown in a PopupController. When state 1 arrives, input
 * method mode is not 2 and the window has content, it cancels the pending resize runnable on the
 * anchor view and runs it at once.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {

    public final PopupController popup;

    public PopupScrollListener(PopupController popupController) {
        this.popup = popupController;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Intentionally empty
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        PopupController popupController = this.popup;
        PopupRunnable popupRunnable = popupController.resizeRunnable;
        PopupWindow popupWindow = popupController.window;
        if (scrollState == 1) {
            if (popupWindow.getInputMethodMode() == 2 || popupWindow.getContentView() == null) {
                return;
            }
            // The queued copy is removed first so the resize does not run a second time later.
            popupController.anchorView.removeCallbacks(popupRunnable);
            popupRunnable.run();
        }
    }
}
