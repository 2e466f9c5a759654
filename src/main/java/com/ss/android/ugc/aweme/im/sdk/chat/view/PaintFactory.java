package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.graphics.Paint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared factory, but each invoke builds a new Paint. Each view's Lazy therefore owns a
 * separate instance that it can change freely.
 */
@Metadata
public final class PaintFactory
extends Lambda<Paint>
implements Function0<Paint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], (Object)this, PaintFactory.changeQuickRedirect, false, 14941);
        if (patchProxyResult.isSupported) {
            return (Paint)patchProxyResult.result;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }
}
