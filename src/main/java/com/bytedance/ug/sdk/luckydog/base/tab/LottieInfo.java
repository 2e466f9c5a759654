/*
 * A plain holder for one lottie animation to play on a tab.
 */
package com.bytedance.ug.sdk.luckydog.base.tab;

public class LottieInfo {
    public String lottieLocalPath;
    public boolean repeatable;
    public boolean dismissible;
    public long tabId;
}
