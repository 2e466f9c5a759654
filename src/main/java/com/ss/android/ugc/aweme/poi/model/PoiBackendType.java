/*
 * Carries a code, name and desc triple that Gson maps by the JSON keys shown and Wire handles
 * through ADAPTER; only code and name have getters.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class PoiBackendType implements Serializable {
    public static final ProtoAdapter<PoiBackendType> ADAPTER = new ProtobufPoiBackendTypeStructV2Adapter();

    @SerializedName("code")
    public String code;
    @SerializedName("desc")
    public String desc;
    @SerializedName("name")
    public String name;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Sets code and name only, so desc stays null until a deserializer or a direct field write
     * fills it.
     */
    public PoiBackendType(String str, String str2) {
        this.code = str;
        this.name = str2;
    }

    /**
     * Leaves all three fields null, for deserializers that fill fields after building the object.
     */
    public PoiBackendType() {
    }
}
