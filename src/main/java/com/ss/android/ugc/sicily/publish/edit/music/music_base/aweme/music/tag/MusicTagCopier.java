/*
 * Copies a list of MusicTag objects into a new list of new MusicTag objects, so setting properties
 * on a copy never alters an original. Only the seven colour and title properties are carried over.
 * A null list yields an empty list, and a null element yields a blank tag in its place.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.tag;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.MusicTag;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicTagCopier {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MusicTagCopier instance = new MusicTagCopier();

    public final List<MusicTag> copyTagList(List<MusicTag> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 57421);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A fresh ArrayList is returned in every case the proxy does not handle, never the input
        // list itself, even when the input is null.
        List<MusicTag> arrayList = new ArrayList<>();
        if (list != null) {
            for (MusicTag musicTag : list) {
                // The new tag is created before the null check, so a null entry still adds one
                // blank tag and keeps positions aligned: for [tagA, null] the result holds two
                // tags, the second with no properties set.
                MusicTag musicTag2 = new MusicTag();
                if (musicTag != null) {
                    // Any MusicTag property not copied below keeps the value a freshly constructed
                    // MusicTag has.
                    musicTag2.setTagBorderColor(musicTag.getTagBorderColor());
                    musicTag2.setTagBorderColorLight(musicTag.getTagBorderColorLight());
                    musicTag2.setTagColor(musicTag.getTagColor());
                    musicTag2.setTagColorLight(musicTag.getTagColorLight());
                    musicTag2.setTagTitle(musicTag.getTagTitle());
                    musicTag2.setTagTitleColor(musicTag.getTagTitleColor());
                    musicTag2.setTagTitleColorLight(musicTag.getTagTitleColorLight());
                }
                arrayList.add(musicTag2);
            }
        }
        return arrayList;
    }
}
