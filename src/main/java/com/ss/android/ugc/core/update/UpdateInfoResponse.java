/*
 * Wraps the version-check payload, mapping the JSON data key to updateInfo on top of BaseResponse.
 */
package com.ss.android.ugc.core.update;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.common.model.BaseResponse;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UpdateInfoResponse extends BaseResponse {
    @SerializedName(value = "data")
    public UpdateInfoData updateInfo;

    public UpdateInfoResponse(UpdateInfoData updateInfo) {
        this.updateInfo = updateInfo;
    }

    public UpdateInfoResponse() {
        this(null, 1, null);
    }

    /**
     * Bit 1 of flags selects the default: the no-arg constructor passes 1, so updateInfo starts as
     * null.
     */
    public UpdateInfoResponse(UpdateInfoData updateInfo, int flags, DefaultConstructorMarker marker) {
        this((flags & 1) != 0 ? null : updateInfo);
    }
}
