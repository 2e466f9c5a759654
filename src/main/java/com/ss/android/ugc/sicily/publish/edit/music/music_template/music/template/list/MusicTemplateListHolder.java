/*
 * Holds paging state for a list of MusicModel entries and copies its current items into one
 * reusable LinkedList for display. refreshItems clears that list and refills it from source.items,
 * so callers holding the returned list see it change on the next refresh.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.LinkedList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicTemplateListHolder {
    public static ChangeQuickRedirect patchRedirect;
    public final LinkedList<Object> items;
    public final ListState source;

    @Metadata
    public final class ListState {
        public int cursor;
        public boolean isEnabled = true;
        public boolean isRefreshing;
        public List<? extends MusicModel> items;
    }

    public MusicTemplateListHolder() {
        this.items = new LinkedList<>();
        this.source = new ListState();
    }

    public final LinkedList<Object> refreshItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58624);
        if (proxy.isSupported) {
            return (LinkedList) proxy.result;
        }
        // A null source.items leaves the returned list empty rather than keeping stale entries.
        this.items.clear();
        List<? extends MusicModel> list = this.source.items;
        if (list != null) {
            this.items.addAll(list);
        }
        return this.items;
    }
}
