package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.playerkit.bitrate.selector.BitrateSelectorFactory;
import com.ss.android.ugc.playerkit.session.SessionRequest;

/**
 * Used when no bitrate curve config is enabled: gives the auto selector of the app's common
 * config, or null when the app sets none.
 */
public class DefaultBitrateStrategyProvider implements BitrateSelectorFactory {
    @Override
    public BitrateSelectorService createSelector(SessionRequest sessionRequest) {
        return ISimKitService.getInstance().getConfig().getCommonConfig().getBitrateSelector();
    }
}
