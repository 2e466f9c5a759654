/*
 * Wraps an engine VideoModel so it can serve as a DubbingProvider. The model is returned as the
 * extra object, its videoRef name as the name, and each stream's resolution and an integer field
 * as a PlaySource pair. attach converts a requested PlaySource into a Resolution, lets
 * SdkPlayer.adjustWithStrategy choose against the held model, and converts the answer back.
 * Conversions in both directions go through SessionLogger.INSTANCE, and all methods but getExtra
 * defer to PatchProxy first.
 */
package com.ss.android.ugc.aweme.player.sdk.adapter;

import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.engine.SdkPlayer;
import com.ss.engine.model.VideoInfo;
import com.ss.engine.model.VideoModel;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerBitrateInfo implements DubbingProvider {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The model given to the constructor. It may be null: getName and getSources check for that,
     * while attach passes it to the engine as it is.
     */
    public VideoModel playInfo;

    @Override
    public Object getExtra() {
        // Returned without a patch check; BitrateInfoExtractor.getPlayInfo casts this back to
        // VideoModel.
        return this.playInfo;
    }

    @Override
    public String getName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35429);
        if (result.isSupported) {
            return (String) result.result;
        } else if (this.playInfo == null || this.playInfo.videoRef == null) {
            return null;
        } else {
            return this.playInfo.videoRef.name;
        }
    }

    @Override
    public List<Pair<PlaySource, Integer>> getSources() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35430);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The experiment flag selects which of two integer fields, 44 or 3, is read from every
        // stream.
        boolean useAlternateKey = ExperimentHelper.instance.useAlternateBitrateKey();
        ArrayList arrayList = new ArrayList();
        // Never returns null: a missing model or videoRef, or an empty info list, yields an empty
        // list.
        if (this.playInfo == null || this.playInfo.videoRef == null) {
            return arrayList;
        }
        List<VideoInfo> infoList = this.playInfo.videoRef.getVideoInfoList();
        if (infoList != null && infoList.size() > 0) {
            for (VideoInfo info : infoList) {
                // One pair per VideoInfo, in list order, with duplicates kept.
                int value = useAlternateKey ? info.getValueInt(44) : info.getValueInt(3);
                PlaySource source = SessionLogger.INSTANCE.toPlaySource(info.getResolution());
                arrayList.add(new Pair(source, Integer.valueOf(value)));
            }
        }
        return arrayList;
    }

    public PlayerBitrateInfo(VideoModel videoModel) {
        this.playInfo = videoModel;
    }

    @Override
    public PlaySource attach(PlaySource playSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{playSource}, this, quickRedirect, false, 35428);
        if (result.isSupported) {
            return (PlaySource) result.result;
        }
        // Round trip: the PlaySource goes to a Resolution via toResolution, the engine adjusts it
        // against the held model, and the result comes back via toPlaySource.
        return SessionLogger.INSTANCE.toPlaySource(SdkPlayer.adjustWithStrategy(this.playInfo, SessionLogger.INSTANCE.toResolution(playSource), 1, null));
    }
}
