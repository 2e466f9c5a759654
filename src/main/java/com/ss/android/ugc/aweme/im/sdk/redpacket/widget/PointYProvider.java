/*
 * Supplies the y coordinate that RedPacketBottomView uses as the control point of its curved top
 * edge: 65 dp converted to pixels by DpUtils. invoke forwards to provide and boxes the float for
 * the Lazy that calls it.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PointYProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so one shared instance serves every RedPacketBottomView.
     */
    public static final PointYProvider INSTANCE = new PointYProvider();

    public PointYProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return provide();
    }

    public final float provide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25990);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // Converted on each call; each view's Lazy keeps the first result.
        return DpUtils.dp2px(65.0d);
    }
}
