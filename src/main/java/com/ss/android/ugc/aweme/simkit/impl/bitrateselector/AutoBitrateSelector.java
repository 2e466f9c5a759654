/*
 * Picks which bitrate set drives gear selection on each call, then delegates the actual choice to
 * a wrapped selector. select resolves a set from the params, falls back to the default set given
 * at construction, stores it in selectedBitrateSet, pushes it into the fallback selector and
 * returns that selector's result. A set can arrive ready-made in the params under
 * KEY_AUTO_BITRATE_SET, or it can be parsed from a configured curve for the source id. A parsed
 * set is recorded in SessionManager as a concatenated string, and a failed parse records null
 * instead.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.playerkit.config.PlayerConfig;
import com.ss.android.ugc.aweme.playerkit.config.PlayerConfigProvider;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.BitrateSetModel;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.playerkit.session.SessionManager;

import java.util.List;
import java.util.Map;

/**
 * Chooses a bitrate set for each call, then hands the actual gear choice to the fallback selector.
 * setBitrateSet below does nothing, so sets given from outside are never used.
 */
public class AutoBitrateSelector implements BitrateSelectorService {
  /**
   * Patch hook checked at the start of each method; when PatchProxy reports the call as supported,
   * its result is returned in place of the method body.
   */
  public static ChangeQuickRedirect quickRedirect;
  
  public final BitrateSelectorService fallbackSelector;
  
  public final BitrateSet defaultBitrateSet;
  
  public final PlayerConfig playerConfig;
  
  public BitrateSet selectedBitrateSet;
  
  public AutoBitrateSelector(BitrateSelectorService fallbackSelector, BitrateSet defaultBitrateSet) {
    this.fallbackSelector = fallbackSelector;
    this.defaultBitrateSet = defaultBitrateSet;
    // Player config is read once here and is used only to parse curve JSON into a BitrateSetModel.
    this.playerConfig = PlayerConfigProvider.getInstance().getPlayerConfig();
  }
  
  @Override
  public void setBitrateSet(BitrateSet bitrateSet) {}
  
  @Override
  public SelectedBitrate select(List<? extends BitRateHit> bitrates, Map<String, Object> params) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { bitrates, params }, this, quickRedirect, false, 38503);
    if (patchProxyResult.isSupported)
      return (SelectedBitrate)patchProxyResult.result; 
    System.currentTimeMillis();
    BitrateSet resolvedSet = resolveBitrateSet(params);
    System.currentTimeMillis();
    BitrateSet bitrateSet = resolvedSet;
    if (resolvedSet == null)
      bitrateSet = this.defaultBitrateSet; 
    // The field holds only the set from the most recent call.
    this.selectedBitrateSet = bitrateSet;
    // The set is pushed before delegating so that the fallback's select sees this call's set.
    this.fallbackSelector.setBitrateSet(this.selectedBitrateSet);
    return this.fallbackSelector.select(bitrates, params);
  }
  
  private BitrateSet resolveBitrateSet(Map<String, Object> params) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { params }, this, quickRedirect, false, 38505);
    if (patchProxyResult.isSupported)
      return (BitrateSet)patchProxyResult.result; 
    // Both lookups need a non-null params map; a missing source_id gives null, which is then
    // passed on to the curve provider and to SessionManager.
    String sourceId = (String)params.get("source_id");
    Object presetSet = params.get("KEY_AUTO_BITRATE_SET");
    // A bitrate set handed in with the params wins over the configured curve
    if (presetSet instanceof BitrateSet)
      return (BitrateSet)presetSet; 
    IDimensionBitrateCurveConfig curveConfig = ISimKitService.getInstance().getConfig().getBitrateCurveConfig();
    // The curve is used only when a config exists and enables it; otherwise null is returned and
    // select uses the default set.
    if (curveConfig != null && curveConfig.isCurveEnabled()) {
      BitrateSetModel bitrateSetModel = this.playerConfig.fromJson(curveConfig.getCurveProvider().getCurve(sourceId), BitrateSetModel.class);
      // When the curve JSON gives no model, null is recorded for this source and select falls back
      // to the default set.
      if (bitrateSetModel == null) {
        SessionManager.getInstance().putBitrateSetInfo(sourceId, null);
        return null; 
      } 
      saveBitrateSet(sourceId, bitrateSetModel);
      return bitrateSetModel;
    } 
    return null;
  }
  
  private void saveBitrateSet(String sourceId, BitrateSetModel bitrateSetModel) {
    if (PatchProxy.proxy(new Object[] { sourceId, bitrateSetModel }, this, quickRedirect, false, 38504).isSupported)
      return; 
    // The recorded value joins the five params with no separator; for example, values 1, 2, 3, 4
    // and 5 give "12345".
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("");
    stringBuilder.append(bitrateSetModel.getFirstParam());
    stringBuilder.append(bitrateSetModel.getSecondParam());
    stringBuilder.append(bitrateSetModel.getThirdParam());
    stringBuilder.append(bitrateSetModel.getFourthParam());
    stringBuilder.append(bitrateSetModel.getFifthParam());
    String str = stringBuilder.toString();
    SessionManager.getInstance().putBitrateSetInfo(sourceId, str);
  }
}
