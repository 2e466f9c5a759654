/*
 * Three collect modes, NORMAL, TEEN and MINI, which SecImpl.updateCollectMode maps to integer
 * codes.
 */
package com.ss.android.ugc.sicily.sec.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum CollectMode {
    NORMAL, TEEN, MINI;

    public static ChangeQuickRedirect changeQuickRedirect;
}
