/*
 * Converts an UploadResponse into the forms the publish request uses: a list of image beans, and
 * string entries in a parameter map for video size and cover URIs. Both methods first defer to the
 * patch proxy.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.publishcore.image.PublishImageBean;
import com.ss.android.ugc.sicily.publish.publishcore.image.UploadResponse;
import com.ss.android.ugc.sicily.publish.publishcore.image.UploadSegment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class PublishMapperKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps each uploaded image segment to a bean with its uri, width and height, in the same
     * order. An empty segments list gives an empty result.
     */
    public static final List<PublishImageBean> toPublishImageBeans(UploadResponse uploadResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadResponse}, null, changeQuickRedirect, true, 64118);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        Iterable<UploadSegment> iterable = uploadResponse.segments;
        // The list is presized to the segment count, or to 10 when the iterable is not a
        // Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<UploadSegment> it = iterable.iterator();
        while (it.hasNext()) {
            UploadSegment next = it.next();
            arrayList.add(new PublishImageBean(next.tosKey, next.width, next.height));
        }
        return (List) arrayList;
    }

    public static final void putVideoParams(UploadResponse uploadResponse, LinkedHashMap<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{uploadResponse, map}, null, changeQuickRedirect, true, 64117).isSupported) {
            // Width and height are always written as decimal strings, so width 720 becomes "720".
            // put replaces any earlier value for the same key.
            map.put("video_width", "" + uploadResponse.width);
            map.put("video_height", "" + uploadResponse.height);
            String coverUri = uploadResponse.videoCoverUri;
            // The video cover URI is only null-checked, so an empty value is still written. The
            // three URIs below are skipped when null or empty.
            if (coverUri != null) {
                map.put("video_cover_uri", coverUri);
            }
            CharSequence charSequence2 = uploadResponse.coverTextUri;
            if (!(charSequence2 == null || charSequence2.length() == 0)) {
                map.put("cover_text_uri", uploadResponse.coverTextUri);
            }
            CharSequence charSequence3 = uploadResponse.coverOptimizedUri;
            if (!(charSequence3 == null || charSequence3.length() == 0)) {
                map.put("cover_optimized_uri", uploadResponse.coverOptimizedUri);
            }
            CharSequence charSequence4 = uploadResponse.blurCoverUri;
            if (!(charSequence4 == null || charSequence4.length() == 0)) {
                map.put("blur_cover_uri", uploadResponse.blurCoverUri);
            }
        }
    }
}
