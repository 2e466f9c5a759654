package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list;

import android.os.Bundle;

/**
 * The music list that MusicWrapperActivityV2 shows for a ChooseMusicArgs extra: the list of
 * MusicTemplateListFragment2 for the carried choose-music request, with no music class named.
 */
public class MusicTemplateListFragment extends MusicTemplateListFragment2 {
    public static final CreatorFactory CREATOR_FACTORY = new CreatorFactory();

    public static final class CreatorFactory {
        /**
         * Stores the request as MusicListArgs under that class's name, the key
         * MusicTemplateListFragment2.onAttach reads back.
         */
        public final MusicTemplateListFragment newInstance(ChooseMusicArgs args) {
            MusicTemplateListFragment fragment = new MusicTemplateListFragment();
            Bundle data = new Bundle();
            data.putSerializable(MusicListArgs.class.getName(), new MusicListArgs(null, null, false, null, args.getChooseMusicRequest()));
            fragment.setArguments(data);
            return fragment;
        }
    }
}
