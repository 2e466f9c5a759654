/*
 * Detects the soft keyboard with an invisible popup window that spans the full height and resizes
 * along with the keyboard. Once the anchor has been laid out, it shows the popup and records a
 * reference window height. Every global layout of the popup's content schedules a debounced check
 * on the main thread, which compares that reference with the popup's current height. When the
 * difference exceeds the p.b value divided by thresholdDivisor, the listener hears onKeyboardShown
 * with the difference; a later drop below that threshold yields one onKeyboardHidden. release
 * detaches the layout listener, dismisses the popup unless its activity is finishing, and drops
 * pending checks.
 */
package com.bytedance.im.sugar.input;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.bytedance.common.utility.p;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.BitmaskFlags;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

/**
 * 关注键盘的状态变化，记录键盘状态的变化
 */

public final class KeyboardHeightPopup extends PopupWindow implements
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Message code for pending checks, so that scheduleCheck and release can remove them.
     */
    public final int updateMessageId = 1000;

    public final Handler handler;

    /**
     * 记录窗口内容区域的高度
     */
    public int windowHeight;
    /**
     * 记录键盘的显示状态
     */
    public boolean isKeyboardShowing;

    /**
     * Receives show and hide reports. It may be assigned after construction, because checks run
     * later on the handler.
     */
    public KeyboardListener listener;

    /**
     * Divides the p.b value to give the minimum height difference that counts as a keyboard. For
     * example, 2400 divided by 6 gives a threshold of 400.
     */
    public final int thresholdDivisor;

    public Context context;

    public KeyboardHeightPopup(Context context, final View anchor) {
        this.context = context;
        Context popupContext = this.context;
        View view = new View(popupContext);
        this.setContentView(view);
        // Zero width keeps the popup from covering anything, while full height together with
        // adjust-resize lets its content shrink when the keyboard opens.
        this.setWidth(0);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        if (Build.VERSION.SDK_INT >= 23) {
            this.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Deferred through the anchor's queue so the popup is shown and measured only after the
        // anchor has been laid out.
        anchor.post(new Runnable() {
            @Override
            public final void run() {
                KeyboardHeightPopup.this.showAtLocation(anchor, 0, 0, 0);
                KeyboardHeightPopup popup = KeyboardHeightPopup.this;

                int contentHeight;
                int statusBarHeight;
                int screenHeight;
                // The reference height is the activity content height minus the p.e value. With no
                // activity context and no current activity, it falls back to the p.b value alone.
                if (popup.context instanceof Activity) {
                    Context activityContext = KeyboardHeightPopup.this.context;
                    if (activityContext == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    contentHeight = ((Activity) activityContext).getWindow().getDecorView().findViewById(android.R.id.content).getHeight();
                    statusBarHeight = p.e(KeyboardHeightPopup.this.context);
                    screenHeight = contentHeight - statusBarHeight;
                } else if (com.bytedance.ies.ugc.appcontext.AppContextManager.getCurrentActivity() == null) {
                    screenHeight = p.b(KeyboardHeightPopup.this.context);
                } else {
                    Activity topActivity = com.bytedance.ies.ugc.appcontext.AppContextManager.getCurrentActivity();
                    if (topActivity == null) {
                        Intrinsics.throwNpe();
                    }
                    contentHeight = topActivity.getWindow().getDecorView().findViewById(android.R.id.content).getHeight();
                    statusBarHeight = p.e(KeyboardHeightPopup.this.context);
                    screenHeight = contentHeight - statusBarHeight;
                }

                popup.windowHeight = screenHeight;
            }
        });
        this.thresholdDivisor = PanelHeightConfig.getPanelHeight();

        Looper mainLooper = Looper.getMainLooper();
        // A main-looper handler, so every check, whatever message triggers it, runs on the UI
        // thread.
        this.handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(@Nullable Message msg) {
                super.handleMessage(msg);
                KeyboardHeightPopup.this.checkKeyboardState();
            }
        };
    }


    @Override
    public void onGlobalLayout() {
        this.scheduleCheck();
    }

    /**
     * Removes any pending check and posts a new one 40 ms later, so a burst of layouts yields a
     * single check after the last of them.
     */
    private void scheduleCheck() {
        Message message = this.handler.obtainMessage(this.updateMessageId);
        this.handler.removeMessages(this.updateMessageId);
        this.handler.sendMessageDelayed(message, 40L);
    }

    public final void release() {
        View contentView = this.getContentView();
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        Context popupContext = this.context;
        if (popupContext instanceof Activity) {
            if (popupContext != null) {
                if (!((Activity) popupContext).isFinishing()) {
                    this.dismiss();
                }
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }

        this.handler.removeMessages(this.updateMessageId);
    }

    public final void checkKeyboardState() {
        int screenHeight = p.b(context);
        // diff is how far the popup content has shrunk below the recorded height. For example,
        // 2200 minus 1400 gives 800, which with a threshold of 400 counts as showing, and 800 is
        // reported.
        int diff = this.windowHeight - getContentView().getHeight();

        String msg = "keyboardHeight:" + diff;
        AppLogger.log(4, "DmHelper", msg);
        boolean isKeyboardShowing = diff > screenHeight / thresholdDivisor;


        // Ignore layout changes caused by another activity on top, except the keyboard closing.
        if (BitmaskFlags.instance.isEnabled() && com.bytedance.ies.ugc.appcontext.AppContextManager.getCurrentActivity() != null
                && !Intrinsics.areEqual(com.bytedance.ies.ugc.appcontext.AppContextManager.getCurrentActivity(), context)) {
            // With the flag on and a different activity current, only a showing-to-hidden change
            // passes; every other result returns without touching state.
            if (!this.isKeyboardShowing || isKeyboardShowing) {
                return;
            }
        }


        // onKeyboardShown fires on every check above the threshold, even while already showing, so
        // height changes while the keyboard is open are reported too.
        if (isKeyboardShowing) {
            this.isKeyboardShowing = true;
            KeyboardListener listener = this.listener;
            if (listener != null) {
                listener.onKeyboardShown(diff);
            }
        } else if (this.isKeyboardShowing && !isKeyboardShowing) {
            this.isKeyboardShowing = false;
            KeyboardListener listener = this.listener;
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }


    }

    @Metadata
    public interface KeyboardListener {

        /**
         * keyboardHeight is the measured diff, in pixels.
         */
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
