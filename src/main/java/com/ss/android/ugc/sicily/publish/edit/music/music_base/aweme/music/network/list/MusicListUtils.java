/*
 * Removes repeated music collections from a list, comparing them by mcId and keeping the order in
 * which each id first appears.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicCollection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MusicListUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 按 mcId 去重，保留首次出现的顺序
     */
    public static final List<MusicCollection> distinctMusic(List<? extends MusicCollection> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, quickRedirect, true, 57365);
        if (result.isSupported) {
            return (List<MusicCollection>) result.result;
        }
        // Holds the ids seen so far. add returns false for an id already present, so later
        // duplicates are dropped. Ids are compared with equals and hashCode, and a null mcId
        // counts as one key like any other.
        HashSet<Object> set = new HashSet<>();
        ArrayList<MusicCollection> distinctList = new ArrayList<>();
        // list must not be null, because iterator() is called on it directly; McListResponse
        // screens out null before calling. Example: ids a, b, a, c yield a, b, c.
        Iterator<? extends MusicCollection> iterator = list.iterator();
        while (iterator.hasNext()) {
            MusicCollection item = iterator.next();
            if (set.add(item.mcId)) {
                distinctList.add(item);
            }
        }
        return distinctList;
    }
}
