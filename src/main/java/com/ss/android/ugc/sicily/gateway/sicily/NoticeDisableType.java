/*
 * Gives the three constants the codes 0, 1 and 2; NoticeDisableType_None holds 0, and getValue
 * returns whichever code the constructor stored.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum NoticeDisableType {
    NoticeDisableType_None(0),
    NoticeDisableType_DisableAweme(1),
    NoticeDisableType_DisableType(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    NoticeDisableType(int i) {
        this.value = i;
    }
}
