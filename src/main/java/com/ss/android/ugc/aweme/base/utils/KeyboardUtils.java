/*
 * Helpers for the soft keyboard: showing and hiding it, changing the window's soft input mode,
 * remembering its height through KeyboardHeightStore, and detecting whether it is visible from
 * layout changes. addWorkaround creates an AndroidBug5497Workaround that watches the root view's
 * global layouts and reports to an ActionBarPanelParams listener until the owner's lifecycle
 * reaches ON_STOP. Live workarounds and cursor decorators are kept in static lists, and each
 * instance removes itself from its list when its lifecycle event arrives. Methods first let
 * PatchProxy.proxy supply a result.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.sicily.publish.data.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyboardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across the whole process; an instance leaves this list in
     * ClearCursorDecorator.onDestroy.
     */
    public static List<ClearCursorDecorator> clearCursorDecorators = new ArrayList<>(2);
    public static List<AndroidBug5497Workaround> workarounds = new ArrayList<>(2);
    public static final int defaultSizePx = DensityUtils.dpToPx(73.0);

    public static int getKeyboardHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3507);
        // Falls through to the store, so the result is 800 when no positive height was ever saved.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : KeyboardHeightStore.instance.getHeight();
    }

    public static void setKeyboardHeight(int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(height)}, null, changeQuickRedirect, true, 3518).isSupported) {
            return;
        }
        // The store drops values of zero or less, leaving the old height in place.
        KeyboardHeightStore.instance.setHeight(height);
    }

    public static void hideSoftInput(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3511).isSupported) {
            return;
        }
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) AppContextManager.INSTANCE.getApplicationContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void setStateHidden(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 3509).isSupported) {
            return;
        }
        setSoftInputMode(activity, 2);
    }

    public static void setStateAlwaysVisible(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 3508).isSupported) {
            return;
        }
        setSoftInputMode(activity, 5);
    }

    public static void showSoftInput(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3510).isSupported) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) AppContextManager.INSTANCE.getApplicationContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 1);
        }
    }

    public static void setSoftInputMode(Activity activity, int mode) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(mode)}, null, changeQuickRedirect, true, 3519).isSupported) {
            return;
        }
        // Mask 15 limits the update to the four low bits, so every bit above 15 in the current
        // mode is kept.
        updateSoftInputMode(activity, mode, 15);
    }

    // Replaces only the bits of the window's soft input mode selected by mask.
    public static void updateSoftInputMode(Activity activity, int mode, int mask) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(mode), new Integer(mask)}, null, changeQuickRedirect, true, 3520).isSupported) {
            return;
        }
        Window window = activity.getWindow();
        int currentMode = window.getAttributes().softInputMode;
        int maskedMode = mode & mask;
        // Returns early when the selected bits already match, which avoids a redundant
        // setSoftInputMode call on the window.
        if ((currentMode & mask) == maskedMode) {
            return;
        }
        // Clearing the masked bits first leaves them zero, so XOR with maskedMode acts like OR.
        // Example: current 0x23, mode 5, mask 15 gives 0x23 & ~15 = 0x20, then 0x20 ^ 5 = 0x25.
        window.setSoftInputMode((currentMode & (~mask)) ^ maskedMode);
    }

    /**
     * Reports the keyboard as shown or hidden on every global layout pass by comparing the
     * window's visible frame with the root view's height. It works from construction until ON_STOP
     * and never re-registers, so after a stop a fresh addWorkaround call is needed to get more
     * callbacks.
     */
    public static class AndroidBug5497Workaround implements LifecycleObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ActionBarPanelParams listener;
        public ViewTreeObserver.OnGlobalLayoutListener listenerListener;
        public View rootView;

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3502).isSupported) {
                return;
            }
            // Removes only this instance. The loop breaks right after the remove because advancing
            // the iterator over the changed list would throw ConcurrentModificationException.
            Iterator it = KeyboardUtils.workarounds.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AndroidBug5497Workaround next = (AndroidBug5497Workaround) it.next();
                if (next == this) {
                    KeyboardUtils.workarounds.remove(next);
                    break;
                }
            }
            // Detaches only while the observer is alive, since calling remove on a dead
            // ViewTreeObserver throws IllegalStateException.
            if (this.rootView != null && this.rootView.getViewTreeObserver() != null && this.rootView.getViewTreeObserver().isAlive()) {
                this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.listenerListener);
            }
            // Clearing the fields releases the view hierarchy and the listener, and makes any
            // later dispatchLayoutChange call return early.
            this.rootView = null;
            this.listenerListener = null;
            this.listener = null;
        }

        private AndroidBug5497Workaround(LifecycleOwner owner, View view, ActionBarPanelParams listener) {
            owner.getLifecycle().addObserver(this);
            this.listener = listener;
            this.listenerListener = () -> dispatchLayoutChange();
            this.rootView = view.getRootView();
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.listenerListener);
        }

        private void dispatchLayoutChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3503).isSupported) {
                return;
            }
            if (this.rootView == null || this.listener == null) {
                return;
            }
            Rect rect = new Rect();
            // rect receives the part of the window left visible. Example: a root height of 2000
            // gives a threshold of 1500, so a frame bottom of 1100 reports shown and 1950 reports
            // hidden. No state is kept, so every layout pass repeats the callback even when
            // nothing changed.
            this.rootView.getWindowVisibleDisplayFrame(rect);
            // A visible frame ending above three quarters of the root view means the keyboard is up.
            if (rect.bottom < this.rootView.getHeight() * 0.75d) {
                this.listener.onKeyboardShown();
            } else {
                this.listener.onKeyboardHidden();
            }
        }
    }

    public static void addWorkaround(LifecycleOwner owner, View view, ActionBarPanelParams listener) {
        if (PatchProxy.proxy(new Object[]{owner, view, listener}, null, changeQuickRedirect, true, 3516).isSupported) {
            return;
        }
        // Each call adds a new instance, even for the same view, so repeated calls give repeated
        // callbacks until each one is stopped.
        workarounds.add(new AndroidBug5497Workaround(owner, view, listener));
    }

    public interface ActionBarPanelParams {
        default void onKeyboardHidden() {
        }

        default void onKeyboardShown() {
        }
    }

    /**
     * Holds an EditText until the observed lifecycle reaches ON_DESTROY, then drops it and removes
     * itself from clearCursorDecorators, stopping the loop at once after the remove.
     */
    public static class ClearCursorDecorator implements LifecycleObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public EditText editText;

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3505).isSupported) {
                return;
            }
            this.editText = null;
            Iterator it = KeyboardUtils.clearCursorDecorators.iterator();
            while (it.hasNext()) {
                if (((ClearCursorDecorator) it.next()) == this) {
                    KeyboardUtils.clearCursorDecorators.remove(this);
                    break;
                }
            }
        }
    }
}
