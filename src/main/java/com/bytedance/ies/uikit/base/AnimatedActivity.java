/*
 * Base activity that shows in-app toasts through ToastBuilder2, plays ActivityTransUtils enter and
 * exit animations, and reports lifecycle steps to the ToastManager singleton. onCreate starts the
 * enter animation for transitionType and finish plays the exit one, so transitionType has to be
 * set before onCreate to affect entry. Window focus changes go to the static windowFocusListener
 * when one is set.
 */
package com.bytedance.ies.uikit.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.common.utility.ToastHost;
import com.bytedance.ies.uikit.toast.ToastAnimations;
import com.bytedance.ies.uikit.toast.ToastBuilder2;
import com.bytedance.ies.uikit.toast.ToastManager;
import com.ss.android.ugc.aweme.R;

public class AnimatedActivity extends ActionBarPanelParams implements ToastHost {
    /**
     * Static, so it is shared by every instance; null turns the callback off.
     */
    public static ImageUploadCallback windowFocusListener;
    public boolean animating;
    public int transitionType;

    public interface ImageUploadCallback {
        void onFocusChanged(Activity activity, boolean z);
    }

    /**
     * The only route to the platform transition override, since the override below ignores its
     * arguments.
     */
    public void setPendingTransition(int i, int i2) {
        super.overridePendingTransition(i, i2);
    }

    // Transitions are driven by ActivityTransUtils instead.
    @Override
    public void overridePendingTransition(int i, int i2) {
    }

    @Override
    public void showToast(int i, String str) {
        // No toast is built once isViewValid reports false.
        if (isViewValid()) {
            createDialogHelper().showWithIcon(str, i);
        }
    }

    @Override
    public void showToast(int i, String str, int i2, int i3) {
        if (isViewValid()) {
            createDialogHelper().setDisplayDuration((long) i2).setGravity(i3).showWithIcon(str, i);
        }
    }

    /**
     * Styles 0 and 2 give a top-gravity toast (48 is Gravity.TOP) that can be swiped away and
     * differs only in setUseAltLayout. Any other value, including the default 1, inflates
     * toast_layout_activity centered (17 is Gravity.CENTER) with fade animators and no swipe.
     */
    private ToastBuilder2 createDialogHelper() {
        ToastBuilder2 builder;
        if (getStyle() == 0) {
            builder = new ToastBuilder2(this);
            builder.setGravity(48).setAnimateEnabled(false).setUseAltLayout(false).setSwipeToDismiss(true);
        } else if (getStyle() == 2) {
            builder = new ToastBuilder2(this);
            builder.setGravity(48).setAnimateEnabled(false).setUseAltLayout(true).setSwipeToDismiss(true);
        } else {
            builder = new ToastBuilder2(this, R.layout.toast_layout_activity);
            builder.setGravity(17).setAnimateEnabled(false).setSwipeToDismiss(false)
                    .setAnimators(ToastAnimations.fadeIn(builder.getView()), ToastAnimations.fadeOut(builder.getView()));
        }
        return builder;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.animating = false;
        ActivityTransUtils.startActivityAnim(this, this.transitionType);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ToastManager.getInstance().pauseFor(this);
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        try {
            // If the superclass throws IllegalStateException, finish still closes the activity and
            // runs the exit animation.
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        ImageUploadCallback imageUploadCallback = windowFocusListener;
        if (imageUploadCallback != null) {
            imageUploadCallback.onFocusChanged(this, z);
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTransUtils.finishActivityAnim(this, this.transitionType);
    }

    @Override
    public void onResume() {
        super.onResume();
        ToastManager.getInstance().pauseFor(this);
    }

    @Override
    public void onPause() {
        ToastManager.getInstance().resumeFor(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        ToastManager.getInstance().cancelFor(this);
    }

    /**
     * Returns 1, which picks the centered branch in createDialogHelper; an override returning 0 or
     * 2 picks the top variants.
     */
    public int getStyle() {
        return 1;
    }
}
