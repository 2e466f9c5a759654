/*
 * Checks a red packet amount, and for group packets also a count, before the user may confirm. It
 * returns result objects whose warning flags, warning text and confirmEnabled drive the input
 * screen. The entered amount is multiplied by 100 and must land in the range 1 to 20000 per
 * packet, and the count must be 1 to 100. Warning strings are built from application resources
 * with the same limits written back in display units. Every method first offers the call to
 * PatchProxy, and a supported patch result replaces the whole body.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;

import kotlin.jvm.internal.Intrinsics;

public final class RedPacketAmountValidator {
    /**
     * Shared singleton; the class keeps no per-call state, so one instance serves all callers.
     */
    public static final RedPacketAmountValidator INSTANCE = new RedPacketAmountValidator();
    public static ChangeQuickRedirect instance;

    // Amounts are checked in cents; a fixed group packet's amount is per packet.
    public final GroupCheckResult checkAmountAndCount(Double d, Integer num, RedPacketType redPacketType) {
        double d2;
        // If a hotfix patch claims this method, its result is returned and none of the checks
        // below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{d, num, redPacketType}, this, instance, false, 25783);
        if (proxy.isSupported) {
            return (GroupCheckResult) proxy.result;
        }
        // Every early return hands back this result with only the flags set on the way, so
        // confirmEnabled becomes true only after a full pass of every check.
        GroupCheckResult create = GroupCheckResult.Companion.create();
        // No amount entered yet: no warning and no confirm.
        if (d == null) {
            return create;
        }
        // The count is still empty, so only the upper bound can be checked, and only for
        // GROUP_FIXED; for example 250.0 becomes 25000, which is over 20000 and shows the max
        // hint; other types get nothing.
        if (num == null) {
            if (redPacketType == RedPacketType.GROUP_FIXED && d.doubleValue() * 100.0d > 20000.0d) {
                create.warningText = getMaxAmountHint();
                create.amountWarning = true;
            }
            return create;
        } else if (num.intValue() < 1) {
            create.countWarning = true;
            create.warningText = getZeroAmountHint();
            return create;
        } else if (num.intValue() > 100) {
            create.countWarning = true;
            create.warningText = getMaxCountHint();
            return create;
        } else if (Intrinsics.areEqual(d, 0.0d)) {
            return create;
        } else {
            double doubleValue = d.doubleValue() * ((double) 100);
            // Builds the total: a fixed group amount is per packet, so it is multiplied by the
            // count. For example, 0.5 becomes 50, and with a count of 3 the total is 150.
            if (redPacketType == RedPacketType.GROUP_FIXED) {
                d2 = doubleValue * ((double) num.intValue());
            } else {
                d2 = doubleValue;
            }
            // The total must cover at least 1 per packet. For example, a random group total of
            // 0.02 becomes 2, which is less than 3 for a count of 3, so the min hint is shown.
            if (d2 < ((double) 1) * ((double) num.intValue())) {
                create.amountWarning = true;
                create.warningText = getMinAmountHint();
                return create;
            }
            // The total may not exceed 20000 per packet. For example, a fixed 150.0 each with a
            // count of 2 gives 30000, which is within 40000.
            if (d2 > ((double) 20000) * ((double) num.intValue())) {
                create.amountWarning = true;
                create.warningText = getMaxAmountHint();
                return create;
            }
            create.confirmEnabled = true;
            return create;
        }
    }

    private final String getMaxAmountHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, instance, false, 25784);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The limit shown is 200, which is the 20000 bound divided by 100.
        String string = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_red_packet_max_amount_hint, String.valueOf(200));
        return string;
    }

    private final String getZeroAmountHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, instance, false, 25781);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String string = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_red_packet_zero_amount_hint);
        return string;
    }

    private final String getMaxCountHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, instance, false, 25780);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The count limit in the text is 100, the same as the bound in checkAmountAndCount.
        String string = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_red_packet_max_count_hint, Integer.valueOf(100));
        return string;
    }

    // Amounts are checked in cents.
    public final SingleCheckResult checkAmount(Double d) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{d}, this, instance, false, 25782);
        if (proxy.isSupported) {
            return (SingleCheckResult) proxy.result;
        }
        // It has the same per-packet bounds as the group check but no count: null or exactly zero
        // returns with no warning and no confirm.
        SingleCheckResult result = SingleCheckResult.factory.create();
        if (d != null) {
            if (!Intrinsics.areEqual(d, 0.0d)) {
                if (d.doubleValue() * ((double) 100) < ((double) 1)) {
                    result.amountWarning = true;
                    result.warningText = getMinAmountHint();
                    return result;
                }
                if (d.doubleValue() * ((double) 100) > ((double) 20000)) {
                    result.amountWarning = true;
                    result.warningText = getMaxAmountHint();
                    return result;
                }
                result.confirmEnabled = true;
            }
        }
        return result;
    }

    private final String getMinAmountHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, instance, false, 25779);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The minimum shown is 0.01, which is the bound of 1 divided by 100.
        String string = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_red_packet_min_amount_hint, String.valueOf(0.01d));
        return string;
    }
}
