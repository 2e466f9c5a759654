/*
 * Maps the five tag constants to codes 1 through 5 in declaration order; getValue returns the
 * stored code, so POI_DETAIL_TAG_ITEM_USER_SELF_PUBLISH gives 5 though its ordinal is 4.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiDetailTagItem {
    POI_DETAIL_TAG_ITEM_FOOD(1),
    POI_DETAIL_TAG_ITEM_DOU_LANDLORD(2),
    POI_DETAIL_TAG_ITEM_USER_RELATION_FRIEND(3),
    POI_DETAIL_TAG_ITEM_USER_RELATION_FOLLOW(4),
    POI_DETAIL_TAG_ITEM_USER_SELF_PUBLISH(5);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiDetailTagItem(int i) {
        this.value = i;
    }
}
