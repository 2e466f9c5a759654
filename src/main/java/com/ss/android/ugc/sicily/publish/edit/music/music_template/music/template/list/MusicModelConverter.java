/*
 * Turns Music2 entries into MusicModel objects and keeps them as a flat list for display.
 * MusicModelList.updateMusicList converts each entry through convertMusic, which reuses one model
 * per music id held in musicCache. buildItems then copies the converted list into the shared items
 * list.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicModelConverter {
    public static ChangeQuickRedirect patchRedirect;
    public MusicModel currentMusic;
    public final LinkedList<Object> items = new LinkedList<>();
    public final MusicModelList listHolder = new MusicModelList();
    /**
     * Keyed by music id and never cleared here, so a model made for an id is reused across later
     * list updates.
     */
    public final HashMap<Long, MusicModel> musicCache = new HashMap<>();

    /**
     * An inner class, so its conversion goes through the enclosing converter's cache; each
     * converter owns exactly one, listHolder.
     */
    @Metadata
    public final class MusicModelList {
        public static ChangeQuickRedirect patchRedirect;
        public ArrayList<MusicModel> converted;
        public boolean isLoading;
        public boolean hasMore = true;
        public int cursor;
        public List<? extends Music2> musicList;

        public final void updateMusicList(List<? extends Music2> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 58713).isSupported) {
                this.musicList = list;
                // A fresh list is made on every call, so earlier converted models are dropped; a
                // null input leaves an empty, non-null list.
                this.converted = new ArrayList<>();
                if (list != null) {
                    for (Music2 music : list) {
                        this.converted.add(MusicModelConverter.this.convertMusic(music));
                    }
                }
            }
        }
    }

    /**
     * Clears and returns the shared items list. It stays empty until updateMusicList has run.
     */
    public final LinkedList<Object> buildItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58715);
        if (proxy.isSupported) {
            return (LinkedList) proxy.result;
        }
        this.items.clear();
        ArrayList<MusicModel> arrayList = this.listHolder.converted;
        if (arrayList != null) {
            this.items.addAll(arrayList);
        }
        return this.items;
    }

    public final MusicModel convertMusic(Music2 music) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music}, this, patchRedirect, false, 58714);
        if (proxy.isSupported) {
            return (MusicModel) proxy.result;
        }
        // The first time an id is seen, a new model is built and cached. Later sightings pass the
        // cached model to the one-argument convertToMusicModel and return that call's result
        // without replacing the cache entry.
        MusicModel musicModel = this.musicCache.get(music.getId());
        if (musicModel == null) {
            musicModel = music.convertToMusicModel();
            this.musicCache.put(music.getId(), musicModel);
        } else {
            musicModel = music.convertToMusicModel(musicModel);
        }
        return musicModel;
    }
}
