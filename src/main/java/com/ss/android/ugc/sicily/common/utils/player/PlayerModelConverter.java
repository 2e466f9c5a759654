/*
 * Converts gateway structs for a video into player-kit models: a VideoStruct becomes a
 * MediaSource, and its url, bit-rate and token-auth parts become UrlModel2, BitRateModel,
 * PlayTokenAuthModel and PlayItem objects. convertVideo is the entry point. It calls convertUrl,
 * convertTokenAuth and convertVideoUrl, and it runs addPassRegion on the main play address before
 * converting it, which rewrites that struct's url list in place. Each converter stores the source
 * struct in the model's origin field, returns null for a null source struct, and turns missing
 * boxed numbers or flags into zero or false. Every public method first consults PatchProxy and
 * returns its result instead when the call is reported as supported.
 */
package com.ss.android.ugc.sicily.common.utils.player;

import com.bytedance.applog.a_2;
import com.bytedance.bdinstall.am;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayTokenAuthModel;
import com.ss.android.ugc.playerkit.simapicommon.model.UrlModel2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.UrlBuilder;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.BitRateStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PlayTokenAuthStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoCodec;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata
public final class PlayerModelConverter {
    /**
     * Passed with the arguments to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared instance through which other classes call these converters; convertVideo also uses it
     * for addPassRegion.
     */
    public static final PlayerModelConverter instance = new PlayerModelConverter();

