package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 确认删除消息盒子后的回调
 */
public final class DeleteClickAction extends Lambda implements Function0 {
    /**
     * Callback run once a box deletion is confirmed. slideLeft is true for the swipe path and
     * false for the long-press menu path.
     */
    public final boolean slideLeft;

    public final void invokeDelete() {
        // Logs the delete event before calling initManager.
        ImEventTracker.logEvent("chat_delete_click", slideLeft ? "slide_left" : "click", "inner_message", "", "消息盒子", false);
        MessageBoxManager.Companion.getInstance().initManager();
    }

    public DeleteClickAction(boolean z) {
        super(0);
        this.slideLeft = z;
    }

    @Override
    public Object invoke() {
        invokeDelete();
        // Function0 must return a value, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
