/*
 * Codes rise in steps of ten, from PoiServiceIconType_Queue at 10 to PoiServiceIconType_Delivery
 * at 60, so getValue is ten times (ordinal plus one); for example, Menu gives 30.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiServiceIconType {
    PoiServiceIconType_Queue(10),
    PoiServiceIconType_Book(20),
    PoiServiceIconType_Menu(30),
    PoiServiceIconType_Groupon(40),
    PoiServiceIconType_Reserve(50),
    PoiServiceIconType_Delivery(60);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiServiceIconType(int i) {
        this.value = i;
    }
}
