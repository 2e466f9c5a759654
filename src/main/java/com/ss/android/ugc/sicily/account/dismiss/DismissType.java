/*
 * Single dismiss type, SELECT_INTEREST, which DismissEvent uses when its type argument is
 * defaulted.
 */
package com.ss.android.ugc.sicily.account.dismiss;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum DismissType {
    SELECT_INTEREST;

    public static ChangeQuickRedirect changeQuickRedirect;

    DismissType() {
    }
}
