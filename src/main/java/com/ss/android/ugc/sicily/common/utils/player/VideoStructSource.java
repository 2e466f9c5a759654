/*
 * Exposes a VideoStruct as an IPlayerTrackInfo. The track id is the struct's video model string,
 * the track meta is its token auth converted by PlayerModelConverter, and the track entries are
 * its big thumbnails re-parsed as JSON. Each getter converts afresh on every call, so nothing is
 * cached between calls.
 */
package com.ss.android.ugc.sicily.common.utils.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.simkit.api.IPlayerTrackInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayTokenAuthModel;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

@Metadata
public final class VideoStructSource implements IPlayerTrackInfo {
    public static ChangeQuickRedirect patchRedirect;
    public final VideoStruct videoStruct;

    @Override
    public String getTrackId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49768);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return this.videoStruct.getVideoModel();
        }
    }

    @Override
    public PlayTokenAuthModel getTrackMeta() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49769);
        if (proxy.isSupported) {
            return (PlayTokenAuthModel) proxy.result;
        } else {
            // A null token auth yields null, because convertTokenAuth returns null for it.
            return PlayerModelConverter.instance.convertTokenAuth(this.videoStruct.getTokenAuth());
        }
    }

    @Override
    public List<JsonElement> getTrackEntries() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49770);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            Iterable bigThumbs = this.videoStruct.getBigThumbs();
            if (bigThumbs != null) {
                // Presized to the source size when the thumbnails form a collection, or to 10
                // otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(bigThumbs, 10));
                Iterator iterator = bigThumbs.iterator();
                while (iterator.hasNext()) {
                    // Each thumbnail is serialized with JsonUtils and parsed back into a
                    // JsonElement.
                    arrayList.add(JsonUtils.INSTANCE.parseJson(JsonUtils.INSTANCE.toJson(iterator.next())));
                }
                // The built list is copied into another mutable list before it is returned.
                return CollectionsKt.toMutableList((Collection) arrayList);
            } else {
                // Returns null, not an empty list, when the struct has no big thumbnails.
                return null;
            }
        }
    }

    /**
     * The struct is held by reference, so each getter reads its current state.
     */
    public VideoStructSource(VideoStruct videoStruct) {
        this.videoStruct = videoStruct;
    }
}
