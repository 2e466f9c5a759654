/*
 * Maps POI_SCHEMA_HTTP, POI_SCHEMA_MICRO_APP, POI_SCHEMA_AWEME and POI_SCHEMA_LYNX to codes 1 to
 * 4; getValue returns each code, one above its ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiSchemaType {
    POI_SCHEMA_HTTP(1),
    POI_SCHEMA_MICRO_APP(2),
    POI_SCHEMA_AWEME(3),
    POI_SCHEMA_LYNX(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiSchemaType(int i) {
        this.value = i;
    }
}
