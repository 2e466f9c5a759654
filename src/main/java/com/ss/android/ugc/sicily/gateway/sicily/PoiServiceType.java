/*
 * Maps the five service constants to the sparse codes 201, 202, 203, 9001 and 9101; getValue
 * returns these, and they bear no relation to ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiServiceType {
    POI_SERVICE_PREORDER(201),
    POI_SERVICE_BOOK(202),
    POI_SERVICE_QUEUE(203),
    POI_SERVICE_SCENIC_TICKET(9001),
    POI_SERVICE_GROUPON(9101);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiServiceType(int i) {
        this.value = i;
    }
}
