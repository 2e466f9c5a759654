package com.bytedance.ug.sdk.luckydog.base.tab;

/**
 * Tips of a red-packet rain. Before the rain the preheat tip shows, then from startCountdownTime
 * the seconds left with startCountdownTip; during the rain the minutes left with
 * endCountdownMinTip from endCountdownMinTime, then the seconds left with endCountdownSecondTip
 * from endCountdownSecondTime. Times are epoch milliseconds; 0 leaves a phase out.
 */
public class RainTipsBean extends TipsInfo {
    public long rainStartTime;
    public long rainEndTime;
    public long startCountdownTime;
    public long endCountdownMinTime;
    public long endCountdownSecondTime;
    public String preheatTipContent;
    public String startCountdownTip;
    public String endCountdownMinTip;
    public String endCountdownSecondTip;
}
