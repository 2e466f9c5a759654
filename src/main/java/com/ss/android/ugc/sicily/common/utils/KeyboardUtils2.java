/*
 * Shows, hides and detects the soft keyboard through the InputMethodManager fetched from
 * DisplayUtils.getAppContext() on each call. Showing is deferred on the field's own message queue,
 * hiding works from a window token, and detection compares the content view's height with its
 * visible window frame.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class KeyboardUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null field is ignored. After 100 ms the field is made focusable in touch mode and focused,
     * then showSoftInput is called with SHOW_IMPLICIT, which acts on the view that has input
     * focus.
     */
    public static void showKeyboardDelayed(EditText editText) {
        if (!PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 49418).isSupported) {
            if (editText == null) {
                return;
            }
            editText.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49415).isSupported) {
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) DisplayUtils.getAppContext().getSystemService("input_method");
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(editText, 1);
                        }
                    }
                }
            }, 100);
        }
    }

    /**
     * Hides the keyboard belonging to the window of the given token, with no hide flags; the
     * caller supplies the token, for example from View.getWindowToken().
     */
    public static void hideKeyboardByToken(IBinder iBinder) {
        if (!PatchProxy.proxy(new Object[]{iBinder}, null, changeQuickRedirect, true, 49419).isSupported) {
            InputMethodManager inputMethodManager = (InputMethodManager) DisplayUtils.getAppContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
            }
        }
    }

    /**
     * A null field is ignored; otherwise the field's current window token selects the window whose
     * keyboard is hidden.
     */
    public static void hideKeyboard(EditText editText) {
        if (!PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 49422).isSupported) {
            if (editText == null) {
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) DisplayUtils.getAppContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    // Visible when the content view is more than 50dp taller than the visible frame.
    public static boolean isKeyboardVisible(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 49420);
        boolean z = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Rect rect = new Rect();
        // Looks up android.R.id.content; if there is no content view, no keyboard is reported.
        View findViewById = activity.findViewById(16908290);
        if (findViewById == null) {
            return false;
        }
        findViewById.getWindowVisibleDisplayFrame(rect);
        // At density 3 the threshold is 150 px. A content view 2200 px tall with a 1400 px visible
        // frame differs by 800 and counts as visible, while a gap of 100 px does not.
        if (findViewById.getHeight() - rect.height() <= Math.round(DisplayUtils.dpToPx((float) 50))) {
            z = false;
        }
        return z;
    }
}
