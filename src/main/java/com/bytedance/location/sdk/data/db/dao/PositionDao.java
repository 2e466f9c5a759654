package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.SettingData;

/**
 * The stored SDK settings (setting_data).
 */
public interface PositionDao {
    void insert(SettingData settingData);

    void delete(SettingData settingData);

    /**
     * Returns the row with the earliest update_time, or null when none is stored.
     */
    SettingData getOldest();
}
