/*
 * Declares one persisted string property; its annotation carries the names luckydog_settings_cache
 * and luckydog_settings, and it shares the second name with LuckyDogLocalSettings.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

@a_2(a = "luckydog_settings_cache", b = "luckydog_settings")
public interface SettingsLocalCache extends ILocalSettings {
    String getSettingsCache();

    void setSettingsCache(String cache);
}
