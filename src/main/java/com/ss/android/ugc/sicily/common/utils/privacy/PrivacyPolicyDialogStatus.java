/*
 * The three states of the privacy policy dialog, as returned by getPrivacyPolicyDialogStatus.
 */
package com.ss.android.ugc.sicily.common.utils.privacy;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PrivacyPolicyDialogStatus {
    SHOULD_SHOW,
    SHOWING,
    NO_NEED_SHOW;

    public static ChangeQuickRedirect changeQuickRedirect;

    PrivacyPolicyDialogStatus() {
    }
}
