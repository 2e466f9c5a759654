package com.bytedance.location.sdk.data.db.entity;

import com.bytedance.location.sdk.module.util.RandomUtil;

import java.util.Date;

/**
 * A row of setting_data: the SDK settings as plain JSON and when they were fetched.
 */
public class SettingData {
    public String key;
    public String payload;
    public Date lastUpload;

    public SettingData() {
        this.key = RandomUtil.randomString(32);
        this.lastUpload = new Date();
    }
}
