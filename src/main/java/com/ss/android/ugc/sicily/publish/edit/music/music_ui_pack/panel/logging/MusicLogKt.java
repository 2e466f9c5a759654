/*
 * Builds string maps of event parameters, mostly copied from a MusicInfo, and sends each map under
 * a fixed event name through the LogService that MusicServiceLocator provides. Every method
 * fetches the service again on each call and reads musicInfo fields directly, so a null MusicInfo
 * throws. Each method also returns early when PatchProxy reports isSupported. The methods share no
 * state; formatRecType is the one helper, used by logFavouriteToggle, and logUnselectMusic$default
 * fills in an omitted enter method before calling logUnselectMusic.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MusicLogKt {
  public static ChangeQuickRedirect patchRedirect;
  
  public static final String formatRecType(Integer recType) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { recType }, null, patchRedirect, true, 59609);
    // A null recType is logged as "0"; any other value is logged as its decimal text, e.g. 7
    // becomes "7".
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : String.valueOf((recType != null) ? recType.intValue() : 0);
  }
  
  public static final void logMusicLoading(final MusicInfo musicInfo) {
    if (!PatchProxy.proxy(new Object[] { musicInfo }, null, patchRedirect, true, 59606).isSupported) {
      LogService logService = MusicServiceLocator.getService().provideLogService();
      HashMap<String, String> hashMap = new HashMap<String, String>();
      // Fields are put as they are, so a null MusicInfo field is stored as a null map value.
      hashMap.put("shoot_way", musicInfo.shootWay);
      hashMap.put("enter_from", musicInfo.enterFrom);
      hashMap.put("content_source", musicInfo.contentSource);
      hashMap.put("content_type", musicInfo.contentType);
      logService.logEventWithParams("music_loading", hashMap);
    } 
  }
  
  public static final void logMusicRecommendFrom(final MusicInfo musicInfo, final int fragmentType, final long startTime) {
    if (PatchProxy.proxy(new Object[] { musicInfo, Integer.valueOf(fragmentType), Long.valueOf(startTime) }, null, patchRedirect, true, 59612).isSupported)
      return; 
    String str;
    // fragmentType 2 logs recommend_music, 3 logs hot_music, and any other value logs default.
    if (fragmentType != 2) {
      if (fragmentType != 3) {
        str = "default";
      } else {
        str = "hot_music";
      } 
    } else {
      str = "recommend_music";
    } 
    LogService logService = MusicServiceLocator.getService().provideLogService();
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("creation_id", musicInfo.creationId);
    hashMap.put("enter_from", musicInfo.enterFrom);
    hashMap.put("music_rec_type", str);
    // Duration is wall-clock milliseconds since startTime, so startTime must also come from
    // System.currentTimeMillis; e.g. a start of 1000 logged at 1450 gives "450".
    hashMap.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
    logService.logEventWithParams("music_recommend_from", hashMap);
  }
  
  public static final void logClickMusicTab(final MusicInfo musicInfo, final String tabName) {
    if (!PatchProxy.proxy(new Object[] { musicInfo, tabName }, null, patchRedirect, true, 59610).isSupported) {
      LogService logService = MusicServiceLocator.getService().provideLogService();
      HashMap<String, String> hashMap = new HashMap<String, String>();
      hashMap.put("enter_from", musicInfo.enterFrom);
      hashMap.put("creation_id", musicInfo.creationId);
      hashMap.put("content_source", musicInfo.contentSource);
      hashMap.put("content_type", musicInfo.contentType);
      hashMap.put("shoot_way", musicInfo.shootWay);
      hashMap.put("tab_name", tabName);
      // areEqual is null-safe, so a null contentType gives "0"; only the exact string multi_photo
      // gives "1".
      hashMap.put("is_multi_content", Intrinsics.areEqual((Object)musicInfo.contentType, (Object)"multi_photo") ? "1" : "0");
      logService.logEventWithParams("click_music_tab", hashMap);
    } 
  }
  
  public static final void logSelectMusic(MusicInfo musicInfo, String musicId, int recType, int rank, String tabName) {
    if (PatchProxy.proxy(new Object[] { musicInfo, musicId, Integer.valueOf(recType), Integer.valueOf(rank), tabName }, null, patchRedirect, true, 59605).isSupported)
      return; 
    LogService logService = MusicServiceLocator.getService().provideLogService();
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("creation_id", musicInfo.creationId);
    hashMap.put("content_source", musicInfo.contentSource);
    hashMap.put("content_type", musicInfo.contentType);
    hashMap.put("shoot_way", musicInfo.shootWay);
    hashMap.put("enter_from", musicInfo.enterFrom);
    // String.valueOf turns a null musicId into the text "null" instead of a null value.
    hashMap.put("music_id", String.valueOf(musicId));
    hashMap.put("music_rec_type", String.valueOf(recType));
    hashMap.put("tab_name", tabName);
    // rank is zero-based here and logged one-based, so rank 0 is logged as "1".
    hashMap.put("music_show_rank", String.valueOf(rank + 1));
    logService.logEventWithParams("select_music", hashMap);
  }
  
  public static final void logEnterMusicTab(final MusicInfo musicInfo, final String tabName) {
    if (!PatchProxy.proxy(new Object[] { musicInfo, tabName }, null, patchRedirect, true, 59607).isSupported) {
      LogService logService = MusicServiceLocator.getService().provideLogService();
      HashMap<String, String> hashMap = new HashMap<String, String>();
      hashMap.put("enter_from", musicInfo.enterFrom);
      hashMap.put("creation_id", musicInfo.creationId);
      hashMap.put("content_source", musicInfo.contentSource);
      hashMap.put("content_type", musicInfo.contentType);
      hashMap.put("shoot_way", musicInfo.shootWay);
      hashMap.put("tab_name", tabName);
      logService.logEventWithParams("enter_music_tab", hashMap);
    } 
  }
  
  // Default-argument bridge: bit 4 of the mask means enterMethod was omitted.
  public static void logUnselectMusic$default(final String musicId, final MusicInfo musicInfo, final String enterMethod, final int mask, final Object marker) {
    if (PatchProxy.proxy(new Object[] { musicId, musicInfo, enterMethod, Integer.valueOf(mask), marker }, null, patchRedirect, true, 59617).isSupported)
      return; 
    // When the mask has 4 set, an empty enter_method is logged and the passed enterMethod is
    // ignored; e.g. mask 4 with "click" still logs "".
    logUnselectMusic(musicId, musicInfo, ((mask & 4) != 0) ? "" : enterMethod);
  }
  
  public static final void logUnselectMusic(final String musicId, final MusicInfo musicInfo, final String enterMethod) {
    if (PatchProxy.proxy(new Object[] { musicId, musicInfo, enterMethod }, null, patchRedirect, true, 59608).isSupported)
      return; 
    LogService logService = MusicServiceLocator.getService().provideLogService();
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("music_id", musicId);
    hashMap.put("creation_id", musicInfo.creationId);
    hashMap.put("shoot_way", musicInfo.shootWay);
    hashMap.put("enter_from", musicInfo.enterFrom);
    hashMap.put("enter_method", enterMethod);
    logService.logEventWithParams("unselect_music", hashMap);
  }
  
  public static final void logFavouriteToggle(final String musicId, final Integer recType, final String enterMethod, final MusicInfo musicInfo, final boolean isFavourite) {
    if (!PatchProxy.proxy(new Object[] { musicId, recType, enterMethod, musicInfo, Byte.valueOf(isFavourite ? (byte) 1 : (byte) 0) }, null, patchRedirect, true, 59604).isSupported) {
      String str;
      // The flag picks the event name, favourite_song for true and cancel_favourite_song for
      // false; the parameters are the same for both.
      if (isFavourite) {
        str = "favourite_song";
      } else {
        str = "cancel_favourite_song";
      } 
      LogService logService = MusicServiceLocator.getService().provideLogService();
      HashMap<String, String> hashMap = new HashMap<String, String>();
      hashMap.put("music_id", musicId);
      hashMap.put("enter_from", musicInfo.enterFrom);
      hashMap.put("mix_type", musicInfo.mixType);
      // recType may be null here, in which case formatRecType logs it as "0".
      hashMap.put("music_rec_type", formatRecType(recType));
      hashMap.put("shoot_way", musicInfo.shootWay);
      hashMap.put("creation_id", musicInfo.creationId);
      hashMap.put("content_source", musicInfo.contentSource);
      // shoot_entrance is always sent as an empty string.
      hashMap.put("shoot_entrance", "");
      hashMap.put("content_type", musicInfo.contentType);
      hashMap.put("enter_method", enterMethod);
      logService.logEventWithParams(str, hashMap);
    } 
  }
  
  /**
   * Logs the same identifying fields as unselect_music, but without music_id.
   */
  public static final void logUnselectOriginal(final MusicInfo musicInfo, final String enterMethod) {
    if (PatchProxy.proxy(new Object[] { musicInfo, enterMethod }, null, patchRedirect, true, 59618).isSupported)
      return; 
    LogService logService = MusicServiceLocator.getService().provideLogService();
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("creation_id", musicInfo.creationId);
    hashMap.put("shoot_way", musicInfo.shootWay);
    hashMap.put("enter_from", musicInfo.enterFrom);
    hashMap.put("enter_method", enterMethod);
    logService.logEventWithParams("unselect_original", hashMap);
  }
}
