/*
 * Converts between the item model (PlayItem, BitRateModel) and the player SDK model (PlayConfig,
 * StreamOptions). toPlayerVideo copies item fields into a PlayConfig, builds its selected stream
 * from the item itself and builds one StreamOptions per bitrate through toUrlModel. It also stores
 * the item in the config's tag, which is the only way toSimVideoInfo gets it back. filterEmptyUrls
 * cleans every copied URL list, and getHitQuality reads the chosen quality from the item's hit
 * bitrate.
 */
package com.ss.android.ugc.playerkit.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.model.UrlModel2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlayerModelConverter {

    public static ChangeQuickRedirect quickRedirect;

    public static com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions toUrlModel(BitRateModel br) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{br}, null, quickRedirect, true, 45513);
        if (r.isSupported) {
            return (com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions) r.result;
        }
        // A null bitrate gives null, which toPlayerVideo skips.
        if (br == null) {
            return null;
        }
        com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions urlModel = new com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions();
        urlModel.width = br.getBitRate();
        urlModel.codec = br.getGearName();
        urlModel.frameRate = br.getQualityType();
        urlModel.sampleRate = br.isBytevc1();
        urlModel.format = br.getUrlKey();
        urlModel.tags = filterEmptyUrls(br.urlList());
        urlModel.cdnHost = br.getChecksum();
        urlModel.priority = br.getSize();
        urlModel.sizeBytes = br.getFps();

        // Without a play address, the language, channels, retryLimit and token fields keep their
        // default values.
        UrlModel2 playAddr = br.getPlayAddr();
        if (playAddr != null) {
            urlModel.language = playAddr.getUri();
            urlModel.channels = playAddr.getWidth();
            urlModel.retryLimit = playAddr.getHeight();
            urlModel.token = playAddr.getaK();
        }
        return urlModel;
    }

    public static List<String> filterEmptyUrls(List<String> list) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{list}, null, quickRedirect, true, 45509);
        if (r.isSupported) {
            return (List<String>) r.result;
        }

        // Returns a fresh list rather than the argument or null; for example ["a", "", null, "b"]
        // gives ["a", "b"], and null gives an empty list.
        if (list == null || list.size() == 0) {
            return new ArrayList<>(0);
        }
        List<String> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            if (!TextUtils.isEmpty(str)) {
                newList.add(str);
            }
        }
        return newList;
    }

    /**
     * 从player的model转化为sim的model
     */
    public static PlayItem toSimVideoInfo(com.ss.android.ugc.aweme.player.sdk.model.PlayConfig playerVideo, int qualityType) {
        // Nothing is converted here: the item comes back only if the config's tag holds a
        // PlayItem, as configs from toPlayerVideo do; otherwise the result is null.
        if (playerVideo == null) {
            return null;
        }
        if (playerVideo.tag instanceof PlayItem) {
            return (PlayItem) playerVideo.tag;
        }
        return null;
    }


    /**
     * 从sim转化为player的model
     */
    public static com.ss.android.ugc.aweme.player.sdk.model.PlayConfig toPlayerVideo(PlayItem simVideo, DubbingProvider videoDubbingProvider,
                                                                                     int qualityType, Callable<Integer> lengthGetter) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{simVideo, videoDubbingProvider, qualityType, lengthGetter},
                null, quickRedirect, true, 45508);
        if (r.isSupported) {
            return (com.ss.android.ugc.aweme.player.sdk.model.PlayConfig) r.result;
        }

        if (simVideo == null) {
            return null;
        }
        com.ss.android.ugc.aweme.player.sdk.model.PlayConfig video = new com.ss.android.ugc.aweme.player.sdk.model.PlayConfig();
        // looping, and every hdr flag set below, mirror whether a dubbing provider was passed
        // rather than any item field.
        video.looping = (videoDubbingProvider != null);
        video.videoId = simVideo.getSourceId();
        video.path = simVideo.getUri();
        video.key = simVideo.getOriginUri();
        video.uri = simVideo.getaK();
        video.volume = simVideo.getDuration();
        video.speed = simVideo.getAspectRatio();
        video.startTime = simVideo.getCdnUrlExpired();
        video.endTime = simVideo.getCreateTime();
        video.retryCount = simVideo.getScCategory();
        // lengthGetter is stored for later use and is not called here.
        video.lengthGetter = lengthGetter;
        video.selectedInfo = new com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions();
        video.selectedInfo.format = simVideo.getUrlKey();
        video.selectedInfo.tags = filterEmptyUrls(simVideo.getUrlList());
        video.selectedInfo.cdnHost = simVideo.getFileCheckSum();
        // The selected stream gets width -1, while bitrate streams take their width from
        // toUrlModel.
        video.selectedInfo.width = -1;
        video.selectedInfo.checksum = simVideo.getRatio();
        video.selectedInfo.definition = simVideo.getSourceId();
        video.selectedInfo.durationMs = simVideo.getCdnUrlExpired();
        video.selectedInfo.hdr = (videoDubbingProvider != null);
        List<BitRateModel> bitRates = simVideo.getBitRate();
        List<com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions> info = new ArrayList<>();
        if (bitRates != null && bitRates.size() > 0) {
            for (BitRateModel br : bitRates) {
                com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions u = toUrlModel(br);
                if (u == null) {
                    continue;
                }
                // Each bitrate stream gets the same checksum, definition, durationMs and hdr
                // values as the selected stream.
                u.checksum = simVideo.getRatio();
                u.definition = simVideo.getSourceId();
                u.durationMs = simVideo.getCdnUrlExpired();
                u.hdr = (videoDubbingProvider != null);
                info.add(u);
            }
        }
        // Both fields point to the same list instance, so a change made through one is seen
        // through the other; with no bitrates the list is empty, not null.
        video.bgmInfos = info;
        video.dubbedInfos = info;

        video.provider = videoDubbingProvider;
        // Keeping the item in tag is what lets toSimVideoInfo recover it.
        video.tag = simVideo;
        return video;
    }

    public static int getHitQuality(PlayItem simVideo) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{simVideo},
                null, quickRedirect, true, 45511);
        if (r.isSupported) {
            return (int) r.result;
        }

        // -1 covers a null item, a missing hit bitrate and a null quality type.
        if (simVideo == null) {
            return -1;
        }
        BitRateHit bitRateHit = simVideo.getHitBitrate();
        if (bitRateHit != null) {
            Integer qualityType = bitRateHit.getQualityType();
            if (qualityType != null) {
                return qualityType;
            }
        }
        return -1;
    }

}
