/*
 * Supplies the bitrate selection strategy for play sessions, building it once from the rate
 * settings and rebuilding it only when the configured select flag changes. createSelector ignores
 * its request, so all sessions share one strategy instance until the flag moves. updateStrategy
 * picks the strategy family from the flag. applyCurveStrategy then picks between the intelligent
 * and gear-shift variants from the player's shift value.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.playerkit.bitrate.selector.BitrateSelectorFactory;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.session.SessionRequest;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.selector.bitrate.core.impl.strategy.GearShiftStrategy;
import com.ss.android.ugc.selector.bitrate.core.impl.strategy.IntelligentStrategy;
import com.ss.android.ugc.selector.bitrate.core.impl.strategy.LowQualityStrategy;
import com.ss.android.ugc.selector.bitrate.core.impl.strategy.ShiftStrategy;

public class BitrateStrategyProvider implements BitrateSelectorFactory {
    public static ChangeQuickRedirect patchRedirect;
    public int selectType = BitrateConfig.getFlag();
    public BitrateSelectorService strategy;

    private boolean isTypeChanged() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38502);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.selectType != BitrateConfig.getFlag();
    }

    private void updateStrategy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38501).isSupported) {
            RateSettingsResponse response = RateSettingsManager.getInstance().getRateSettings();
            int flag = BitrateConfig.getFlag();
            // Flag 2 uses the high-bitrate curve, 3 a plain ShiftStrategy, and 4 the low-quality
            // curve with the adaptive gear group. Every other value, including 0 and 1, uses the
            // auto bitrate set.
            if (flag == 2) {
                applyCurveStrategy(response.getHighBitrateCurve());
            } else if (flag == 3) {
                this.strategy = new ShiftStrategy();
            } else if (flag != 4) {
                applyCurveStrategy(response.getAutoBitrateSet());
            } else {
                this.strategy = new LowQualityStrategy(response.getLowQltyCurv(), response.getAdaptiveGearGroup());
            }
            this.selectType = BitrateConfig.getFlag();
        }
    }

    private void applyCurveStrategy(BitrateSet bitrateSet) {
        if (!PatchProxy.proxy(new Object[]{bitrateSet}, this, patchRedirect, false, 38500).isSupported) {
            RateSettingsResponse response = RateSettingsManager.getInstance().getRateSettings();
            // Any shift value other than -1.0 builds an IntelligentStrategy. A value of -1.0 wraps
            // a GearShiftStrategy in AutoBitrateSelector, which also receives the same bitrate
            // set.
            if (PlayerSettings.getInstance().getShiftValue() != -1.0d) {
                this.strategy = new IntelligentStrategy.Builder(response.getAdaptiveGearGroup()).setGearSet(response.getGearSet()).setBandwidthSet(response.getBandwidthSet()).setBitrateSet(bitrateSet).build();
                return;
            }
            this.strategy = new AutoBitrateSelector(new GearShiftStrategy.Builder(response.getAdaptiveGearGroup()).setGearSet(response.getGearSet()).setBandwidthSet(response.getBandwidthSet()).setBitrateSet(bitrateSet).build(), bitrateSet);
        }
    }

    @Override
    public synchronized BitrateSelectorService createSelector(SessionRequest sessionRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sessionRequest}, this, patchRedirect, false, 38499);
        if (proxy.isSupported) {
            return (BitrateSelectorService) proxy.result;
        }
        // Without rate settings nothing is built, null is returned and the cached strategy is left
        // as it was.
        if (RateSettingsManager.getInstance().getRateSettings() == null) {
            return null;
        }
        // The check and the rebuild both run under the method's lock, so concurrent callers cannot
        // build two strategies at once.
        if (this.strategy == null || isTypeChanged()) {
            updateStrategy();
        }
        return this.strategy;
    }
}
