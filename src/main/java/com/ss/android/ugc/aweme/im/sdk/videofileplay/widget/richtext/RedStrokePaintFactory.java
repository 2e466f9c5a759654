/*
 * Lazily builds the red debug paint that RichTextLayout.draw uses to rule a line under each text
 * line when underlined is set: a 1-pixel stroke in opaque red, handed out through the shared
 * INSTANCE as a Function0.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext;

import android.graphics.Paint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedStrokePaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RedStrokePaintFactory INSTANCE = new RedStrokePaintFactory();

    @Override
    public final Paint invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30216);
        if (proxy.isSupported) {
            return (Paint) proxy.result;
        }
        Paint paint = new Paint();
        paint.setStrokeWidth(1.0f);
        // -65536 is the ARGB int 0xFFFF0000, which is full alpha and full red.
        paint.setColor(-65536);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    public RedStrokePaintFactory() {
        super(0);
    }
}
