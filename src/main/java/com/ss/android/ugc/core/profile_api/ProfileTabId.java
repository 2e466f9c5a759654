/*
 * Identifies the profile tabs, each with a fixed integer value. PUBLISH has value 1 and ordinal 0,
 * and COLLECTION has value 2 and ordinal 1.
 */
package com.ss.android.ugc.core.profile_api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ProfileTabId {
    PUBLISH(1),
    COLLECTION(2);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * value differs from ordinal(), and the Parcelable classes in this package store name(), not
     * this number.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    private ProfileTabId(int value) {
        this.value = value;
    }
}
