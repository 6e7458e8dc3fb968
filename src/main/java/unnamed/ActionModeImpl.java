/*
 * Implements an action mode bound to an ActionBarImpl: title, subtitle and custom view are
 * forwarded to the owner's contextView, and the mode owns a MenuBuilder whose callback is this
 * object, so menu events return through onPrepare and onActionItemClicked. Only the mode the owner
 * currently holds as activeMode can finish or invalidate. finish nulls the callback, and after
 * that onPrepare and onActionItemClicked do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements ActionModeApi {
    public final Context context;
    public final MenuBuilder menu;
    public final ActionBarImpl owner;
    public ActionModeCallback callback;
    public WeakReference customViewRef;

    public ActionModeImpl(ActionBarImpl owner, Context inflaterContext, ActionModeCallback inner) {
        this.owner = owner;
        this.context = inflaterContext;
        this.callback = inner;
        // The menu is created here and never replaced, so getMenu hands back the same instance for
        // the life of the mode.
        MenuBuilder menu = new MenuBuilder(inflaterContext);
        menu.preventDispatch = true;
        this.menu = menu;
        // Registering this as the menu's callback is what routes onPrepare and onActionItemClicked
        // back into this mode.
        menu.callback = this;
    }

    /**
     * A stale mode (not the owner's activeMode) returns at once, so calling finish twice is
     * harmless. When the owner is deferred, the mode and its callback are parked on the owner, so
     * onDestroyActionMode is delivered later rather than now.
     */
    @Override
    public final void finish() {
        ActionBarImpl ab = this.owner;
        if (ab.activeMode != this) {
            return;
        }
        if (ab.deferred) {
            ab.deferredMode = this;
            ab.deferredCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // Clearing the callback makes later onPrepare and onActionItemClicked calls no-ops.
        this.callback = null;
        ab.setShowing(false);
        ActionBarContextView actionContextBar = ab.contextView;
        if (actionContextBar.k == null) {
            actionContextBar.e();
        }
        ab.overlayLayout.setHideOnContentScrollEnabled(ab.hideOnContentScroll);
        // Cleared last, so the activeMode checks above hold for every step of the teardown.
        ab.activeMode = null;
    }

    /**
     * Returns null when no custom view was set or when the weakly held view has been collected.
     */
    @Override
    public final View getCustomView() {
        Reference ref = this.customViewRef;
        return ref != null ? (View) ref.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    /**
     * A new inflater is built on every call, bound to the context passed in at construction.
     */
    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    /**
     * Item-change dispatch is paused while onPrepareActionMode updates the menu. The finally block
     * restarts it even if the callback throws, so the menu is never left muted.
     */
    @Override
    public final void invalidate() {
        ActionBarImpl ab = this.owner;
        if (ab.activeMode != this) {
            return;
        }
        MenuBuilder menu = this.menu;
        menu.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.s;
    }

    /**
     * The context bar holds the view strongly. This mode keeps only a weak reference, so it does
     * not keep the view alive by itself.
     */
    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        // The string is resolved through the owner's context, not the inflater context held by
        // this mode.
        setSubtitle(this.owner.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.owner.contextView.setSubtitle(subtitle);
    }

    /**
     * Ignored once finish has cleared the callback. Otherwise the menu is rebuilt and any open
     * overflow menu is closed.
     */
    @Override
    public final void onPrepare(MenuBuilder menu) {
        if (this.callback == null) return;
        invalidate();
        ActionMenuPresenter presenter = this.owner.contextView.d;
        if (presenter != null) {
            presenter.hideOverflowMenu();
        }
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.owner.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.owner.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Stored in the titleOptional field inherited from the base class and also forwarded to
        // the context bar.
        this.titleOptional = titleOptional;
        this.owner.contextView.setTitleOptional(titleOptional);
    }

    /**
     * Returns false after finish. Otherwise the click goes to the listener held by the callback.
     */
    @Override
    public final boolean onActionItemClicked(MenuBuilder menu, MenuItem item) {
        ActionModeCallback cb = this.callback;
        return cb != null && ((ActionModeListener) cb.listener).onActionItemClicked(this, item);
    }
}
