/*
 * Gives five detail kinds int codes 0 to 4 that getValue returns unchanged; each code equals its
 * constant's ordinal, and the code is set once in the constructor.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum AwemeDetailType {
    AWEME_DETAIL_NONE(0),
    AWEME_DETAIL_COMMENT(1),
    AWEME_DETAIL_LONGVIDEO(2),
    AWEME_DETAIL_IM(3),
    AWEME_DETAIL_PUSH_INSERT(4);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    AwemeDetailType(int value) {
        this.value = value;
    }
}
