/*
 * Extends the lottie holder with a preheat animation and a rain time window.
 */
package com.bytedance.ug.sdk.luckydog.base.tab;

public class RainInfo extends LottieInfo {
    public String preheatLottiePath;
    public long rainEndTime;
    public long rainStartTime;
}
