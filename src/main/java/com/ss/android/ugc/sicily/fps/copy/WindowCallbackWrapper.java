/*
 * Forwards every Window.Callback method it defines to the wrapped callback, so a subclass can
 * override only the events it wants to observe and keep the original behaviour by calling super.
 * Each method first asks PatchProxy.proxy; when the result reports isSupported, the method returns
 * early, with result.result cast to its return type where it has one, and the wrapped callback is
 * not called. Otherwise the wrapped callback's own return value is passed back unchanged.
 * Window.Callback methods not defined here, such as dispatchKeyEvent and dispatchTouchEvent, are
 * left to concrete subclasses.
 */
package com.ss.android.ugc.sicily.fps.copy;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class WindowCallbackWrapper implements Window.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every forwarding method delegates to this callback; it is not checked for null, so a null
     * value makes each unpatched call throw NullPointerException. Being public and non-final, it
     * can be replaced after construction, and later calls then go to the new target.
     */
    public Window.Callback wrapped;

    /**
     * Only stores the target; construction does no other setup.
     */
    public WindowCallbackWrapper(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 50378).isSupported) {
            return;
        }
        wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50364).isSupported) {
            return;
        }
        wrapped.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 50368).isSupported) {
            return;
        }
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50362).isSupported) {
            return;
        }
        wrapped.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50379).isSupported) {
            return;
        }
        wrapped.onDetachedFromWindow();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Methods with a return value keep the PatchProxyResult, because when isSupported is set
        // its result field is cast and unboxed to become the answer in place of the wrapped
        // callback's.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(featureId), menu}, this, changeQuickRedirect, false, 50367);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Whether the panel menu is shown is left to the wrapped callback's boolean.
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(featureId)}, this, changeQuickRedirect, false, 50372);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A null view from the wrapped callback is passed back unchanged.
        return wrapped.onCreatePanelView(featureId);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(featureId), view, menu}, this, changeQuickRedirect, false, 50376);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuItemSelected(int i, MenuItem menuItem) {
        // The item id is boxed as an Integer for PatchProxy, while the wrapped call receives the
        // original int.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), menuItem}, this, changeQuickRedirect, false, 50361);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.onMenuItemSelected(i, menuItem);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(featureId), menu}, this, changeQuickRedirect, false, 50371);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (PatchProxy.proxy(new Object[]{new Integer(featureId), menu}, this, changeQuickRedirect, false, 50363).isSupported) {
            return;
        }
        wrapped.onPanelClosed(featureId, menu);
    }

    /**
     * This single-argument overload forwards only to the single-argument overload of the wrapped
     * callback; the two-argument variant further down forwards separately, so a subclass that
     * wants to see every action-mode request has to override both.
     */
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 50360);
        if (result.isSupported) {
            return (ActionMode) result.result;
        }
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // For the dispatch methods a true result, whether patched or from the wrapped callback,
        // tells the caller that the event was consumed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 50365);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 50366);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Action-mode start and finish notifications are forwarded with nothing returned, so a
        // subclass can observe them without changing their outcome.
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 50370).isSupported) {
            return;
        }
        wrapped.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 50374).isSupported) {
            return;
        }
        wrapped.onActionModeStarted(mode);
    }

    @Override
    public boolean onSearchRequested() {
        // The no-argument and SearchEvent overloads of onSearchRequested forward independently,
        // each to its own counterpart on the wrapped callback.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50359);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchEvent}, this, changeQuickRedirect, false, 50373);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The action-mode type is boxed as an Integer for PatchProxy and passed unchanged as the
        // second argument of the wrapped call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback, new Integer(type)}, this, changeQuickRedirect, false, 50369);
        if (result.isSupported) {
            return (ActionMode) result.result;
        }
        return wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 50375);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.dispatchKeyShortcutEvent(event);
    }

    /**
     * Generic motion events, like key-shortcut and trackball events, go to the wrapped callback,
     * and its consumed flag is returned as is.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 50377);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wrapped.dispatchGenericMotionEvent(event);
    }
}
