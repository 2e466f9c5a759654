package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * The answer to a block or unblock: the server status, its prompt and message, and the block
 * status now in force (1 blocked, 0 not).
 */
public class BlockStruct extends BaseResponse {
    @SerializedName("prompts")
    public String prompts;
    @SerializedName("message")
    public String message;
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("block_status")
    public int blockStatus;
}
