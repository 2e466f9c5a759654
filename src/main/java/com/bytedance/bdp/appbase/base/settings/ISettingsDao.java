package com.bytedance.bdp.appbase.base.settings;

/**
 * Where the mini-app settings are kept between runs.
 */
public interface ISettingsDao {
    void clear();

    SettingsModel loadSettingsModel();

    void saveSettingsModel(SettingsModel model);
}
