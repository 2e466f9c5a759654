/*
 * Holds the player options that SimKitConfigBuilder reads when it creates media sources and player
 * settings. These are an optional media model, a preload filter, a gain, a buffer length, bitrate
 * bounds, a key list and a shared PlayerSetting. build() registers this object on the parent
 * through setPlayerOptions and returns the parent.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.PlayerSetting;
import com.ss.android.ugc.playerkit.model.MediaModel2;

import java.util.List;

public class PlayerOptionsBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MediaModel2 model;
    /**
     * The parent's getSpeedRatio returns this value unchanged; with the default it returns -12.0.
     */
    public float gain = -12f;
    public int bufferMs = 200;
    /**
     * This one instance is handed out by every createRenderer call, so a change made to it is seen
     * by all callers.
     */
    public PlayerSetting cacheSetting = new PlayerSetting();
    public PlayerFilter filter;
    public List<String> keys;
    /**
     * Both bounds default to 0 and are written unchanged into the media settings under keys 16 and
     * 17.
     */
    public int minBitrate = 0;
    public int maxBitrate = 0;
    public SimKitConfigBuilder config;

    public PlayerOptionsBuilder(SimKitConfigBuilder parent) {
        config = parent;
    }

    public PlayerOptionsBuilder setModel(MediaModel2 model) {
        this.model = model;
        return this;
    }

    public PlayerOptionsBuilder setFilter(PlayerFilter filter) {
        this.filter = filter;
        return this;
    }

    public SimKitConfigBuilder build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38239);
        if (result.isSupported) {
            return (SimKitConfigBuilder) result.result;
        }
        config.setPlayerOptions(this);
        return config;
    }
}
