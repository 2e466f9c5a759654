/*
 * Builds a table indexed by RedPacketType ordinal that numbers SINGLE_FIXED, GROUP_RANDOM and
 * GROUP_FIXED as 1, 2 and 3, the form used to switch over the enum.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;

public final class RedPacketTypeSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$sdk$redpacket$enums$RedPacketType;

    static {
        // The table is sized from values(), so every ordinal is a valid index; any other constant
        // keeps 0.
        int[] iArr = new int[RedPacketType.values().length];
        $SwitchMap$com$ss$android$ugc$aweme$im$sdk$redpacket$enums$RedPacketType = iArr;
        iArr[RedPacketType.SINGLE_FIXED.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$im$sdk$redpacket$enums$RedPacketType[RedPacketType.GROUP_RANDOM.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$im$sdk$redpacket$enums$RedPacketType[RedPacketType.GROUP_FIXED.ordinal()] = 3;
    }
}
