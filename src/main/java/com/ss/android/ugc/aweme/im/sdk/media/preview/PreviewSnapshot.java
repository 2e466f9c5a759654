/*
 * Holds a fixed snapshot of preview data (the full item list, the item in focus and the chosen
 * items) and serves it through the PreviewDataSource interface. The two list getters hand out
 * fresh mutable copies of the stored lists, so callers can edit what they get without changing the
 * snapshot. Both fall back to a new empty list when the stored list is null. Each getter first
 * asks the patch proxy, and when the proxy reports support, its result replaces the body.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.b.PreviewDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

@Metadata
public class PreviewSnapshot implements PreviewDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored exactly as passed to the constructor and may be null; the getters only ever return
     * copies of it.
     */
    public final List<MediaItem2> items;
    public final MediaItem2 currentMedia;
    public final List<MediaItem2> selected;

    @Override
    public MediaItem2 getCurrentMedia() {
        return this.currentMedia;
    }

    @Override
    public Pair<List<MediaItem2>, Boolean> getItemsWithFlag() {
        // When the proxy reports the call as supported, its result is returned in place of the
        // body below; most methods in these files open this way.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21812);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        List<MediaItem2> mutableList = this.items;
        List<MediaItem2> list;
        if (mutableList == null || (list = CollectionsKt.toMutableList((Collection) mutableList)) == null) {
            list = new ArrayList<>();
        }
        // The flag half of the pair is always false for a snapshot.
        return TuplesKt.to(list, false);
    }

    @Override
    public List<MediaItem2> getSelectedMedia() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21811);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<MediaItem2> mutableList = this.selected;
        if (mutableList != null) {
            List<MediaItem2> copy = CollectionsKt.toMutableList((Collection) mutableList);
            if (copy != null) {
                return copy;
            }
        }
        return new ArrayList();
    }

    public PreviewSnapshot(List<MediaItem2> list, MediaItem2 mediaItem2, List<MediaItem2> list2) {
        this.items = list;
        this.currentMedia = mediaItem2;
        this.selected = list2;
    }
}
