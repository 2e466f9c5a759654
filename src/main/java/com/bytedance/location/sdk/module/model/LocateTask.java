/*
 * Tracks one location request: the options and callback given at construction, its query
 * parameters and an LbsStatus made in the constructor. done and state are volatile, so a write on
 * one thread is seen by reads on other threads. stateName turns state into a label for logs.
 */
package com.bytedance.location.sdk.module.model;

import com.bytedance.location.sdk.client.LocationOption2;
import com.bytedance.location.sdk.client.config.LocationConfig;

public class LocateTask {
    public LocationConfig callback;// 回调

    public LocationOption2 options;//请求选项

    public LocationParam param;//定位请求的参数

    public volatile boolean done;//该任务已经完成了请求

    public volatile int state;//该任务当前请求的状态

    public LbsStatus status;//该任务的定位状态

    /**
     * Both this and isEnabled read options directly, so options must be non-null before either is
     * called.
     */
    public boolean isIdle() {//间隔是否为0
        return options.interval == 0;
    }

    public boolean isEnabled() {//精度等级是否不为0
        return options.accuracyLevel != 0;
    }

    public String stateName() {
        // Code 4 has no label, so it and any other unlisted code print as the bare number; for
        // example, state 4 gives "4".
        switch (state) {
            case 0:
                return "init";
            case 1:
                return "requesting_network";
            case 2:
                return "requesting_gps";
            case 3:
                return "requesting_both";
            case 5:
                return "cancel";
            case 6:
                return "end";
            default:
                return String.valueOf(state);
        }
    }

    public LocateTask(LocationOption2 options, LocationConfig callback) {
        this.options = options;
        this.callback = callback;
        // status is created here so callers can set its flags without a null check, while param
        // stays null until it is assigned.
        this.status = new LbsStatus();
    }
}
