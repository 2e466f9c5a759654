/*
 * A clickable text span that forwards taps to an optional listener and paints its text in an
 * optional color, always without an underline.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ColoredClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer color;
    public View.OnClickListener listener;

    @Override
    public void onClick(View view) {
        // When PatchProxy reports the call as supported, the tap is not forwarded to the listener.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49152).isSupported) {
            return;
        }
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 49153).isSupported) {
            return;
        }
        // With no color the paint keeps its current color; super is not called, so ClickableSpan's
        // default link styling is not applied either.
        Integer num = this.color;
        if (num != null) {
            textPaint.setColor(num.intValue());
        }
        textPaint.setUnderlineText(false);
    }

    public ColoredClickableSpan(View.OnClickListener onClickListener, Integer num) {
        this.listener = onClickListener;
        this.color = num;
    }
}
