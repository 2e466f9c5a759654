/*
 * Converts a play item from the public API into the internal player config and its media source.
 * buildPlayerModel gets a MediaSource from buildVideoInfo and then copies the item's cover options
 * into a config builder. buildVideoInfo turns each backup source into a bit-rate entry via
 * buildBitRate and picks two play addresses via buildPlayAddr, keyed by a source bitrate value of
 * 0 or 1. removeBytevc1Formats later strips ByteVC1 entries from a built config in place. Every
 * public method first offers the call to PatchProxy.proxy and returns that result unchanged when
 * isSupported is true; otherwise the local body runs.
 */
package com.ss.android.ugc.aweme.simkit.impl;

import android.view.Surface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IVideoSourceInfo;
import com.ss.android.ugc.aweme.simkit.api.SimPlayerOptions;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.ArrayList;
import java.util.List;

public class SimModelConverter {
    /**
     * Shared by every PatchProxy.proxy call here; each call passes it with a static flag of true
     * and an integer of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PlayerConfig buildVideoModel(IPlayItem iPlayItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iPlayItem}, null, changeQuickRedirect, true, 38324);
        if (proxyResult.isSupported) {
            return (PlayerConfig) proxyResult.result;
        }
        // Passes no surface, so the config's surface can come only from the item's cover options.
        return buildPlayerModel(iPlayItem, null);
    }

    //将CoverInfo中分辨率配置转换为内部使用的类型
    public static PlayerConfig.IntPair buildResolution(SimPlayerOptions simPlayerOptions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{simPlayerOptions}, null, changeQuickRedirect, true, 38327);
        if (proxyResult.isSupported) {
            return (PlayerConfig.IntPair) proxyResult.result;
        }
        // With no resolution in the options, no range is produced, and buildPlayerModel then hands
        // null to setRange.
        if (simPlayerOptions.resolution == null) {
            return null;
        }
        // The first value becomes the width and the second the height, so a pair (720, 1280)
        // yields IntPair(720, 1280).
        int width = simPlayerOptions.resolution.first;
        int height = simPlayerOptions.resolution.second;
        return new PlayerConfig.IntPair(width, height);
    }

    /**
     * 从videoModel中剔除Bytevc1格式
     */
    public static PlayerConfig removeBytevc1Formats(PlayerConfig configModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configModel}, null, changeQuickRedirect, true, 38323);
        if (proxyResult.isSupported) {
            return (PlayerConfig) proxyResult.result;
        }
        // A missing config or source gives null rather than an empty config, so callers must
        // handle null.
        if (configModel == null || configModel.source == null) return null;

        MediaSource videoModel = configModel.source;
        // Edits the caller's config in place, dropping the ByteVC1 play address before the
        // bit-rate list is filtered.
        videoModel.setPlayAddrBytevc1(null);
        List<BitRateModel> bitRate = videoModel.getBitRate();
        List<BitRateModel> newBitrate = new ArrayList<>();
        // A null bit-rate list leaves newBitrate empty, so the source always ends up with a
        // non-null list, which the size check below relies on.
        if (bitRate!=null){
            for (BitRateModel model : bitRate) {
                // Keeps only entries whose flag is exactly 0, so any other value is removed; flags
                // [0, 1, 0] keep the first and third entries.
                if (model.isBytevc1() == 0) {
                    newBitrate.add(model);
                }
            }
        }
        videoModel.setBitRate(newBitrate);
        // If the h264 address's hit bitrate is itself a ByteVC1 entry, it is cleared on the
        // address, and the session manager is told to remove the entry for that address's source
        // id.
        if (videoModel.getPlayAddrH264() != null && videoModel.getPlayAddrH264().getHitBitrate() != null && videoModel.getPlayAddrH264().getHitBitrate().isBytevc1() == 1) {
            videoModel.getPlayAddrH264().setHitBitrate(null);
            SessionManager.getInstance().removeHitBitrate(videoModel.getPlayAddrH264().getSourceId());
        }
        // With neither an h264 address nor any remaining bit rate, nothing is left to play, so
        // null is returned.
        if (videoModel.getPlayAddrH264() == null && videoModel.getBitRate().size() == 0) {
            return null;
        }
        // Assigns back the same object that was already edited, so the returned config is the
        // argument itself.
        configModel.source = videoModel;
        return configModel;
    }

    public static MediaSource buildVideoInfo(IPlayItem iPlayItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iPlayItem}, null, changeQuickRedirect, true, 38326);
        if (proxyResult.isSupported) {
            return (MediaSource) proxyResult.result;
        }
        // A null item yields a null source, which buildPlayerModel passes on to setSource.
        if (iPlayItem == null) return null;
        MediaSource mediaSource = new MediaSource();
        // The author id is stored as the ratio, the same way buildPlayAddr does it for each
        // address.
        mediaSource.setRatio(iPlayItem.getAuthorId());
        List<BitRateModel> bitRates = new ArrayList<>();
        // Bit rates come only from backup sources. Without backup sources, setBitRate is never
        // called and bitRates stays empty, so it is not attached to either play address below.
        if (iPlayItem.getBackupSources() != null) {
            for (IVideoSourceInfo source : iPlayItem.getBackupSources()) {
                bitRates.add(buildBitRate(iPlayItem, source));
            }
            mediaSource.setBitRate(bitRates);
        }
        IVideoSourceInfo h264Source = null;
        IVideoSourceInfo h265Source = null;
        // A bitrate value of 0 selects the h264 source and 1 selects the ByteVC1 source. Other
        // values are ignored, and when several sources match, the last one wins.
        for (IVideoSourceInfo source : iPlayItem.getSources()) {
            if (source.getBitrate() == 0) {
                h264Source = source;
            } else if (source.getBitrate() == 1) {
                h265Source = source;
            }
        }
        PlayItem playAddrH264 = buildPlayAddr(iPlayItem, h264Source);
        // Only the h264 address becomes the default play address; the ByteVC1 address is stored
        // only in its own field.
        if (playAddrH264 != null) {
            mediaSource.setPlayAddr(playAddrH264);
            mediaSource.setPlayAddrH264(playAddrH264);
            playAddrH264.setSourceId(iPlayItem.getItemId());
            // The backup bit-rate list is attached to the address only when it has at least one
            // entry; the ByteVC1 branch below follows the same rule.
            if (bitRates.size() > 0) {
                playAddrH264.setBitRate(bitRates);
            }
        }
        PlayItem playAddrByteVC1 = buildPlayAddr(iPlayItem, h265Source);
        if (playAddrByteVC1 != null) {
            mediaSource.setPlayAddrBytevc1(playAddrByteVC1);
            if (bitRates.size() > 0) {
                playAddrByteVC1.setBitRate(bitRates);
            }
        }
        // The play info's track id, entries and meta fill the model string, thumbs and DRM token
        // fields; without play info, these stay unset.
        if (iPlayItem.getPlayInfo() != null) {
            mediaSource.setVideoModelStr(iPlayItem.getPlayInfo().getTrackId());
            mediaSource.setVideoThumbs(iPlayItem.getPlayInfo().getTrackEntries());
            mediaSource.setDrmTokenAuth(iPlayItem.getPlayInfo().getTrackMeta());
        }
        mediaSource.setSourceId(iPlayItem.getItemId());
        // cdnUrlExpired takes the item's start position, the same value buildPlayAddr gives each
        // address.
        mediaSource.cdnUrlExpired = iPlayItem.getStartPosition();
        return mediaSource;
    }

    public static BitRateModel buildBitRate(IPlayItem iPlayItem, IVideoSourceInfo source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iPlayItem, source}, null, changeQuickRedirect, true, 38321);
        if (proxyResult.isSupported) {
            return (BitRateModel) proxyResult.result;
        }
        if (source == null) return null;
        BitRateModel bitRate = new BitRateModel();
        // Fields are mapped as they stand: codec to bit rate, format to gear name, height to
        // quality type.
        bitRate.setBitRate(source.getCodec());
        bitRate.setGearName(source.getFormat());
        bitRate.setQualityType(source.getHeight());
        bitRate.setPlayAddr(buildPlayAddr(iPlayItem, source));
        // Only a source bitrate of exactly 1 marks the entry as ByteVC1; 0, 2 or any other value
        // gives 0, which removeBytevc1Formats keeps.
        bitRate.setBytevc1(source.getBitrate() == 1 ? 1 : 0);
        return bitRate;
    }

    public static PlayerConfig buildPlayerModel(IPlayItem iPlayItem, android.view.Surface surface) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iPlayItem, surface}, null, changeQuickRedirect, true, 38328);
        if (proxyResult.isSupported) {
            return (PlayerConfig) proxyResult.result;
        }
        // Cover options may be null, and then the config carries only the source plus the surface
        // if one is given.
        SimPlayerOptions simPlayerOptions = iPlayItem.getCoverInfo();
        MediaSource videoModel = buildVideoInfo(iPlayItem);
        PlayerConfig.PlayerConfigBuilder playerModelBuilder
                = new PlayerConfig.PlayerConfigBuilder().setSource(videoModel);
        if (simPlayerOptions != null) {
            // Each option is copied field by field, except that setMuted is called twice, first
            // with muted and then with silent, and the resolution goes through buildResolution.
            playerModelBuilder.setSurfaces(simPlayerOptions.surfaces)
                    .setPlayUrl(simPlayerOptions.playUrl)
                    .setAutoStart(simPlayerOptions.autoStart)
                    .setHoldFrame(simPlayerOptions.holdFrame)
                    .setShowCover(simPlayerOptions.showCover)
                    .setReady(simPlayerOptions.ready)
                    .setPlayMode(simPlayerOptions.playMode)
                    .setLowLatency(simPlayerOptions.lowLatency)
                    .setPreload(simPlayerOptions.preload)
                    .setMuted(simPlayerOptions.muted)
                    .setRenderOnStart(simPlayerOptions.renderOnStart)
                    .setHardwareDecode(simPlayerOptions.hardwareDecode)
                    .setFullScreen(simPlayerOptions.fullScreen).setPrepareOnCreate(simPlayerOptions.prepareOnCreate)
                    .setReuseSurface(simPlayerOptions.reuseSurface)
                    .setMirror(simPlayerOptions.mirror).setEnableReuse(simPlayerOptions.enableReuse)
                    .setLogEnabled(simPlayerOptions.logEnabled)
                    .setSmoothSeek(simPlayerOptions.smoothSeek).setReleased(simPlayerOptions.released)
                    .setSpeed(simPlayerOptions.speed)
                    .setRange(buildResolution(simPlayerOptions)).setHasCover(simPlayerOptions.hasCover)
                    .setSoundEnabled(simPlayerOptions.soundEnabled).setBufferSize(simPlayerOptions.bufferSize)
                    .setLooping(simPlayerOptions.looping).setUseHevc(simPlayerOptions.useHevc)
                    .setPreRenderListener(simPlayerOptions.preRenderListener).setSurface(simPlayerOptions.surface)
                    .setTransparent(simPlayerOptions.transparent).setCacheKey(simPlayerOptions.cacheKey)
                    .setSeekPosition(simPlayerOptions.seekPosition).setMaxCacheSize(simPlayerOptions.maxCacheSize)
                    .setLoader(simPlayerOptions.loader).setBackupUrl(simPlayerOptions.backupUrl)
                    .setMuted(simPlayerOptions.silent)
                    .setKeepAlive(simPlayerOptions.keepAlive);
        }
        // Runs after the options chain, so an explicit surface is applied last, after any surface
        // taken from the options.
        if (surface != null) {
            playerModelBuilder.setSurface(surface);
        }
        return playerModelBuilder.config;
    }

    public static PlayItem buildPlayAddr(IPlayItem iPlayItem, IVideoSourceInfo source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iPlayItem, source}, null, changeQuickRedirect, true, 38322);
        if (proxyResult.isSupported) {
            return (PlayItem) proxyResult.result;
        }
        // With no source there is no address, which leaves an absent codec's play address unset in
        // buildVideoInfo.
        if (source == null) return null;
        PlayItem videoPlayAddr = new PlayItem();
        videoPlayAddr.setRatio(iPlayItem.getAuthorId());
        videoPlayAddr.setUri(source.getVideoId());
        videoPlayAddr.setUrlKey(source.getUrl());
        videoPlayAddr.setSourceId(iPlayItem.getItemId());
        videoPlayAddr.setUrlList(source.getUrlList());
        videoPlayAddr.setSize(source.getSize());
        videoPlayAddr.setDuration(iPlayItem.getDuration());
        // The session's hit bitrate for the item id is looked up only when the source has a URL;
        // otherwise the address gets none.
        if(source.getUrl()!=null){
            //更新HitBitRate
            videoPlayAddr.setHitBitrate(SessionManager.getInstance().getHitBitrate(iPlayItem.getItemId()));
        }
        videoPlayAddr.setSize(source.getSize());
        // Expiry and aspect ratio come from the item rather than the source, so every address
        // built for one item shares them.
        videoPlayAddr.setCdnUrlExpired(iPlayItem.getStartPosition());
        videoPlayAddr.setAspectRatio(iPlayItem.getAspectRatio());
        return videoPlayAddr;
    }
}
