/*
 * Passes touches on the chat RecyclerView to the panel's lazily built GestureDetector, so a tap on
 * the list changes the input state. Touches on any other view return false.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RecyclerTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RecyclerView recyclerView;
    public final BaseChatPanel panel;

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        Object[] override = new Object[]{view, event};
        final PatchProxyResult result = PatchProxy.proxy(override, this, patchRedirect, false, 11097);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // The result tells Android whether the touch was consumed; false lets the view handle it
        // as usual, including scrolling.
        return Intrinsics.areEqual(view, recyclerView) && BaseChatPanel.access$getGestureDetector(panel).onTouchEvent(event);
    }

    public RecyclerTouchListener(final RecyclerView recyclerView, final BaseChatPanel panel) {
        this.recyclerView = recyclerView;
        this.panel = panel;
    }

}
