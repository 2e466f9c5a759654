package com.ss.android.ugc.effectmanager.adapter;

import com.ss.android.ugc.effectmanager.common.api.EffectNetworker;
import com.ss.ugc.effectplatform.listener.algorithm.EffectAlgorithmProvider;

/**
 * Supplies the platform's algorithm models through the effect manager's networker.
 */
public class NetworkAlgorithmProvider implements EffectAlgorithmProvider {
    public final EffectNetworker networker;

    public NetworkAlgorithmProvider(EffectNetworker networker) {
        this.networker = networker;
    }
}
