/*
 * The kit's entry point is a service found through ServiceRegistry by its interface class. It is
 * initialized with a context and an ISimKitConfig, and is then asked for player factories,
 * players, cache and event callbacks, bitrate selectors and network speed data.
 */
package com.ss.android.ugc.aweme.simkit;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceRegistry;
import com.ss.android.ugc.aweme.simkit.api.IPlayItemsCallback;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.playerkit.selector.factory.IPlayerFactory;

public interface ISimKitService {
    /**
     * The registered implementation is resolved on every call. SimKitService's lazy getters read
     * their config through this lookup rather than through their own fields.
     */
    static ISimKitService getInstance() {
        return ServiceRegistry.getInstance().getService(ISimKitService.class);
    }

    void init(Context context, ISimKitConfig config);

    /**
     *
     * 给Player提供BitrateSelctor
     */
    IPlayerFactory getPlayerFactory();

    ISimPlayer createSelector();

    IPlayItemsCallback getCacheManager();

    /**
     * Config
     */
    ISimKitConfig getConfig();

    BitrateSelectorService getBitrateSelector();

    /**
     * In SimKitService this is the speed calculator's kbps estimate, or -1 when no calculator
     * could be built.
     */
    int getSpeedScore();

    ISpeedCalculator getSpeedCalculator();

    IPlayerEventCallback getPlayerManager();
}
