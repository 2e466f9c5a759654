/*
 * Gson-mapped retry and timeout settings. Fields with initializers (2000, 30000, 500, 3) keep
 * those values when left unset, and the others start at zero or false.
 */
package com.bytedance.ies.im.core.config2;

import com.google.gson.annotations.SerializedName;

public final class RetryConfig {
    @SerializedName("http_control")
    public int httpControl;
    @SerializedName("http_max_retry")
    public int httpMaxRetry;
    @SerializedName("http_retry_interval")
    public int httpRetryInterval = 2000;
    @SerializedName("is_open")
    public boolean isOpen;
    @SerializedName("protect_timeout")
    public long protectTimeout = 30000;
    @SerializedName("retry_interval")
    public int retryInterval = 500;
    @SerializedName("time_out_mills")
    public int timeOutMills;
    @SerializedName("ws_retry_times")
    public int wsRetryTimes = 3;
}