    /**
     * Copies one bit-rate entry into a BitRateModel, converting its play addresses with
     * convertUrl. A null isBytevc1 becomes 0, and fps is only set when present, so it is left
     * unset otherwise.
     */
    public final BitRateModel convertBitRate(BitRateStruct bitRateStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitRateStruct}, this, patchRedirect, false, 49771);
        if (proxy.isSupported) {
            return (BitRateModel) proxy.result;
        } else if (bitRateStruct == null) {
            return null;
        } else {
            BitRateModel bitRateModel = new BitRateModel();
            bitRateModel.origin = bitRateStruct;
            bitRateModel.playAddrBytevc1 = convertUrl(bitRateStruct.getPlayAddr265());
            bitRateModel.playAddrBytevc1 = convertUrl(bitRateStruct.getPlayAddrBytevc1());
            bitRateModel.setPlayAddr(convertUrl(bitRateStruct.getPlayAddr()));
            bitRateModel.setBitRate(bitRateStruct.getBitRate());
            bitRateModel.setGearName(bitRateStruct.getGearName());
            Integer bytevc1 = bitRateStruct.isBytevc1();
            bitRateModel.setBytevc1(bytevc1 != null ? bytevc1.intValue() : 0);
            bitRateModel.setQualityType(bitRateStruct.getQualityType());
            Number fPS = bitRateStruct.getFPS();
            if (fPS != null) {
                bitRateModel.setFps(fPS.longValue());
            }
            return bitRateModel;
        }
    }

    // Tags every url with the routing parameters, unless the first one already carries them
    public final void addPassRegion(UrlStruct urlStruct) {
        if (!PatchProxy.proxy(new Object[]{urlStruct}, this, patchRedirect, false, 49772).isSupported && urlStruct != null) {
            List<String> urlList = urlStruct.getUrlList();
            // Null or empty url lists are left untouched.
            if (urlList != null && !urlList.isEmpty()) {
                // Only the first url is checked, case-sensitively, so a list whose first entry
                // already has pass-region is left as is even if later entries lack it.
                if (!StringsKt.contains((CharSequence) urlList.get(0), "pass-region", false)) {
                    // A fresh list is built and set back on the struct, so the struct itself
                    // changes in place and every caller holding it sees the tagged urls.
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (String url : urlList) {
                        UrlBuilder builder = new UrlBuilder(url);
                        builder.addParam("pass-region", "1");
                        builder.addParam("pass-route", "1");
                        // Each url gets pass-region=1 and pass-route=1 through UrlBuilder, and the
                        // built string is then passed to a_2.a with the app context; what is
                        // stored is that call's return value.
                        arrayList.add(a_2.a(AppInfo2.instance.getContext(), builder.build(), true, am.L0));
                    }
                    urlStruct.setUrlList(arrayList);
                }

            }
        }
    }

    /**
     * Copies auth, hosts, vid and token into a PlayTokenAuthModel and sets the host index to 0.
     */
    public final PlayTokenAuthModel convertTokenAuth(PlayTokenAuthStruct playTokenAuthStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playTokenAuthStruct}, this, patchRedirect, false, 49784);
        if (proxy.isSupported) {
            return (PlayTokenAuthModel) proxy.result;
        } else if (playTokenAuthStruct == null) {
            return null;
        } else {
            PlayTokenAuthModel tokenAuthModel = new PlayTokenAuthModel();
            tokenAuthModel.origin = playTokenAuthStruct;
            tokenAuthModel.setAuth(playTokenAuthStruct.getAuth());
            tokenAuthModel.setHostIndex(0);
            tokenAuthModel.setHosts(playTokenAuthStruct.getHosts());
            tokenAuthModel.setVid(playTokenAuthStruct.getVid());
            tokenAuthModel.setToken(playTokenAuthStruct.getToken());
            return tokenAuthModel;
        }
    }

    /**
     * Builds a UrlModel2 from a url struct, copying hash, uri, key, url list, access key and
     * checksum; a null height, width or data size becomes 0.
     */
    public final UrlModel2 convertUrl(UrlStruct urlStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlStruct}, this, patchRedirect, false, 49779);
        if (proxy.isSupported) {
            return (UrlModel2) proxy.result;
        } else if (urlStruct == null) {
            return null;
        } else {
            UrlModel2 urlModel2 = new UrlModel2();
            urlModel2.origin = urlStruct;
            urlModel2.setFileHash(urlStruct.getFileHash());
            Integer height = urlStruct.getHeight();
            urlModel2.setHeight(height != null ? height.intValue() : 0);
            Integer width = urlStruct.getWidth();
            urlModel2.setWidth(width != null ? width.intValue() : 0);
            Long dataSize = urlStruct.getDataSize();
            urlModel2.setSize(dataSize != null ? dataSize.longValue() : 0);
            urlModel2.setUri(urlStruct.getUri());
            urlModel2.setUrlKey(urlStruct.getUrlKey());
            urlModel2.setUrlList(urlStruct.getUrlList());
            urlModel2.setaK(urlStruct.getPlayerAccessKey());
            urlModel2.setFileCheckSum(urlStruct.getFileCs());
            return urlModel2;
        }
    }

    /**
     * Builds a MediaSource from a whole VideoStruct; str is the source id given to each PlayItem,
     * with null replaced by the empty string.
     */
    public final MediaSource convertVideo(VideoStruct videoStruct, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoStruct, str}, this, patchRedirect, false, 49775);
        if (proxy.isSupported) {
            return (MediaSource) proxy.result;
        } else if (videoStruct == null) {
            return null;
        } else {
            MediaSource mediaSource = new MediaSource();
            mediaSource.origin = videoStruct;
            Long cdnUrlExpired = videoStruct.getCdnUrlExpired();
            // A missing expiry becomes 0L and a missing codec value becomes 0.
            mediaSource.cdnUrlExpired = cdnUrlExpired != null ? cdnUrlExpired.longValue() : 0L;
            VideoCodec bytevc1 = videoStruct.isBytevc1();
            mediaSource.isBytevc1 = bytevc1 != null ? bytevc1.getValue() : 0;
            mediaSource.isLongVideo = videoStruct.isLongVideo();
            // The low-bit-rate address becomes a plain UrlModel2, unlike the three main addresses
            // below, which become PlayItems.
            mediaSource.playAddrLowbr = convertUrl(videoStruct.getPlayAddrLowbr());
            List<BitRateModel> arrayList = new ArrayList<>();
            for (BitRateStruct bitRateStruct : new ArrayList<BitRateStruct>()) {
                arrayList.add(convertBitRate(bitRateStruct));
            }
            mediaSource.setBitRate(arrayList);
            // A null token auth stays null through convertTokenAuth.
            mediaSource.setDrmTokenAuth(convertTokenAuth(videoStruct.getTokenAuth()));
            Integer duration = videoStruct.getDuration();
            // Duration is stored as a double: 15 becomes 15.0, and a missing value becomes 0.0.
            mediaSource.setDuration(duration != null ? duration.intValue() : 0.0);
            mediaSource.setWidth(videoStruct.getWidth());
            mediaSource.setHeight(videoStruct.getHeight());
            Boolean needSetToken = videoStruct.getNeedSetToken();
            // A missing needSetToken flag is treated as false.
            mediaSource.setNeedSetCookie(needSetToken != null ? needSetToken.booleanValue() : false);
            UrlStruct playAddr = videoStruct.getPlayAddr();
            // addPassRegion must run before convertVideoUrl so the PlayItem gets the tagged urls;
            // the VideoStruct keeps them afterwards. The 265 and H264 addresses are not tagged.
            instance.addPassRegion(playAddr);
            mediaSource.setPlayAddr(convertVideoUrl(playAddr, videoStruct, str != null ? str : ""));
            mediaSource.setPlayAddrBytevc1(convertVideoUrl(videoStruct.getPlayAddr265(), videoStruct, str != null ? str : ""));
            mediaSource.setPlayAddrH264(convertVideoUrl(videoStruct.getPlayAddrH264(), videoStruct, str != null ? str : ""));
            mediaSource.setRatio(videoStruct.getRatio());
            Boolean drmSource = videoStruct.isDrmSource();
            // A missing DRM flag leaves the DRM option disabled.
            mediaSource.setEnableIntertrustDrm(drmSource != null ? drmSource.booleanValue() : false);
            mediaSource.setMeta(videoStruct.getMeta());
            // Each big thumbnail goes to JSON text and is parsed back. The list is presized to the
            // source size when the iterable is a collection, or to 10 otherwise.
            Iterable bigThumbs = videoStruct.getBigThumbs();
            if (bigThumbs != null) {
                ArrayList thumbs = new ArrayList(CollectionsKt.collectionSizeOrDefault(bigThumbs, 10));
                Iterator iterator = bigThumbs.iterator();
                while (iterator.hasNext()) {
                    thumbs.add(JsonUtils.INSTANCE.parseJson(JsonUtils.INSTANCE.toJson(iterator.next())));
                }
                // When getBigThumbs returns null, no thumbs are set at all.
                mediaSource.setVideoThumbs(thumbs);
            }
            Integer duration2 = videoStruct.getDuration();
            // The same duration is also stored as an integer video length, 0 when missing.
            mediaSource.setVideoLength(duration2 != null ? duration2.intValue() : 0);
            mediaSource.setVideoModelStr(videoStruct.getVideoModel());
            return mediaSource;
        }
    }

    /**
     * Builds a PlayItem for one play address, mixing per-video fields from videoStruct (ratio,
     * meta, codec flag, model string, duration) with per-file fields from urlStruct. Only
     * urlStruct is null-checked, so videoStruct must be non-null when urlStruct is.
     */
    public final PlayItem convertVideoUrl(UrlStruct urlStruct, VideoStruct videoStruct, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlStruct, videoStruct, str}, this, patchRedirect, false, 49786);
        if (proxy.isSupported) {
            return (PlayItem) proxy.result;
        } else if (urlStruct == null) {
            return null;
        } else {
            PlayItem playItem = new PlayItem();
            playItem.origin = urlStruct;
            // Aspect ratio is width over height in float arithmetic; for example, 1080 by 1920
            // gives 0.5625.
            playItem.setAspectRatio(((float) videoStruct.getWidth()) / videoStruct.getHeight());
            playItem.setDashVideoModelStr(videoStruct.getVideoModel());
            playItem.setFileCheckSum(urlStruct.getFileCs());
            // The flag is true only when isH265 returns VideoCodec.H265; null or any other codec
            // gives false.
            playItem.setBytevc1(videoStruct.isH265() == VideoCodec.H265);
            playItem.setRatio(videoStruct.getRatio());
            playItem.setMeta(videoStruct.getMeta());
            playItem.setSourceId(str);
            Integer duration = videoStruct.getDuration();
            playItem.setDuration(duration != null ? duration.intValue() : 0.0);
            playItem.setFileHash(urlStruct.getFileHash());
            Integer height = urlStruct.getHeight();
            // A null height, width or size becomes 0, the same as in convertUrl.
            playItem.setHeight(height != null ? height.intValue() : 0);
            Integer width = urlStruct.getWidth();
            playItem.setWidth(width != null ? width.intValue() : 0);
            Long dataSize = urlStruct.getDataSize();
            playItem.setSize(dataSize != null ? dataSize.longValue() : 0);
            playItem.setUri(urlStruct.getUri());
            playItem.setUrlKey(urlStruct.getUrlKey());
            playItem.setUrlList(urlStruct.getUrlList());
            playItem.setaK(urlStruct.getPlayerAccessKey());
            return playItem;
        }
    }
}
