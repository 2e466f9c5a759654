/*
 * Touch listener, shared as a single instance, that changes a view's alpha as a touch goes on. It
 * returns false in every branch, so the view's own touch handling and click dispatch still run.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PressAlphaTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PressAlphaTouchListener instance = new PressAlphaTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 14967);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getAction() keeps the pointer-index bits, so multi-pointer events fall to default.
        // ACTION_UP sets alpha to 0.75, and every other action sets it back to 1.0.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                view.setAlpha(0.75f);
                // A clickable view already fires its click from its own onTouchEvent once this
                // listener returns false, so performClick runs here only for views that are not
                // clickable.
                if (!view.isClickable()) {
                    view.performClick();
                }
                return false;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                view.setAlpha(1.0f);
                return false;
            default:
                view.setAlpha(1.0f);
                return false;
        }
    }
}
