/*
 * Static read-only accessors over LuckyDogServerSettings, which each call fetches again through
 * LuckyDogSettingsManager.getServerSettings(). Plain getters return 0, 180 or null when settings
 * are missing. The OrDefault variants return a newly constructed model instead, so callers never
 * null-check, but changes made to such a default are not stored anywhere. Activity lookups walk
 * the activity config list, and scene lookups walk the scene-time list by app id.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.ug.sdk.luckydog.base.window.popup.PopupConfig;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionConfig;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ServerSettingsHelper {
  public static final ServerSettingsHelper INSTANCE = new ServerSettingsHelper();
  
  /**
   * 0 when settings are missing; the manager compares this with its cached maximum.
   */
  public static final int getSettingsVersion() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    return (luckyDogServerSettings != null) ? luckyDogServerSettings.getSettingsVersion() : 0;
  }
  
  /**
   * Falls back to 180 only when settings are missing. A stored value below 30 is passed through
   * unchanged: repeatUpdate then substitutes 180, and handleEnterForeground skips its catch-up.
   */
  public static final int getSettingsPollInterval() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    return (luckyDogServerSettings != null) ? luckyDogServerSettings.getSettingsPollInterval() : 180;
  }
  
  /**
   * Nullable variant; use getDeviceModelOrDefault when a non-null config is required.
   */
  public static final TokenUnionConfig getDeviceModel() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    return (luckyDogServerSettings != null) ? luckyDogServerSettings.getDeviceModel() : null;
  }
  
  /**
   * Unwraps the value of the KeyedValue with an unchecked cast to List<ActivityConfig>; a missing
   * wrapper or missing settings gives null.
   */
  public static final List<ActivityConfig> getActivityDataSettingsList() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      KeyedValue keyedValue = luckyDogServerSettings.getActivityDataSettingsList();
      if (keyedValue != null)
        return (List<ActivityConfig>)keyedValue.value; 
    } 
    return null;
  }
  
  /**
   * A fresh CoolingModel is built on each call that finds no stored config.
   */
  public static final CoolingModel getCoolingConfigOrDefault() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      CoolingModel coolingModel = luckyDogServerSettings.getCoolingConfig();
      if (coolingModel != null)
        return coolingModel; 
    } 
    return new CoolingModel();
  }
  
  public static final TokenUnionConfig getDeviceModelOrDefault() {
    TokenUnionConfig result;
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      TokenUnionConfig tokenUnionConfig = luckyDogServerSettings.getDeviceModel();
      if (tokenUnionConfig != null) {
        result = tokenUnionConfig;
      } else {
        result = new TokenUnionConfig();
      } 
    } else {
      result = new TokenUnionConfig();
    } 
    return result;
  }
  
  public static final PopupConfig getPopupModelOrDefault() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      PopupConfig popupConfig = luckyDogServerSettings.getPopupModel();
      if (popupConfig != null)
        return popupConfig; 
    } 
    return new PopupConfig();
  }
  
  public static final ShakeSettings getShakeModelOrDefault() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      ShakeSettings shakeSettings = luckyDogServerSettings.getShakeModel();
      if (shakeSettings != null)
        return shakeSettings; 
    } 
    return new ShakeSettings();
  }
  
  public static final ActivityTabSettings getTabInfoModelOrDefault() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      ActivityTabSettings activityTabSettings = luckyDogServerSettings.getTabInfoModel();
      if (activityTabSettings != null)
        return activityTabSettings; 
    } 
    return new ActivityTabSettings();
  }
  
  public static final InterceptModel getCommonDataOrDefault() {
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      InterceptModel interceptModel = luckyDogServerSettings.getCommonData();
      if (interceptModel != null)
        return interceptModel; 
    } 
    return new InterceptModel();
  }
  
  /**
   * Null when no activity config matches activityId, or when the matching config has no time
   * table.
   */
  public static final TimeTableModel getTimeTableModel(String activityId) {
    ActivityConfig activityConfig = findActivityDataSettings(activityId);
    return (activityConfig != null) ? activityConfig.timeTable : null;
  }
  
  /**
   * Returns the first config whose activityId equals the argument; Intrinsics.areEqual treats two
   * nulls as equal, so a null id matches a config with a null activityId.
   */
  public static final ActivityConfig findActivityDataSettings(String activityId) {
    List<ActivityConfig> list = getActivityDataSettingsList();
    if (list != null)
      for (ActivityConfig activityConfig : list) {
        if (Intrinsics.areEqual(activityId, activityConfig.activityId))
          return activityConfig; 
      }  
    return null;
  }
  
  /**
   * Null entries are skipped and the first entry with a matching appId wins, even if a later entry
   * also matches. Example: entries {1:[a]}, {2:null}: appId 2 gives an empty list, appId 3 gives
   * an empty list, and appId 1 gives [a].
   */
  public static final List<String> getScenesByAppId(int appId) {
    List<String> list;
    LuckyDogServerSettings luckyDogServerSettings = LuckyDogSettingsManager.getServerSettings();
    if (luckyDogServerSettings != null) {
      List<SceneTime> sceneTimes = luckyDogServerSettings.getSceneTimeList();
      if (sceneTimes != null)
        for (SceneTime sceneTime : sceneTimes) {
          if (sceneTime != null && sceneTime.appId == appId) {
            list = sceneTime.scenes;
            // A matching entry with null scenes yields an empty list instead of null.
            return (list == null) ? CollectionsKt.<String>emptyList() : list;
          } 
        }  
    } 
    list = CollectionsKt.emptyList();
    return list;
  }
}
