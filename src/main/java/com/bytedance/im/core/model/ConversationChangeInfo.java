package com.bytedance.im.core.model;

/**
 * What the SDK measured while sending a message: the path it took (WebSocket or HTTP, retried or
 * not) and the time spent in each stage, in milliseconds.
 */
public class ConversationChangeInfo {
    public boolean viaWs;
    public boolean autoRetried;
    public boolean asyncSend;
    public boolean realTime;
    public boolean trackSendTime;
    public boolean needDelayReport;
    public boolean pushAheadResp;
    public boolean respFromPush;
    public boolean bsFci;
    public long bsStc;
    public long bsStc2;
    public long bsSc;
    public long bsNcc;
    public long bsFcic;
    public long bsCost;
    public long nrc;
    public long afsStc;
    public long afsUsc;
    public long afsNcc;
    public long afsCost;
    public long totalCost;

    public String toLogString() {
        return "ConversationChangeInfo{viaWs=" + viaWs + ", autoRetried=" + autoRetried + ", asyncSend=" + asyncSend
                + ", realTime=" + realTime + ", bsStc=" + bsStc + ", bsStc2=" + bsStc2 + ", bsSc=" + bsSc
                + ", bsNcc=" + bsNcc + ", bsFci=" + bsFci + ", bsFcic=" + bsFcic + ", bsCost=" + bsCost
                + ", nrc=" + nrc + ", afsStc=" + afsStc + ", afsUsc=" + afsUsc + ", afsNcc=" + afsNcc
                + ", afsCost=" + afsCost + ", totalCost=" + totalCost + ", pushAheadResp=" + pushAheadResp
                + ", respFromPush=" + respFromPush + "}";
    }
}
