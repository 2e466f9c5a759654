/*
 * Hands out a cached BitrateSelectService and rebuilds it lazily whenever the global BitrateConfig
 * flag differs from the flag it was built for. getBitrateService returns null while no rate
 * settings exist; otherwise it calls refresh when needed. refresh picks a service by flag and
 * records that flag. Flags 3 and 4 build fixed services. Flag 2 and every other value build an
 * adaptive service from the high bitrate curve or the auto bitrate set, in the intelligent or
 * shift variant depending on the global select parameter.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.bitrateselector.impl.ShiftBitrateService;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.AdaptiveGearGroup;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.LowQualityCurve;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.bitrate.select.core.strategy.model.BitrateCurve;
import com.ss.android.ugc.bitrate.select.core.strategy.service.BitrateSelectService;
import com.ss.android.ugc.bitrate.select.core.strategy.service.IntelligentBitrateService;
import com.ss.android.ugc.bitrate.select.core.strategy.service.LowQualityBitrateService;
import com.ss.android.ugc.bitrate.select.core.strategy.service.LowestBitrateService;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.session.SessionContext;
import com.ss.android.ugc.playerkit.strategy.bitrate.IBitrateServiceProvider;

/**
 * Bitrate service implementation
 */
public class BitrateServiceImpl implements IBitrateServiceProvider {

    public BitrateSelectService service;
    /**
     * Captured at construction, so the first call rebuilds only because service is still null, not
     * because the flag differs.
     */
    public int cachedFlag = BitrateConfig.getFlag();

    private boolean isFlagChanged() {
        return cachedFlag != BitrateConfig.getFlag();
    }

    private void refresh() {
        RateSettingsResponse response = RateSettingsManager.getInstance().getRateSettings();

        switch (BitrateConfig.getFlag()) {
            case 2:
                buildAdaptiveService(response.getHighBitrateCurve());
                break;
            case 3:
                service = new LowestBitrateService();
                break;
            case 4:
                LowQualityCurve lowBitrate = response.getLowQltyCurv();
                AdaptiveGearGroup gearGroup = response.getAdaptiveGearGroup();
                service = new LowQualityBitrateService(lowBitrate, gearGroup);
                break;
            default:
                buildAdaptiveService(response.getAutoBitrateSet());
                break;
        }
        // Recording the flag used here keeps later calls from rebuilding until BitrateConfig
        // reports a different flag.
        cachedFlag = BitrateConfig.getFlag();
    }

    private void buildAdaptiveService(BitrateCurve curve) {
        RateSettingsResponse response = RateSettingsManager.getInstance().getRateSettings();
        // Exactly -1.0 selects the shift builder; any other value, for example 0.5, selects the
        // intelligent builder. Both get the same gear group, gear set, bandwidth set and the curve
        // passed in.
        if (PlayerGlobalConfig.getInstance().getBitrateSelectParam() != -1.0) {
            AdaptiveGearGroup gearGroup = response.getAdaptiveGearGroup();
            service = new IntelligentBitrateService.Builder(gearGroup).gearSet(response.getGearSet())
                    .bandwidthSet(response.getBandwidthSet()).bitrateCurve(curve).build();
        } else {
            AdaptiveGearGroup gearGroup = response.getAdaptiveGearGroup();
            service = new ShiftBitrateService.Builder(gearGroup).gearSet(response.getGearSet())
                    .bandwidthSet(response.getBandwidthSet()).bitrateCurve(curve).build();
        }
    }

    @Override
    public synchronized BitrateSelectService getBitrateService(SessionContext session) {

        RateSettingsResponse response = RateSettingsManager.getInstance().getRateSettings();
        // refresh dereferences the settings, so without settings no service is built and callers
        // get null.
        if (response == null) {
            return null;
        }

        // If service is not initialized or flag changed.
        if (service == null || isFlagChanged()) {
            refresh();
        }
        return service;
    }
}
