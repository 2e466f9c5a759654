/*
 * Chooses which stream variant to play through two entry points. Both share a
 * BitrateSelectorService, a GearProvider that must initialise successfully, and static speed
 * state. createPlayer turns a DubbingProvider's (source, bitrate) pairs into gears, selects one
 * with params that BitrateGearConfig gives for the current speed, and attaches the matching
 * source. createDataSource filters and sorts a PlayItem's gears and selects one with params from
 * BitrateParamBuilder. It may then switch to a gear that is better cached, records the result on
 * the item and its Session, and can wrap it as a super-resolution result when the event callback
 * approves. lastSpeed, speedCache and recentKeys are static, so all instances share them.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.bitrate.selector.core.api.config.BitrateGearConfig;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerCreator;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.model.resolution.ResolutionUtils;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateError;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.bitrate.model.SelectResult;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class BitrateSelectorImpl implements IPlayerCreator {
  public static ChangeQuickRedirect quickRedirect;
  
  public BitrateSelectorService bitrateSelector;
  
  public GearProvider gearProvider;
  
  public BitrateParamBuilder speedEstimator = new BitrateParamBuilder();
  
  /**
   * Last positive measured speed, used when the calculator reports none; -1 means no positive
   * speed has been seen yet.
   */
  public static int lastSpeed = -1;
  
  /**
   * Speed recorded for each selected gear, keyed by its url key; recentKeys keeps those keys in
   * selection order so the oldest entry can be evicted.
   */
  public static ConcurrentHashMap<String, Float> speedCache = new ConcurrentHashMap<String, Float>(50);
  
  public static ConcurrentLinkedQueue<String> recentKeys = new ConcurrentLinkedQueue<String>();
  
  /**
   * Without a selector, gearProvider stays null: createPlayer then returns null, and
   * createDataSource returns at its selector check before it reaches gearProvider.
   */
  public BitrateSelectorImpl(BitrateSelectorService selector) {
    this.bitrateSelector = selector;
    if (selector != null) {
      this.gearProvider = new GearProvider(selector);
      this.gearProvider.tryInit();
    } 
  }
  
  @Override
  public PlaySource createPlayer(String id, DubbingProvider provider) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { id, provider }, this, quickRedirect, false, 38510);
    if (patchProxyResult.isSupported)
      return (PlaySource)patchProxyResult.result; 
    if (provider == null)
      return null; 
    if (this.gearProvider == null || !this.gearProvider.tryInit())
      return null; 
    // Speed is truncated to int. With speed adaptation on, a reading of zero or less is replaced
    // by lastSpeed, or else by the configured default, and written back to the calculator; a
    // positive reading becomes the new lastSpeed. For example, a reading of 0 with lastSpeed -1
    // and a default of 800 gives 800.
    int speed = (int)ISimKitService.getInstance().getSpeedCalculator().getSpeed();
    if (ISimKitService.getInstance().getConfig().getCommonConfig().isSpeedAdaptive()) {
      if (speed <= 0.0D) {
        speed = lastSpeed;
        if (speed <= 0)
          speed = ISimKitService.getInstance().getConfig().getCommonConfig().getDefaultSpeed(); 
        ISimKitService.getInstance().getSpeedCalculator().setSpeed((double)speed);
      } else {
        lastSpeed = speed;
      } 
    } 
    List<Pair<PlaySource, Integer>> list = provider.getSources();
    ArrayList<BitRateModel> gears = new ArrayList<BitRateModel>();
    ArrayList<PlaySource> sources = new ArrayList<PlaySource>();
    if (list != null) {
      // Gears and sources are filled in parallel, so index i in gears matches index i in sources.
      for (Pair<PlaySource, Integer> pair : list) {
        BitRateModel bitRateModel = new BitRateModel();
        bitRateModel.setBitRate(pair.second);
        gears.add(bitRateModel);
        sources.add(pair.first);
      } 
    } 
    if (gears.size() == 0)
      return null; 
    SelectedBitrate bitrateSelectionResult;
    // A single gear is taken directly, without calling the selector.
    if (gears.size() == 1) {
      bitrateSelectionResult = new SelectedBitrate();
      bitrateSelectionResult.hit = gears.get(0);
    } else {
      BitrateSelectorService bitrateSelector = this.bitrateSelector;
      if (bitrateSelector == null)
        return null; 
      bitrateSelectionResult = bitrateSelector.select(gears, BitrateGearConfig.getInstance().getGear(speed).params);
    } 
    if (bitrateSelectionResult == null)
      return null; 
    // indexOf finds the hit through equals, and the source at the same index is attached; a hit
    // that is not in the list gives null.
    int index = gears.indexOf(bitrateSelectionResult.hit);
    if (index >= 0 && index < sources.size())
      return provider.attach(sources.get(index)); 
    return null;
  }
  
  @Override
  public BitRateHit createDataSource(PlayItem playItem, boolean enableSuperResolution) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { playItem, Byte.valueOf(enableSuperResolution ? (byte)1 : (byte)0) }, this, quickRedirect, false, 38508);
    if (patchProxyResult.isSupported)
      return (BitRateHit)patchProxyResult.result; 
    if (playItem == null)
      return null; 
    if (this.bitrateSelector == null)
      return null; 
    if (!this.gearProvider.tryInit())
      return null; 
    if (SimKitService.getInstance2().getConfig().getCommonConfig().getPlaySkipFilter().shouldSkipItem(playItem))
      return null; 
    // The item's list is copied, so filtering never changes the PlayItem's own gears.
    List<BitRateModel> allGears = playItem.getBitRate() == null ? new ArrayList<BitRateModel>() : playItem.getBitRate();
    List<BitRateModel> candidates = new ArrayList<BitRateModel>(allGears);
    if (ExperimentHelper.instance.isGearFilterEnabled()) {
      List<BitRateModel> limited = new ArrayList<BitRateModel>();
      for (int i = 0; i < candidates.size(); i++) {
        // The limit comes from the experiment here, while BitrateFilterListener uses a fixed 540;
        // if the filtered list is empty, all gears are kept.
        if (ResolutionUtils.calculateResolution(candidates.get(i).getWidth(), candidates.get(i).getHeight()) <= ExperimentHelper.instance.getGearFilterLimit())
          limited.add(candidates.get(i)); 
      } 
      if (limited.size() != 0)
        candidates = limited; 
    } 
    if (candidates.isEmpty())
      return null; 
    BitRateModel[] sortedGears = candidates.toArray(new BitRateModel[0]);
    // sortedGears runs from the highest bitrate down and is used only by the cache scan below, so
    // that scan tries higher gears first.
    Arrays.sort(sortedGears, (left, right) -> compareGearDesc(left, right));
    String reason = "NA";
    SelectedBitrate bitrateSelectionResult;
    BitRateModel selectedGear;
    if (this.bitrateSelector != null) {
      int speed = (int)ISimKitService.getInstance().getSpeedCalculator().getSpeed();
      if (ISimKitService.getInstance().getConfig().getCommonConfig().isSpeedAdaptive()) {
        if (speed <= 0.0D) {
          speed = lastSpeed;
          if (speed <= 0)
            speed = ISimKitService.getInstance().getConfig().getCommonConfig().getDefaultSpeed(); 
          ISimKitService.getInstance().getSpeedCalculator().setSpeed((double)speed);
        } else {
          lastSpeed = speed;
        } 
      } 
      double currentSpeed = speed;
      // The selector receives the unsorted candidates and params built from the item and the
      // current speed.
      bitrateSelectionResult = this.bitrateSelector.select(candidates, this.speedEstimator.buildParams(playItem, currentSpeed));
      if (bitrateSelectionResult == null)
        return null; 
      reportBitrateMismatch(bitrateSelectionResult, playItem);
      BitRateModel chosenGear = (BitRateModel) bitrateSelectionResult.hit;
      if (chosenGear != null) {
        VideoPreloader videoPreloader = PreloadRegistry.getInstance();
        if (videoPreloader != null) {
          double cacheFactor = ISimKitService.getInstance().getConfig().getCommonConfig().getSpeedFactor();
          // Switch to another gear whose preloaded part is large enough for playback
          for (BitRateModel gear : sortedGears) {
            // Gears with the same bitrate as the chosen one, including the chosen one itself, are
            // skipped, and so are gears with nothing cached.
            if (gear.getBitRate() == chosenGear.getBitRate())
              continue; 
            long loadedSize = videoPreloader.getCachedBytes(gear.getUrlKey());
            if (loadedSize <= 0L)
              continue; 
            long totalSize = videoPreloader.getPreloadSize(gear.getUrlKey());
            // enoughCached holds when the time to load the rest, (total - loaded) / speed, is at
            // most the cached share times cacheFactor times the duration in seconds. For example,
            // total 1000, loaded 600, speed 100, factor 1 and duration 10000 ms give 400/100 = 4
            // <= 600/1000*10 = 6, so it holds.
            boolean enoughCached = speed > 0 && totalSize > 0L && playItem.getDuration() > 0.0D
                && (totalSize - loadedSize) / currentSpeed <= loadedSize * cacheFactor / totalSize * (playItem.getDuration() / 1000.0D);
            // A higher gear is taken when its cache has reached the preload size or enoughCached
            // holds; a lower gear is taken only when enoughCached holds.
            if (gear.getBitRate() > chosenGear.getBitRate()) {
              if (loadedSize < videoPreloader.getPreloadSize(gear.getUrlKey()) && !enoughCached)
                continue; 
              reason = "use_cache1";
            } else {
              if (!enoughCached)
                continue; 
              reason = "use_cache2";
            } 
            // After a switch, the speed remembered for that gear replaces the current speed in the
            // cache and the session below; lastSpeed is left unchanged.
            Float cachedSpeed = speedCache.get(gear.getUrlKey());
            if (cachedSpeed != null)
              speed = cachedSpeed.intValue(); 
            chosenGear = gear;
            break;
          } 
        } 
        // Remember the speed used for each selected gear, bounded to about 50 entries
        if (!TextUtils.isEmpty(chosenGear.getUrlKey())) {
          // Removing the key first moves a reused key to the tail, so keys in the queue stay
          // unique and eviction drops the least recently selected one. The size check runs before
          // the add, so with calls in sequence the queue peaks at 51 keys.
          recentKeys.remove(chosenGear.getUrlKey());
          if (recentKeys.size() > 50) {
            String oldestKey = recentKeys.poll();
            if (!TextUtils.isEmpty(oldestKey))
              speedCache.remove(oldestKey); 
          } 
          recentKeys.add(chosenGear.getUrlKey());
          speedCache.put(chosenGear.getUrlKey(), Float.valueOf((float)speed));
        } 
        // The gear, which may have been switched, replaces the selector's hit; calcBitrate in the
        // session still comes from the selector's own result.
        bitrateSelectionResult.hit = chosenGear;
        playItem.setHitBitrate(chosenGear);
        Session session = SessionManager.getInstance().getSession(playItem.getUri());
        if (session != null) {
          session.sourceId = playItem.getSourceId();
          session.speed = speed;
          session.bitrate = chosenGear.getBitRate();
          session.calcBitrate = bitrateSelectionResult.calcBitrate;
        } 
      } 
      if (bitrateSelectionResult != null && bitrateSelectionResult.hit != null) {
        selectedGear = (BitRateModel) bitrateSelectionResult.hit;
      } else {
        selectedGear = null;
      } 
    } else {
      Session session = SessionManager.getInstance().getSession(playItem.getUri());
      if (session != null)
        session.preSuperResolution = 5; 
      bitrateSelectionResult = null;
      selectedGear = null;
    } 
    // bitRateHit starts as the plain gear and may be replaced by a super-resolution result below.
    BitRateHit bitRateHit = selectedGear;
    Session session = SessionManager.getInstance().getSession(playItem.getUri());
    IPlayerEventCallback callback = ISimKitService.getInstance().getConfig().getCommonConfig().getPlayerEventListener();
    // preSuperResolution records the outcome: the callback's decision, 10 when no gear was
    // selected, or 9 when super resolution is off or there is no callback. A decision of 100 turns
    // super resolution on.
    if (enableSuperResolution && callback != null) {
      if (selectedGear != null) {
        int decision = callback.onRetry(playItem.getSourceId(), false, (long)playItem.getDuration(), selectedGear.getQualityType(), selectedGear.getGearName(), playItem.getAspectRatio());
        if (session != null) {
          session.isOpenSuperResolution = decision == 100;
          session.preSuperResolution = decision;
        } 
        if (decision == 100) {
          // The wrapped result is used only when fromSelected returns one with a source; otherwise
          // the plain gear is returned.
          SelectResult playBitrate = SelectResult.fromSelected(bitrateSelectionResult);
          if (playBitrate != null && playBitrate.source != null) {
            playBitrate.superResolutionApplied = true;
            bitRateHit = playBitrate;
          } 
        } 
      } else if (session != null) {
        session.preSuperResolution = 10;
      } 
    } else if (session != null) {
      session.preSuperResolution = 9;
    } 
    // The hit is saved under the item's source id only when both are present.
    if (!TextUtils.isEmpty(playItem.getSourceId()) && bitRateHit != null)
      SessionManager.getInstance().saveHit(playItem.getSourceId(), bitRateHit); 
    new StringBuilder().append("final select:")
        .append(bitRateHit != null && bitRateHit instanceof SelectedBitrate
            ? (Object)("bitRate=" + bitRateHit.getBitRate() + ", gearName=" + bitRateHit.getGearName() + ", qualityType="
                + bitRateHit.getQualityType() + ", isBytevc1=" + bitRateHit.isBytevc1()) : (Object)bitRateHit)
        .append(", change reason:").append(reason).toString();
    new StringBuilder().append("final select:")
        .append(bitRateHit != null && bitRateHit instanceof SelectedBitrate
            ? (Object)("bitRate=" + bitRateHit.getBitRate() + ", gearName=" + bitRateHit.getGearName() + ", qualityType="
                + bitRateHit.getQualityType() + ", isBytevc1=" + bitRateHit.isBytevc1()) : (Object)bitRateHit)
        .append(", change reason:").append(reason).toString();
    return bitRateHit;
  }
  
  /**
   * Orders gears by descending bitrate by returning second minus first; for example, 800 against
   * 1200 gives 400, so 1200 sorts first.
   */
  public static int compareGearDesc(BitRateModel first, BitRateModel second) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { first, second }, null, quickRedirect, true, 38509);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : (second.getBitRate() - first.getBitRate());
  }
  
  /**
   * Sends a mismatch event when the selector returned an error. When rate settings are missing, it
   * sends code 7 instead of any selector error; in every other case nothing is sent.
   */
  private void reportBitrateMismatch(SelectedBitrate bitrateSelectionResult, PlayItem playItem) {
    if (PatchProxy.proxy(new Object[] { bitrateSelectionResult, playItem }, this, quickRedirect, false, 38507).isSupported)
      return; 
    try {
      BitrateError bitrateError = bitrateSelectionResult.error;
      if (SimKitService.getInstance2().getConfig().getCommonConfig().getRateSettings() == null)
        bitrateError = new BitrateError(7, "gear config is not init"); 
      if (bitrateError == null)
        return; 
      JSONObject eventParams = new JSONObject();
      eventParams.put("bitrate_not_match_code", bitrateError.getCode());
      eventParams.put("bitrate_not_match_msg", bitrateError.getMessage());
      if (playItem != null)
        eventParams.put("group_id", playItem.getSourceId()); 
      ISimKitService.getInstance().getConfig().getMonitorConfig().monitorCommonLog("video_bitrate_not_match", eventParams);
    } catch (JSONException jSONException) {
      jSONException.printStackTrace();
    } 
  }
}
