/*
 * A text view that, on long click, runs the parent's long-click handling and then forwards a long
 * click to an optional content view. It also supplies a foreground-color span as its character
 * style. Callers set contentArea and spanColor before these hooks run.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class EPlatformSpanInterceptNoTextView extends SpanInterceptNoTextView {
    public static ChangeQuickRedirect quickRedirect;

    public EPlatformSpanInterceptNoTextView(Context context) {
        super(context);
    }

    public EPlatformSpanInterceptNoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EPlatformSpanInterceptNoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is the optional view that gets a second long click after the parent's handling. When it
     * is null, nothing is forwarded.
     */
    public View contentArea;
    public void setContentArea(View view) {
        contentArea = view;
    }

    @Override
    public void triggerLongClick() {
        // When the redirect hook reports isSupported, the whole method is skipped, including the
        // forwarded long click.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30407).isSupported) {
            return;
        }
        super.triggerLongClick();

        if (contentArea != null) {
            contentArea.performLongClick();
        }
    }

    /**
     * This is the color used by getCharStyle. It stays 0, which is fully transparent, until it is
     * assigned.
     */
    public int spanColor;

    @Override
    public CharacterStyle getCharStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30408);
        if (result.isSupported) {
            return (CharacterStyle) result.result;
        }
        // A new span is built on each call, so a later change to spanColor affects only spans
        // created after that change.
        return new ForegroundColorSpan(spanColor);
    }
}
