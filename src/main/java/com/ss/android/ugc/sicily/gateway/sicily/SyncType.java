/*
 * Maps the four sync constants to codes 0 to 3 in declaration order; getValue returns the code,
 * for example 2 for NeedSyncUseOld.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum SyncType {
    NoNeedSyncUseOld(0),
    NoNeedSyncUseNew(1),
    NeedSyncUseOld(2),
    SthWrongForControl(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    SyncType(int i) {
        this.value = i;
    }
}
