package com.ss.android.ugc.sicily.publish.poi;

import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

/**
 * Makes the POI that stands for "no POI": every field is empty, as Gson leaves a POI read from an
 * empty object.
 */
public final class PoiStructFactory {
    private PoiStructFactory() {
    }

    public static PoiStruct create() {
        return JsonUtils.INSTANCE.getGson().fromJson("{}", PoiStruct.class);
    }
}
