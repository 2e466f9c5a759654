package com.ss.android.ugc.aweme.base.api;

import com.google.gson.annotations.SerializedName;

/**
 * The status every aweme API answer carries: status_code 0 is success, status_msg says why not.
 * extra holds the server's log id and time for that answer.
 */
public class BaseResponse {
    @SerializedName("status_code")
    public int status_code;
    @SerializedName("status_msg")
    public String status_msg;
    @SerializedName("extra")
    public ServerTimeExtra extra;

    public static class ServerTimeExtra {
        @SerializedName("logid")
        public String logid;
        /**
         * The server's time when it answered.
         */
        @SerializedName("now")
        public long now;
    }
}
