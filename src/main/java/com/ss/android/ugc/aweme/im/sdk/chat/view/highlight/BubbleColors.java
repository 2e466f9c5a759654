/*
 * Static helpers for highlight styling: a gate check, a pixel corner radius, a solid color, and a
 * translucent tint built from one of two color resources. isHighlightedType consults the gate
 * first, so no type counts as highlighted while the gate is off. Each method first offers its call
 * to PatchProxy, and returns the proxy's result instead of running its body when the proxy reports
 * the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbFourthGate;

public final class BubbleColors {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance; all members are static, so it carries no state.
     */
    public static final BubbleColors INSTANCE = new BubbleColors();

    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15069);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return ImAbFourthGate.isEnabled();
    }

    public static final int getRadiusPx() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15068);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        return DpUtils.dp2px(15.0);
    }

    public static final int getBubbleColor(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15067);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Same resource as the true branch of getTintColor, but returned at the resource's own
        // opacity.
        return ContextCompat.getColor(context, R.color.privacy_policy_link);
    }

    public static final boolean isHighlightedType(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, null, changeQuickRedirect, true, 15065);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (!isEnabled()) {
            return false;
        }
        // With the gate on, only type 7 gives true; for example, 6 or 8 give false.
        return type == 7;
    }

    public static final int getTintColor(Context context, boolean useBubbleColor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Byte.valueOf(useBubbleColor ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15066);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Only the alpha of the chosen color is replaced: (int) 63.75 truncates to 63, so the
        // result has alpha 63 of 255 and keeps the resource's red, green and blue.
        int color;
        if (useBubbleColor) {
            color = ContextCompat.getColor(context, R.color.privacy_policy_link);
        } else {
            color = ContextCompat.getColor(context, R.color.chat_text_highlight);
        }
        // Same color at about a quarter of full opacity
        return Color.argb((int) 63.75, Color.red(color), Color.green(color), Color.blue(color));
    }
}
