/*
 * Shows and hides the soft keyboard through the input method service, and keeps two static lists
 * of lifecycle observers. Each observer removes itself from its list on ON_DESTROY and drops its
 * view references, so neither the shared lists nor the observers keep views after the lifecycle
 * ends. Every method first lets the patch proxy take over the call.
 */
package com.ss.android.ugc.tools.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class KeyboardUtils {
    /**
     * Static and unsynchronized; shared by every ClearCursorDecorator.
     */
    public static List<ClearCursorDecorator> clearCursorDecorators = new ArrayList<>(2);
    public static ChangeQuickRedirect patchRedirect = null;
    public static List<AndroidBug5497Workaround> workarounds = new ArrayList<>(2);

    public interface KeyboardListener {
    }

    public static class AndroidBug5497Workaround implements LifecycleObserver {
        public static ChangeQuickRedirect patchRedirect = null;
        public View contentView;
        public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        public KeyboardListener listener;

        /**
         * Runs on ON_DESTROY, despite its name.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onStop() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71522).isSupported) {
                return;
            }
            // Compares by identity and breaks right after removing, since continuing the for-each
            // after a remove would throw ConcurrentModificationException.
            for (AndroidBug5497Workaround workaround : KeyboardUtils.workarounds) {
                if (workaround == this) {
                    KeyboardUtils.workarounds.remove(workaround);
                    break;
                }
            }
            // contentView is used without a null check, so it must still be set when ON_DESTROY
            // arrives.
            View view = this.contentView;
            // The listener can only be removed through a live observer.
            if (view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            }
            // Clearing the fields lets the view and listener be collected even while the lifecycle
            // owner still holds this observer.
            this.contentView = null;
            this.layoutListener = null;
            this.listener = null;
        }
    }

    public static class ClearCursorDecorator implements LifecycleObserver {
        public static ChangeQuickRedirect patchRedirect = null;
        public EditText editText;

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71525).isSupported) {
                return;
            }
            // Drops the EditText first, then removes this decorator by identity, breaking at once
            // for the same iterator reason as above.
            this.editText = null;
            for (ClearCursorDecorator decorator : KeyboardUtils.clearCursorDecorators) {
                if (decorator == this) {
                    KeyboardUtils.clearCursorDecorators.remove(this);
                    break;
                }
            }
        }
    }

    public static void hideKeyboard(View view, Context context) {
        if (PatchProxy.proxy(new Object[]{view, context}, null, patchRedirect, true, 71531).isSupported) {
            return;
        }
        // A null view is ignored here, unlike in showKeyboard.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(View view, Context context) {
        if (PatchProxy.proxy(new Object[]{view, context}, null, patchRedirect, true, 71527).isSupported) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.SHOW_FORCED.
            inputMethodManager.showSoftInput(view, 2);
        }
    }
}
