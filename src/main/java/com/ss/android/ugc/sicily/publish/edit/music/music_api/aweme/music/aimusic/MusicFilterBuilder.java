/*
 * Declares a builder for filtering music in which withIds and withListener each return a
 * MusicFilterBuilder, so calls can be chained. Its nested interfaces let an item holder get and
 * set a MusicBuzModel and let a listener receive item updates.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface MusicFilterBuilder {

    @Metadata
    interface ItemListener {
        void onItemUpdate(MusicBuzModel musicBuzModel, boolean z);
    }

    @Metadata
    interface ItemHolder {
        MusicBuzModel getItem();

        void setItem(MusicBuzModel musicBuzModel);
    }

    MusicFilterBuilder withIds(List<String> list);

    MusicFilterBuilder withListener(ItemListener listener);

}
