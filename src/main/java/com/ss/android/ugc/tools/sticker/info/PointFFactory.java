/*
 * Supplies a new PointF at (0, 0) each time it is invoked, for use as a lazy initializer. INSTANCE
 * holds no state, so one shared instance serves every property that needs a starting point.
 */
package com.ss.android.ugc.tools.sticker.info;

import android.graphics.PointF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PointFFactory extends Lambda<PointF> implements Function0<PointF> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PointFFactory INSTANCE = new PointFFactory();

    public PointFFactory() {
        super(0);
    }

    @Override
    public final PointF invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71122);
        return proxy.isSupported ? (PointF) proxy.result : new PointF();
    }
}
