package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext;

import android.graphics.Paint;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the underline paint lazily: stroke style, with the width from UIUtils2.dip2Px given 0.5. The color is
 * left at its default, because draw sets it to the text color before every pass.
 */
public final class ThinStrokePaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThinStrokePaintFactory INSTANCE = new ThinStrokePaintFactory();

    @Override
    public final Paint invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30217);
        if (proxy.isSupported) {
            return (Paint) proxy.result;
        }
        Paint paint = new Paint();
        paint.setStrokeWidth(UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 0.5f));
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    public ThinStrokePaintFactory() {
        super(0);
    }
}
