/*
 * Supplies the center color of the red packet gradient on demand. RedPacketBottomView wraps an
 * instance in a Lazy; invoke forwards to provide, which reads R.color.red_packet_gradient_center
 * from the held Context's resources and returns it boxed as an Integer.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GradientCenterProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to reach resources; RedPacketBottomView passes its own constructor Context.
     */
    public final Context $context;

    public GradientCenterProvider(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        return provide();
    }

    /**
     * Returns the patch result when one is supported, else the color int resolved from resources
     * on this call.
     */
    public final int provide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25991);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.$context.getResources().getColor(R.color.red_packet_gradient_center);
    }
}
