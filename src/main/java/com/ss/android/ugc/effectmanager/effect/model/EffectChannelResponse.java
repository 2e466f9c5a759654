package com.ss.android.ugc.effectmanager.effect.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The effect manager's view of one panel's effects: it keeps the platform response it was made
 * from, or none.
 */
public class EffectChannelResponse {
    public final transient com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse;

    public EffectChannelResponse(com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse) {
        this.kChannelResponse = kChannelResponse;
    }

    public EffectChannelResponse(com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of the mask is set, there is no platform response.
        this((mask & 1) != 0 ? null : kChannelResponse);
    }

    public EffectChannelResponse() {
        this(null, 1, null);
    }

    public com.ss.ugc.effectplatform.model.EffectChannelResponse getKChannelResponse() {
        return this.kChannelResponse;
    }
}
