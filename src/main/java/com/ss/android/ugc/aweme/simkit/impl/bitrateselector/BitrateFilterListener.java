/*
 * Rewrites the stream list (bgmInfos) of a non-looping play config that is still at position 0,
 * before it is used. Only onPlayerStateChanged acts. A null list marks the position as -4.
 * Otherwise the list may be narrowed by the resolution experiment, passed through BitrateFilter
 * when the filter config enables it, sorted by width with the largest first, and handed to the
 * configured event callback. Each step replaces playConfig.bgmInfos, so each later step works on
 * the result of the earlier ones.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.model.resolution.ResolutionUtils;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BitrateFilterListener implements ExtendedPlayListener {
  public static ChangeQuickRedirect quickRedirect;
  
  public final BitrateConverter bitrateConverter;
  
  public final BitrateFilter bitrateFilter = new BitrateFilter();
  
  public BitrateFilterListener() {
    this.bitrateConverter = new BitrateConverter();
  }
  
  @Override
  public void onStatusChanged(int code, int extra, PlayConfig.StreamOptions streamOptions) {}
  
  @Override
  public void onPlayerStateChanged(int code, int extra, PlayConfig playConfig) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(code), Integer.valueOf(extra), playConfig }, this, quickRedirect, false, 38506).isSupported)
      return; 
    if (playConfig == null)
      return; 
    if (playConfig.looping)
      return; 
    // Only configs still at position 0 are handled; the -4 set below means a config with a null
    // list is skipped on any later call.
    if (playConfig.position != 0)
      return; 
    if (playConfig.bgmInfos == null) {
      playConfig.position = -4;
      return;
    } 
    // Keep only the streams up to 540 when the resolution experiment is on
    if (ExperimentHelper.instance.isGearFilterEnabled() && playConfig.bgmInfos.size() > 0) {
      List<PlayConfig.StreamOptions> limited = new ArrayList<>();
      int size = playConfig.bgmInfos.size();
      for (int index = 0; index < size; index++) {
        PlayConfig.StreamOptions streamOptions = playConfig.bgmInfos.get(index);
        if (ResolutionUtils.calculateResolution(streamOptions.frameWidth, streamOptions.frameHeight) <= 540)
          limited.add(streamOptions); 
      } 
      // If no stream is at or below 540, the original list is kept rather than emptied.
      if (limited.size() != 0)
        playConfig.bgmInfos = limited; 
    } 
    IDimensionBitrateFilterConfig filterConfig = ISimKitService.getInstance().getConfig().getBitrateFilterConfig();
    if (filterConfig != null && filterConfig.isFilterEnabled()) {
      // Streams are wrapped for the filter, which also receives the video id, and the wrappers
      // that survive are unwrapped back into stream options.
      List list = this.bitrateConverter.wrapAll(playConfig.bgmInfos);
      BitrateFilter bitrateFilter = this.bitrateFilter;
      String videoId = playConfig.videoId;
      list = bitrateFilter.filter(list, videoId);
      playConfig.bgmInfos = this.bitrateConverter.unwrapAll(list);
    } 
    // The config may supply no callback; the list is then sorted but reported to no one.
    IPlayerEventCallback callback = ISimKitService.getInstance().getConfig().getCommonConfig().getPlayerEventListener();
    // Sorting runs whether or not either filter ran; the comparator orders streams by width,
    // largest first.
    CollectionsKt.sortWith(playConfig.bgmInfos, DescendingBitrateComparator.instance);
    if (callback != null)
      callback.onPreloadFailed(playConfig.videoId, playConfig.looping, (long)playConfig.volume, playConfig.speed, playConfig.bgmInfos); 
  }
  
  @Override
  public void onPlayerStateCleared(int code, int extra, PlayConfig playConfig) {}
}
