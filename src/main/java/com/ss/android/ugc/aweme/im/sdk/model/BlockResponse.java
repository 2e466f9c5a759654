package com.ss.android.ugc.aweme.im.sdk.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Result of a block or unblock request as the IM screens read it.
 */
public class BlockResponse extends BaseResponse {
    @SerializedName("prompts")
    public String prompts;
    @SerializedName("message")
    public String message;
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("block_status")
    public int blockStatus;

    public int getBlockStaus() {
        return blockStatus;
    }

    public void setBlockStaus(int blockStatus) {
        this.blockStatus = blockStatus;
    }
}
