/*
 * Static helpers that hide the soft keyboard for a view's window and show it for a view, retrying
 * the show once. Both get the InputMethodManager from the system services of a context.
 */
package com.ss.android.ugc.aweme.common.d;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class KeyboardUtils2 {
    public static ChangeQuickRedirect patchRedirect;
    public static void hideKeyboard(Activity activity, View target) {
        if (PatchProxy.proxy(new Object[]{activity, target}, null, patchRedirect, true, 4200).isSupported) {
            return;
        }
        // A null activity returns quietly, but target must not be null, because its window token
        // is read.
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public static void showKeyboard(final View view, final int flags) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(flags)}, null, patchRedirect, true, 4201).isSupported) {
            return;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The delayed retry is posted only when showSoftInput returns false, meaning the first
        // request was not accepted.
        if (!inputMethodManager.showSoftInput(view, flags)) {
            // retry once after a short delay when the view could not take the keyboard yet
            view.postDelayed(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4199).isSupported) {
                        return;
                    }
                    // The retry's result is ignored, so a call makes at most two attempts, both
                    // using the captured view and flags.
                    inputMethodManager.showSoftInput(view, flags);
                }
            }, 100L);
        }
    }
}
