package com.bytedance.ies.bullet.service.base;

/**
 * The host app's bullet info: its biz id and whether standard monitoring is on (null keeps the
 * default).
 */
public final class AppInfo {
    public String bid;
    public Boolean standardMonitorEnabled;

    public AppInfo(String bid, Boolean standardMonitorEnabled) {
        this.bid = bid;
        this.standardMonitorEnabled = standardMonitorEnabled;
    }
}
