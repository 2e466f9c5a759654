/*
 * Declares the locally persisted properties as getter and setter pairs: four strings, two longs,
 * an int, a boolean and five LinkedHashSet collections of ids or strings. The a_2 annotation
 * carries the names activity_local and luckydog_settings, and LuckyDogLocalSettings$$Impl maps
 * each pair to one storage key.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

import java.util.LinkedHashSet;

@a_2(a = "activity_local", b = "luckydog_settings")
public interface LuckyDogLocalSettings extends ILocalSettings {
    String getBdnEnv();

    long getLastServerTime();

    long getTimeInterval();

    int getDeviceErrorCode();

    String getActivityInfos();

    /**
     * These sets keep insertion order; the implementation stores them as JSON text and caches the
     * decoded result.
     */
    LinkedHashSet<Long> getShownPopupIdSet();

    LinkedHashSet<Long> getShownNotificationIdSet();

    LinkedHashSet<Long> getShownLottieIdSet();

    LinkedHashSet<String> getPopupSet();

    LinkedHashSet<String> getNotificationSet();

    boolean getIsLogin();

    String getActBase();

    String getActData();

    void setBdnEnv(String bdnEnv);

    void setLastServerTime(long lastServerTime);

    void setTimeInterval(long timeInterval);

    void setDeviceErrorCode(int errorCode);

    void setActivityInfos(String activityInfos);

    void setShownPopupIdSet(LinkedHashSet<Long> ids);

    void setShownNotificationIdSet(LinkedHashSet<Long> ids);

    void setShownLottieIdSet(LinkedHashSet<Long> ids);

    void setPopupSet(LinkedHashSet<String> popups);

    void setNotificationSet(LinkedHashSet<String> notifications);

    void setIsLogin(boolean isLogin);

    void setActBase(String actBase);

    void setActData(String actData);
}
