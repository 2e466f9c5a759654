/*
 * Converts the player's PlayConfig into an engine IVideoModel and writes a bitrate choice back
 * into the config. buildVideoInfo either reuses the VideoModel carried by a provider or builds a
 * DirectVideoModel, adding one DirectVideoInfo per stream made by buildVideoUrlInfo from a
 * StreamOptions. applyBitrateSelection reads a string map keyed by names such as video_bitrarte,
 * switches config.selectedInfo to the StreamOptions whose bitrate matches, and copies speed,
 * reason, extra info and a computed ratio into it. Every static method first defers to PatchProxy
 * and returns its result when isSupported.
 */
package com.ss.android.ugc.aweme.player.sdk.adapter;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.model.NativeBitrateSelectConfig;
import com.ss.engine.model.DirectVideoInfo;
import com.ss.engine.model.DirectVideoModel;
import com.ss.engine.model.IVideoModel;

import java.util.Iterator;
import java.util.Map;

public class BitrateConverter {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Returns null for a null StreamOptions or one with no URLs; only the first URL decides the
     * format.
     */
    public static DirectVideoInfo buildVideoUrlInfo(StreamOptions streamOptions) {
        char formatType;
        StreamOptions streamOptions2 = streamOptions;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{streamOptions2}, null, quickRedirect, true, 35427);
        if (result.isSupported) {
            return (DirectVideoInfo) result.result;
        } else if (streamOptions2 == null) {
            return null;
        } else {
            String str = "";
            // The format comes from the first URL's suffix: "a.mp3" gives "mp3", while "a.mp4",
            // "a.m3u8" or any other ending gives "mp4", and a missing or null first URL gives "".
            if (streamOptions2.urlList == null || streamOptions2.urlList.size() <= 0 || streamOptions2.urlList.get(0) == null) {
                formatType = 0;
            } else if (!((String) streamOptions2.urlList.get(0)).endsWith("mp4") && ((String) streamOptions2.urlList.get(0)).endsWith("mp3")) {
                formatType = 2;
            } else {
                formatType = 1;
            }
            String format = "";
            switch (formatType) {
                case 0:
                    format = "";
                    break;
                case 1:
                    format = "mp4";
                    break;
                case 2:
                    format = "mp3";
                    break;
            }
            // A list whose first entry is null still passes this check and builds an info with an
            // empty format.
            if (streamOptions2.urlList != null && streamOptions2.urlList.size() > 0) {
                // Media type 0 and quality "normal" are fixed. codecType 1 maps to "h265" and any
                // other value to "h264". The resolution goes through SessionLogger.toResolution.
                DirectVideoInfo.Builder builder = new DirectVideoInfo.Builder().setMediaType(0).setFileId(streamOptions2.fileId).setQuality("normal").setDefinition(String.valueOf(streamOptions2.definition)).setFormat(format).setWidth(streamOptions2.width).setHeight(streamOptions2.height).setResolution(SessionLogger.INSTANCE.toResolution(streamOptions2.resolution)).setBitrate((long) streamOptions2.bitrate).setCodec(streamOptions2.codecType == 1 ? "h265" : "h264").setSize((long) streamOptions2.size).setDuration(streamOptions2.duration).setEncryptKey(streamOptions2.encryptKey);
                // A null fileHash is sent as the empty string rather than null.
                if (streamOptions2.fileHash != null) {
                    str = streamOptions2.fileHash;
                }
                return builder.setFileHash(str).setPlayAuth(streamOptions2.playAuth).setUrls(streamOptions2.urlList).build();
            }
            return null;
        }
    }

    /**
     * Returns null for a null config; otherwise the model comes from exactly one of the two paths
     * below.
     */
    public static IVideoModel buildVideoInfo(PlayConfig playConfig) {
        PlayConfig config = playConfig;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, null, quickRedirect, true, 35424);
        if (result.isSupported) {
            return (IVideoModel) result.result;
        } else if (config == null) {
            return null;
        } else {
            // Read before the provider check, but only used on the DirectVideoModel path.
            NativeBitrateSelectConfig nativeBitrateSelectConfig = ExperimentHelper.INSTANCE.getNativeBitrateSelectConfig();
            // A provider short-circuits the rest: its extra object is returned as the model, and
            // the config's ids, duration and streams are ignored. The result is null when the
            // provider has no extra.
            if (config.provider != null) {
                return BitrateInfoExtractor.getPlayInfo(config.provider);
            }
            DirectVideoModel.Builder builder = new DirectVideoModel.Builder();
            // When the experiment config is absent or enableVidFix is off, the plain videoId is
            // used; otherwise config.key becomes the video id.
            if (nativeBitrateSelectConfig == null || !nativeBitrateSelectConfig.enableVidFix) {
                builder.setVideoId(config.videoId);
            } else {
                builder.setVideoId(config.key);
            }
            // The value is cut to int and then integer-divided by 1000, so 15999.7 becomes 15 and
            // anything under 1000 gives 0.
            builder.setDuration((long) (((int) config.volume) / 1000));
            // The retry count is copied only under the experiment; otherwise the builder keeps its
            // default.
            if (ExperimentHelper.INSTANCE.isRetryCountEnabled()) {
                builder.setRetryCount(config.retryCount);
            }
            // bgmInfos takes precedence: when it has entries, selectedInfo is not added on its
            // own, so it appears only if it is one of those entries.
            if (config.bgmInfos == null || config.bgmInfos.size() == 0) {
                if (config.selectedInfo != null) {
                    DirectVideoInfo selectedUrlInfo = buildVideoUrlInfo(config.selectedInfo);
                    if (selectedUrlInfo != null) {
                        builder.addVideoInfo(selectedUrlInfo);
                    }
                }
            } else {
                for (StreamOptions streamInfo : config.bgmInfos) {
                    // Streams without URLs yield null and are skipped, so the model can hold fewer
                    // infos than bgmInfos has entries, or none at all.
                    DirectVideoInfo urlInfo = buildVideoUrlInfo(streamInfo);
                    if (urlInfo != null) {
                        builder.addVideoInfo(urlInfo);
                    }
                }
            }
            return builder.build();
        }
    }

    /**
     * Returns str2 when the map is null, lacks the key, or holds a non-String (including null)
     * under it; for example, {"k": 5} with key "k" yields the default.
     */
    public static String getStringOrDefault(Map<String, Object> map, String str, String str2) {
        Object obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, str, str2}, null, quickRedirect, true, 35425);
        if (result.isSupported) {
            return (String) result.result;
        } else if (map == null || !map.containsKey(str) || !((obj = map.get(str)) instanceof String)) {
            return str2;
        } else {
            return (String) obj;
        }
    }

    /**
     * Mutates and returns the same playConfig, and may add a key to the caller's map; a null
     * config or map returns the config untouched. It expects config.selectedInfo to be non-null
     * and to have at least one URL whenever its urlKey is empty.
     */
    public static PlayConfig applyBitrateSelection(IVideoModel videoModel, Map<String, String> map, PlayConfig playConfig) {
        Map<String, String> map2 = map;
        PlayConfig playConfig2 = playConfig;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoModel, map2, playConfig2}, null, quickRedirect, true, 35426);
        if (result.isSupported) {
            return (PlayConfig) result.result;
        } else if (playConfig2 == null || map2 == null) {
            return playConfig2;
        } else {
            int i = 0;
            // Falls back to the audio bitrate when no video bitrate is reported.
            try {
                // Both keys must parse: a missing or non-numeric value for either makes
                // Integer.valueOf throw, and the catch sets the bitrate to 0. So "0" and "128000"
                // give 128000, but "500000" with no audio entry gives 0.
                i = Integer.valueOf((String) map2.get("video_bitrarte")).intValue();
                int intValue = Integer.valueOf((String) map2.get("audio_bitrarte")).intValue();
                if (i == 0) {
                    i = intValue;
                }
            } catch (Throwable ignored) {
                i = 0;
            }
            // Stream matching is skipped for looping configs, and selectedInfo stays as it was.
            if (!playConfig2.looping && playConfig2.bgmInfos != null) {
                Iterator iterator = playConfig2.bgmInfos.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    StreamOptions streamOptions = (StreamOptions) iterator.next();
                    // The first stream whose bitrate equals the parsed value replaces
                    // selectedInfo; later streams with the same bitrate are ignored.
                    if (streamOptions.bitrate == i) {
                        String str = playConfig2.selectedInfo.urlKey;
                        playConfig2.selectedInfo = streamOptions;
                        // The previous urlKey survives the swap only when it is non-empty and
                        // starts with neither "http" nor "mdl:". Otherwise the new stream's first
                        // URL becomes the key, and a new stream with no URLs keeps its own urlKey.
                        if (!TextUtils.isEmpty(str) && !str.startsWith("http") && !str.startsWith("mdl:")) {
                            playConfig2.selectedInfo.urlKey = str;
                        } else if (playConfig2.selectedInfo.urlList != null && playConfig2.selectedInfo.urlList.size() > 0) {
                            playConfig2.selectedInfo.urlKey = (String) playConfig2.selectedInfo.urlList.get(0);
                        }
                        break;
                    }
                }
                // When no stream matched, the current selection's bitrate is recorded in the
                // caller's map under video_bitrarte_user_selected, before the bitrate field is
                // overwritten at the end.
                if (playConfig2.selectedInfo.bitrate != i) {
                    map2.put("video_bitrarte_user_selected", String.valueOf(playConfig2.selectedInfo.bitrate));
                }
            }
            // Runs for every config, looping or not, so an empty key always falls back to the
            // first URL.
            if (TextUtils.isEmpty(playConfig2.selectedInfo.urlKey)) {
                playConfig2.selectedInfo.urlKey = (String) playConfig2.selectedInfo.urlList.get(0);
            }
            // A speed that does not parse as a float leaves scale unchanged.
            String str2 = (String) map2.get("speed");
            if (!TextUtils.isEmpty(str2)) {
                try {
                    playConfig2.selectedInfo.scale = Float.parseFloat(str2);
                } catch (Throwable ignored) {
                }
            }
            double d = 0.0d;
            // Both fields take the map values as they are, so absent keys set them to null.
            playConfig2.selectedInfo.protocol = (String) map2.get("select_reason");
            playConfig2.selectedInfo.playUrl = (String) map2.get("extra_info");
            // The video value wins when it is positive, otherwise the audio value is used. If
            // either key is missing or non-numeric, the ratio stays 0. For example, "0.0" and
            // "1.5" give 1.5.
            try {
                double doubleValue = Double.valueOf((String) map2.get("video_calc_bitrarte")).doubleValue();
                double doubleValue2 = Double.valueOf((String) map2.get("audio_calc_bitrarte")).doubleValue();
                d = doubleValue > 0.0d ? doubleValue : doubleValue2;
            } catch (Throwable ignored) {
            }
            playConfig2.selectedInfo.ratio = d;
            // The parsed bitrate is written even when no stream matched, so a failed parse leaves
            // selectedInfo.bitrate at 0.
            playConfig2.selectedInfo.bitrate = i;
            return playConfig2;
        }
    }
}
