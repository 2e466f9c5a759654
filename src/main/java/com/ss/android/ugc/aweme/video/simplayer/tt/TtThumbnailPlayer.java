/*
 * Thumbnail player adapter that feeds ThumbnailUtils2 from its session: the current video info,
 * the session host's play info and the source wrapper's DownloadStatus. createTask returns a
 * deferred tile lookup for a playback percent, and release requests the thumbnail file when it is
 * not yet cached.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.adapter.BitrateInfoExtractor;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerController;
import com.ss.android.ugc.aweme.video.simplayer.AbstractSimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.SharedState;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerAdapter;
import com.ss.android.ugc.aweme.video.simplayer.thumbnail.ThumbnailResult;

import java.util.concurrent.Callable;

public class TtThumbnailPlayer extends SimPlayerAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public Callable<ThumbnailResult> createTask(float percent) {
        Object[] args = {new Float(percent)};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, false, 41679);
        if (proxy.isSupported) {
            return (Callable) proxy.result;
        }
        // Supplies ThumbnailUtils2 with the current video info, the play info decoded from the
        // session host, and the wrapper's DownloadStatus, in that precedence order.
        return ThumbnailUtils2.createThumbnailCallable(percent, getVideoInfo(), BitrateInfoExtractor.getPlayInfo(this.sessionHost.playInfo), ThumbnailInfoHelper.getThumbnailInfo(this.sessionHost.sourceWrapper));
    }

    public void release() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41681).isSupported) {
            // Releasing only triggers the cached-file check and request for the thumbnail; no
            // decoding happens here.
            ThumbnailUtils2.downloadThumbnailIfMissing(getVideoInfo(), BitrateInfoExtractor.getPlayInfo(this.sessionHost.playInfo), ThumbnailInfoHelper.getThumbnailInfo(this.sessionHost.sourceWrapper));
        }
    }

    public TtThumbnailPlayer(PlayerController playerController, AbstractSimPlayer abstractSimPlayer, SharedState sharedState) {
        super(playerController, abstractSimPlayer, sharedState);
    }
}
