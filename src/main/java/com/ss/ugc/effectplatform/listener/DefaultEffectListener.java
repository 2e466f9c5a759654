package com.ss.ugc.effectplatform.listener;

import com.ss.ugc.effectplatform.EffectPlatform;

/**
 * The listener a platform uses when its builder was given none.
 */
public class DefaultEffectListener implements EffectListener {
    public final EffectPlatform platform;

    public DefaultEffectListener(EffectPlatform platform) {
        this.platform = platform;
    }
}
