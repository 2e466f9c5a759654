/*
 * Static helpers for press feedback, status-bar appearance and hiding the soft keyboard. Two touch
 * handlers give press feedback: onScaleTouch sets the view's scale directly, while onAnimateTouch
 * plays scale animation resources. animationTouchListener wraps onAnimateTouch as one shared
 * instance, which setTouchFeedback installs; createScaleTouchListener returns a new wrapper around
 * onScaleTouch on each call. The two status-bar helpers edit bit 8192 of the decor view's system
 * UI visibility and do nothing below API 23.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;

public class TouchEffectUtils {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * One listener instance is shared by every view it is set on; it keeps no per-view state.
     */
    public static View.OnTouchListener animationTouchListener = (view, event) -> onAnimateTouch(view, event);

    public static View.OnTouchListener createScaleTouchListener() {
        return (view, event) -> onScaleTouch(view, event);
    }

    public static void setTouchFeedback(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 48587).isSupported) {
            return;
        }
        // A null view is ignored.
        if (view != null) {
            view.setOnTouchListener(animationTouchListener);
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 48594).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            // The bit is checked before the XOR because XOR toggles it. On flags without the bit,
            // XOR would set it instead of clearing it, while all other bits are left as they are.
            if ((systemUiVisibility & 8192) == 8192) {
                activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility ^ 8192);
            }
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 48596).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            // OR sets the bit and keeps every other visibility flag, so calling this twice gives
            // the same result as calling it once.
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility | 8192);
        }
    }

    /**
     * Adds window flag Integer.MIN_VALUE, then applies statusColor, which is a color int and not a
     * resource id.
     */
    public static void setStatusBarColor2(Activity activity, int statusColor) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(statusColor)}, null, patchRedirect, true, 48591).isSupported) return;
        activity.getWindow().addFlags(Integer.MIN_VALUE);
        activity.getWindow().setStatusBarColor(statusColor);
    }

    public static boolean onScaleTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {view, event}, null, patchRedirect, true, 48607);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // On down the view shrinks to 0.8 at once. On up or cancel it animates back to 1 over 40
        // ms. Moves and other actions leave the scale unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(40)
                    .start();
                break;
        }
        // Returning false lets the view's own touch handling run afterwards, so clicks and long
        // presses still fire.
        return false;
    }

    public static void hideKeyboard(Activity activity, View v) {
        if (PatchProxy.proxy(new Object[]{activity, v}, null, patchRedirect, true, 48588).isSupported) {
            return;
        }
        // A null activity is skipped. The view's window token tells the input method which
        // window's keyboard to hide.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    public static boolean onAnimateTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {view, event}, null, patchRedirect, true, 48569);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Context context = view.getContext();
        Animation animation;
        // The animations are loaded fresh on every down and up. Fill-after holds the view at the
        // scale_down end state while the finger stays down, until scale_up replaces it. View
        // animations change only the drawing, not the view's scale properties.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
                animation.setFillAfter(true);
                view.startAnimation(animation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_up);
                animation.setFillAfter(true);
                view.startAnimation(animation);
                break;
        }
        return false;
    }
}
