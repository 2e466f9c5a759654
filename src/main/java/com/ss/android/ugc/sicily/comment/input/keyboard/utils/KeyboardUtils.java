/*
 * Static helpers for the soft keyboard in the comment input. They store and read the keyboard
 * height through KeyboardHeightStore, and they show or hide the input method through the
 * application context. Two lifecycle observer types also live here. Instances are kept in static
 * lists shared across the process, and each instance removes itself from its list and drops its
 * references when its lifecycle event fires.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppContextHolder;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.ArrayList;
import java.util.List;

public class KeyboardUtils {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Computed once in the static initializer as pixels for the current screen density.
     */
    public static final int defaultHeight;
    /**
     * Shared by every ClearCursorDecorator. Each one takes itself out on ON_DESTROY.
     */
    public static List<ClearCursorDecorator> clearCursorDecorators = new ArrayList(2);
    /**
     * Shared by every AndroidBug5497Workaround. Each one takes itself out on ON_STOP.
     */
    public static List<AndroidBug5497Workaround> workarounds = new ArrayList(2);

    public static void setKeyboardHeight(int kbHeight) {
        if (PatchProxy.proxy(new Object[]{kbHeight}, null, quickRedirect, true, 47421).isSupported) {
            return;
        }
        KeyboardHeightStore.INSTANCE.setHeight(kbHeight);
    }

    public static int getKeyboardHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 47410);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return KeyboardHeightStore.INSTANCE.getHeight();
    }

    public static void hideKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 47415).isSupported) {
            return;
        }
        // A null view is a no-op, because a window token is needed to hide the keyboard.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) AppContextHolder.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 passes no extra hide conditions.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 47414).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppContextHolder.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made explicitly by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Declares no methods. Here it serves only as the type of the callback field.
     */
    public interface LayoutCallback {
    }

    static {
        defaultHeight = ViewUtilsKt.dpToPx(73f);
    }

    public static class AndroidBug5497Workaround implements LifecycleObserver {
        public static ChangeQuickRedirect quickRedirect;
        public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        public View view;
        public LayoutCallback callback;

        // Unregisters itself, detaches the layout listener and drops all references.
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47405).isSupported) {
                return;
            }
            // Entries are compared by identity. The loop breaks right after remove, so the list is
            // not iterated further after it has been changed.
            for (AndroidBug5497Workaround workaround : workarounds) {
                if (workaround == this) {
                    workarounds.remove(workaround);
                    break;
                }
            }
            // A ViewTreeObserver that is no longer alive throws on use, so the listener is
            // detached only from a live one.
            if (view != null && view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            // Clearing the fields stops a stopped workaround from keeping the view and callback
            // reachable from the static list.
            view = null;
            layoutListener = null;
            callback = null;
        }

    }

    public static class ClearCursorDecorator implements LifecycleObserver {
        public static ChangeQuickRedirect quickRedirect;
        public EditText editText;

        /**
         * This observer reacts to ON_DESTROY, while AndroidBug5497Workaround reacts to ON_STOP.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47408).isSupported) {
                return;
            }
            // The EditText reference is dropped before the instance leaves the shared list.
            this.editText = null;
            for (ClearCursorDecorator clearCursorDecorator : clearCursorDecorators) {
                if (clearCursorDecorator == this) {
                    // Removes by equals, which for this class is identity, and the break ends
                    // iteration after the list has changed.
                    clearCursorDecorators.remove(this);
                    break;
                }
            }
        }
    }
}
