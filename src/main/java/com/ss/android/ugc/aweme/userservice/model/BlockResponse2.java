package com.ss.android.ugc.aweme.userservice.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * The user service's answer to a block request: the server status, its prompt and message, and
 * the block status now in force (1 blocked, 0 not).
 */
public class BlockResponse2 extends BaseResponse {
    @SerializedName("prompts")
    public String prompts;
    @SerializedName("message")
    public String message;
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("block_status")
    public int blockStatus;
}
