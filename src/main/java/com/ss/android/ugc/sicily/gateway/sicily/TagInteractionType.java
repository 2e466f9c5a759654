/*
 * Gives five tag interaction kinds codes 1 to 5 through getValue; each code is one more than its
 * ordinal, so TAG_INTERACTION_BRAND is 5.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum TagInteractionType {
    TAG_INTERACTION_CUSTOM(1),
    TAG_INTERACTION_USER(2),
    TAG_INTERACTION_POI(3),
    TAG_INTERACTION_PRODUCT(4),
    TAG_INTERACTION_BRAND(5);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    TagInteractionType(int value) {
        this.value = value;
    }
}
