/*
 * Static helpers over the persisted LuckyDogLocalSettings, which each call fetches again from
 * LuckyDogSettingsManager.getLocalSettings(). When those settings can't be obtained, getters fall
 * back to 0, "", false or null and setters do nothing, so a missing store never throws here. The
 * shown-lottie id set works as a bounded recent-history list: addShownLottieId reads the stored
 * set, evicts the oldest entry once it holds 20, appends the new id and writes the set back, and
 * containsShownLottieId checks it.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

import kotlin.Metadata;

@Metadata
public final class LocalSettingsHelper {
  public static final LocalSettingsHelper INSTANCE = new LocalSettingsHelper();
  
  /**
   * Returns 0 when local settings are unavailable, which callers can't tell apart from a stored 0.
   */
  public static final long getTimeInterval() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    return (luckyDogLocalSettings != null) ? luckyDogLocalSettings.getTimeInterval() : 0L;
  }
  
  public static final long getLastServerTime() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    return (luckyDogLocalSettings != null) ? luckyDogLocalSettings.getLastServerTime() : 0L;
  }
  
  /**
   * Both a missing store and a null stored value become "", so callers never get null.
   */
  public static final String getBdnEnv() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null) {
      String str = luckyDogLocalSettings.getBdnEnv();
      if (str != null)
        return str; 
    } 
    return "";
  }
  
  public static final boolean isLogin() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    return (luckyDogLocalSettings != null) ? luckyDogLocalSettings.getIsLogin() : false;
  }
  
  public static final String getActBase() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null) {
      String str = luckyDogLocalSettings.getActBase();
      if (str != null)
        return str; 
    } 
    return "";
  }
  
  public static final String getActData() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null) {
      String str = luckyDogLocalSettings.getActData();
      if (str != null)
        return str; 
    } 
    return "";
  }
  
  public static final String getActivityInfos() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null) {
      String str = luckyDogLocalSettings.getActivityInfos();
      if (str != null)
        return str; 
    } 
    return "";
  }
  
  /**
   * Unlike the string getters, this one can return null; containsShownLottieId and
   * addShownLottieId both handle that case.
   */
  public static final LinkedHashSet<Long> getShownLottieIdSet() {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    return (luckyDogLocalSettings != null) ? luckyDogLocalSettings.getShownLottieIdSet() : null;
  }
  
  public static final void setDeviceErrorCode(int errorCode) {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null)
      luckyDogLocalSettings.setDeviceErrorCode(errorCode); 
  }
  
  public static final void setLastServerTime(long serverTime) {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null)
      luckyDogLocalSettings.setLastServerTime(serverTime); 
  }
  
  /**
   * A null or empty set answers false without a lookup; the long is boxed to Long for contains.
   */
  public static final boolean containsShownLottieId(long lottieId) {
    LinkedHashSet<Long> linkedHashSet = getShownLottieIdSet();
    return (linkedHashSet != null && !linkedHashSet.isEmpty()) ? linkedHashSet.contains(lottieId) : false;
  }
  
  public static final void setTimeInterval(long timeInterval) {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null)
      luckyDogLocalSettings.setTimeInterval(timeInterval); 
  }
  
  public static final void setBdnEnv(String bdnEnv) {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null)
      luckyDogLocalSettings.setBdnEnv(bdnEnv); 
  }
  
  /**
   * Example: with ids 1..20 stored in insertion order, adding 21 evicts 1 and stores 2..21.
   * Re-adding an id already present keeps its original position, because LinkedHashSet.add leaves
   * an existing element where it is.
   */
  public static final void addShownLottieId(long lottieId) {
    LinkedHashSet<Long> shownSet;
    LinkedHashSet<Long> savedSet = getShownLottieIdSet();
    if (savedSet == null) {
      shownSet = new LinkedHashSet();
    } else {
      shownSet = savedSet;
    } 
    // a full set drops its oldest id
    if (shownSet.size() >= 20) {
      // LinkedHashSet iterates in insertion order, so the first element seen is the oldest; the
      // loop removes it and breaks at once, never advancing the iterator after the removal.
      Iterator<Long> iterator = shownSet.iterator();
      while (true) {
        if (iterator.hasNext()) {
          long id = ((Number)iterator.next()).longValue();
          if (!shownSet.remove(Long.valueOf(id)))
            continue; 
          break;
        } 
        // Reached only if nothing could be removed, which a set holding at least 20 elements
        // doesn't allow.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      } 
    } 
    shownSet.add(Long.valueOf(lottieId));
    // The updated set is written back through the setter; with no local settings store, the new id
    // is not persisted.
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null)
      luckyDogLocalSettings.setShownLottieIdSet(shownSet); 
  }
  
  public static final void setIsLogin(boolean isLogin) {
    LuckyDogLocalSettings luckyDogLocalSettings = LuckyDogSettingsManager.getLocalSettings();
    if (luckyDogLocalSettings != null)
      luckyDogLocalSettings.setIsLogin(isLogin); 
  }
}
