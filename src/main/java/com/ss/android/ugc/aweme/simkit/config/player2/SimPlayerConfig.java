/*
 * Provides the player configuration for one engine type, and the engine field drives both the
 * preload priority and one setting written into every media model. A play request picks between
 * two addresses of a media source: it prefers the bytevc1 address when canUseAddr accepts it and
 * otherwise uses the H264 address. Methods that call PatchProxy first let a hotfix patch supply
 * the result. The remaining methods return fixed defaults such as false, 0 or null, and the
 * reporting and init callbacks do nothing.
 */
package com.ss.android.ugc.aweme.simkit.config.player2;

import android.content.Context;
import android.util.SparseIntArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.StateChangeListener;
import com.ss.android.ugc.aweme.player.sdk.accelerate.PlayerSetting;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.simkit.config.player.PlayerType;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.playerkit.PlayerHelper;
import com.ss.android.ugc.playerkit.engine.config.PlayerLogger;
import com.ss.android.ugc.playerkit.engine.config.PlayerOptions;
import com.ss.android.ugc.playerkit.engine.config.PlayerTrackConfig;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaModel2.PlayerConfigEntry;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import org.json.JSONObject;

public class SimPlayerConfig implements ISimPlayerConfig {
    // Hook set by the hotfix framework to redirect patched methods.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the one-argument constructor and null with the no-argument one. A null engine
     * compares unequal to ExoPlayer in every check below.
     */
    public PlayerType engine;

    @Override
    public int getPreloadPriority() {
        // ExoPlayer gets priority 1, and any other engine, including null, gets 0.
        return (engine == PlayerType.ExoPlayer) ? 1 : 0;
    }

    /**
     * Leaves engine null, so the preload priority is 0 and media models get 1 under setting key
     * 15.
     */
    public SimPlayerConfig() {

    }


    public SimPlayerConfig(PlayerType videoEngine) {
        this.engine = videoEngine;
    }

    @Override
    public boolean isPreloadable(PlayItem playItem) {
        // Unlike the preload priority, this does not depend on the engine, and it returns false
        // for every item, including null.
        return false;
    }


    @Override
    public PlayerSetting createRenderer(boolean calledInAccelerationPlayer) {
        // The boolean reaches the proxy as byte 1 or 0. When no patch applies, each call returns a
        // new default PlayerSetting.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calledInAccelerationPlayer ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 38294);
        return result.isSupported ? (PlayerSetting) result.result : new PlayerSetting();
    }

    public boolean canUseAddr(MediaSource mediaSource, PlayerConfigEntry playerConfigEntry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaSource, playerConfigEntry}, this, changeQuickRedirect, false, 38295);
        // Both checks must pass: PlayerHelper must accept the bytevc1 play address as valid, and
        // it must report the config entry's codec as supported. mediaSource must be non-null here
        // because its getter is called directly; createPlayRequest checks for null before calling
        // this.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : PlayerHelper.isValidPlayAddr(mediaSource.getPlayAddrBytevc1()) && PlayerHelper.isSupportedCodec(playerConfigEntry);
    }

    @Override
    public PlayItem createPlayRequest(MediaSource mediaSource, PlayerConfigEntry playerConfigEntry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaSource, playerConfigEntry}, this, changeQuickRedirect, false, 38292);
        // A null media source yields null without calling canUseAddr. Otherwise the bytevc1
        // address is returned when canUseAddr is true, and the H264 address is returned when it is
        // false.
        return result.isSupported ? (PlayItem) result.result : mediaSource != null ? canUseAddr(mediaSource, playerConfigEntry) ? mediaSource.getPlayAddrBytevc1() : mediaSource.getPlayAddrH264() : null;
    }

    @Override
    public MediaModel2 createMediaSource(PlayerConfigEntry playerConfigEntry, boolean abr, boolean needValidate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{playerConfigEntry, abr ? (byte) 1 : (byte) 0, needValidate ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 38293);
        if (result.isSupported) {
            return (MediaModel2) result.result;
        }
        // The default path builds a new model on each call, with a settings map, the given config
        // entry and the context from AppContextHolder. The abr and needValidate flags are passed
        // only to the proxy, and this path does not read them.
        MediaModel2 mediaModel = MediaModel2.create();
        SparseIntArray builder = new SparseIntArray();
        // Key 15 gets 0 for ExoPlayer and 1 for every other engine, including a null engine. Key 3
        // is always set to 1000.
        builder.put(15, engine == PlayerType.ExoPlayer ? 0 : 1);
        builder.put(3, 1000);
        mediaModel.setSettings(builder);
        mediaModel.setConfigEntry(playerConfigEntry);
        mediaModel.setContext(AppContextHolder.getContext());
        return mediaModel;
    }

    @Override
    public PlayerOptions getEngineConfig() {
        // This method and the getters after it return null, so this config supplies no engine
        // options, default source, cache strategy, network provider or monitor.
        return null;
    }

    @Override
    public PlayerTrackConfig getDefaultSource() {
        return null;
    }

    @Override
    public boolean isLoopPlay() {
        return false;
    }

    @Override
    public int getMaxCacheCount() {
        // A cache count of 0, together with isLoopPlay, isEnabled and canPreload all returning
        // false, leaves these behaviours off in this config.
        return 0;
    }

    @Override
    public StateChangeListener getCacheStrategy() {
        return null;
    }

    @Override
    public ExtendedPlayListener getNetworkProvider() {
        return null;
    }

    @Override
    public PlayerLogger getMonitor() {
        return null;
    }

    /**
     * This callback, reportStatus, initWithConfig and reportPlayEvent have empty bodies, so the
     * values passed to them are dropped and the config does not change.
     */
    @Override
    public void reportPlayResult(String url, long duration, String reason, boolean isUpdate, boolean save) {

    }

    @Override
    public PlaySource createPlayer(String key, DubbingProvider dubbingProvider) {
        // No player is built here, and null is returned for every key.
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean canPreload(PlayItem playItem) {
        return false;
    }

    @Override
    public boolean isMuteOnStart() {
        return false;
    }

    @Override
    public void reportStatus(String key, String status, String reason, String extra) {

    }

    @Override
    public void initWithConfig(Context context, String name, JSONObject config) {

    }

    @Override
    public void reportPlayEvent(String url, long duration, String reason, boolean isUpdate, boolean save) {

    }
}
