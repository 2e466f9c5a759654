/*
 * Measures the soft keyboard with a zero-width popup whose global layout callbacks compare the
 * window's visible frame with the tallest frame bottom seen so far. show registers the layout
 * listener and posts the popup display onto the anchor view; reset undoes both and clears the
 * state. New heights of a shown keyboard reach KeyboardHeightListener through a main-looper
 * Handler that keeps only the latest pending height, while hiding is reported directly from the
 * layout callback.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHeightPopup extends PopupWindow
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    public Context context;
    public KeyboardHeightListener listener;
    public View anchorView;
    public final int heightDivisor;
    public int keyboardHeight;
    public boolean keyboardVisible;
    /**
     * Starts at the screen height and only ever grows, so it holds the largest visible-frame
     * bottom seen; keyboard height is measured against it.
     */
    public int maxHeight;
    public final Rect visibleFrame;
    public final Handler handler;
    public final int messageWhat;

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47350).isSupported) {
            return;
        }
        Rect rect = visibleFrame;
        View contentView = getContentView();
        contentView.getWindowVisibleDisplayFrame(rect);
        if (visibleFrame.bottom > maxHeight) {
            maxHeight = visibleFrame.bottom;
        }
        // With maxHeight 2000 and a frame bottom of 1200, height is 800: not above 1240 (0.62 of
        // 2000), but above 333 (2000 / 6 in integer division), so the keyboard counts as visible
        // with height 800.
        int height = maxHeight - visibleFrame.bottom;
        int i = maxHeight;
        // A gap this large is not taken for a keyboard.
        if (height > i * 0.62) {
            return;
        }
        boolean current = height > i / heightDivisor;
        Object activity = ActivityTracker.Companion.getInstance().getTopActivity();
        // Outside the top activity only the hiding of a shown keyboard is reported.
        if (!Intrinsics.areEqual(activity, context) && (!keyboardVisible || current)) {
            return;
        }
        if (current) {
            keyboardVisible = true;
            // Repeated layouts at the same height send nothing.
            if (keyboardHeight != height) {
                keyboardHeight = height;
                notifyHeightChanged(height);
                return;
            }
            return;
        }
        if (keyboardVisible) {
            keyboardVisible = false;
            // Zeroing the height makes the next showing be reported again, even at the old height.
            keyboardHeight = 0;
            KeyboardHeightListener l = listener;
            if (l != null) {
                l.onKeyboardHidden(height);
            }
        }
    }

    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47355).isSupported) {
            return;
        }
        keyboardHeight = 0;
        keyboardVisible = false;
        // Drops any queued height so no change arrives after reset.
        handler.removeMessages(messageWhat);
        View contentView = getContentView();
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Object activity = context;
        Activity activity2 = activity instanceof Activity ? (Activity) activity : null;
        // dismiss is skipped for a context that is not an Activity and for an activity that is
        // finishing.
        if (activity2 != null && !activity2.isFinishing()) {
            dismiss();
        }
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47354).isSupported) {
            return;
        }
        View contentView = getContentView();
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
        // showAtLocation runs later from the anchor view's message queue rather than at once,
        // after the listener is already registered.
        anchorView.post(new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47349).isSupported) {
                    return;
                }
                showAtLocation(anchorView, 0, 0, 0);
            }

            public static ChangeQuickRedirect quickRedirect;
        });
    }

    private final void notifyHeightChanged(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, quickRedirect, false, 47351).isSupported) {
            return;
        }
        Message message = handler.obtainMessage(messageWhat);
        message.arg1 = height;
        // Earlier queued messages are removed first, so rapid changes coalesce and only the last
        // height is delivered, on the main thread.
        handler.removeMessages(messageWhat);
        handler.sendMessageDelayed(message, 0L);
    }

    public KeyboardHeightPopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        this.heightDivisor = 6;
        this.maxHeight = DisplayUtils.getScreenHeight();
        this.visibleFrame = new Rect();
        this.handler = new Handler(Looper.getMainLooper()) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void handleMessage(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 47348).isSupported) {
                    return;
                }
                super.handleMessage(message);
                KeyboardHeightListener l = listener;
                if (l != null) {
                    l.onKeyboardHeightChanged(message.arg1);
                }
            }
        };
        this.messageWhat = 1;
        // An empty View serves as content; with width 0 the popup takes up no visible space on
        // screen.
        View view = new View(this.context);
        setContentView(view);
        setWidth(0);
        setHeight(-1);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(21);
        setInputMethodMode(1);
        if (Build.VERSION.SDK_INT >= 23) {
            setWindowLayoutType(1003);
        }
    }

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int keyboardHeight);

        void onKeyboardHidden(int height);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
