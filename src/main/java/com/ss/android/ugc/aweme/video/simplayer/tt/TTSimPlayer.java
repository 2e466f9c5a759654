/*
 * Concrete AbstractSimPlayer that supplies its collaborators: a SimPlayerAdapter over its inner
 * controller and shared state, a TTPlayerFactory, a ThumbnailInfoWrapper around thumbnail info
 * parsed from a media source, and a dash play model built from a play request. It reports that it
 * can play by id and by model, and that it is playable, with no conditions. Setting the volume
 * also runs a thumbnail download check built from the current video info, play info and source
 * wrapper.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.adapter.BitrateInfoExtractor;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerController;
import com.ss.android.ugc.aweme.video.VideoSource;
import com.ss.android.ugc.aweme.video.simplayer.AbstractSimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.SimConfig;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerAdapter;
import com.ss.android.ugc.aweme.video.simplayer.SourceWrapper;
import com.ss.android.ugc.aweme.video.simplayer.VideoPlayRequest;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;

public class TTSimPlayer extends AbstractSimPlayer {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean canPlayById() {
        return true;
    }

    @Override
    public boolean canPlayByModel() {
        return true;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public SimPlayerAdapter createDataSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41650);
        if (result.isSupported) {
            return (SimPlayerAdapter) result.result;
        }
        // Passes this player as the host, so the adapter's getPlayItem and getPreloadInfo read
        // this object's source and currentModel.
        return new SimPlayerAdapter(this.innerPlayer, this, this.sharedState);
    }

    @Override
    public VideoSource buildPlayerInfo(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (z ? 1 : 0))}, this, quickRedirect, false, 41648);
        if (result.isSupported) {
            return (VideoSource) result.result;
        }
        // A new factory is made on each call, and the flag is passed through unchanged.
        return new TTPlayerFactory(z);
    }

    @Override
    public SourceWrapper createSource(MediaSource mediaSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaSource}, this, quickRedirect, false, 41649);
        if (result.isSupported) {
            return (SourceWrapper) result.result;
        }
        // Thumbnail info is parsed from the media source and then wrapped.
        return new ThumbnailInfoWrapper(ThumbnailUtils2.parseThumbnailInfo(mediaSource));
    }

    @Override
    public com.ss.android.ugc.playerkit.model.MediaSource buildModel(VideoPlayRequest videoPlayRequest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoPlayRequest}, this, quickRedirect, false, 41652);
        if (result.isSupported) {
            return (com.ss.android.ugc.playerkit.model.MediaSource) result.result;
        }
        // The play model is built entirely by SimPlayerHelper from the request.
        return SimPlayerHelper.createDashPlayModel(videoPlayRequest);
    }

    @Override
    public void setVolume(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, quickRedirect, false, 41653).isSupported) {
            return;
        }
        // The base volume change runs before the thumbnail check; a patched setVolume skips both.
        super.setVolume(f);
        // The check receives the current video info, the play info extracted from playInfo, and
        // the thumbnail info taken from sourceWrapper.
        ThumbnailUtils2.downloadThumbnailIfMissing(this.stateHolder.getVideoInfo(), BitrateInfoExtractor.getPlayInfo(this.playInfo), ThumbnailInfoHelper.getThumbnailInfo(this.sourceWrapper));
    }

    public TTSimPlayer(PlayerController playerController, boolean z, SimConfig simConfig) {
        // All three arguments are forwarded unchanged to the base class.
        super(playerController, z, simConfig);
    }
}
