/*
 * Serializable wrapper around one MusicTemplateArgs. MusicWrapperActivityV2 reads it back from its
 * launch intent under this class's name and uses it to build MusicTemplateListFragment.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list;

import com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.MusicTemplateArgs;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class ChooseMusicArgs implements Serializable {
    /**
     * Both the constructor and the setter accept null, and nothing here checks it.
     */
    public MusicTemplateArgs chooseMusicRequest;

    public final MusicTemplateArgs getChooseMusicRequest() {
        return this.chooseMusicRequest;
    }

    public final void setChooseMusicRequest(MusicTemplateArgs musicTemplateArgs) {
        this.chooseMusicRequest = musicTemplateArgs;
    }

    public ChooseMusicArgs(MusicTemplateArgs musicTemplateArgs) {
        this.chooseMusicRequest = musicTemplateArgs;
    }
}
