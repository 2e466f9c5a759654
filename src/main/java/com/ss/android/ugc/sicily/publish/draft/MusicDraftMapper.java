/*
 * Moves music between the creation model and a draft. The edit music section goes into the nested
 * draft model, while the path, start position and current music model are written to top-level
 * draft fields.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.ugc.aweme.creative.CreativeMusicData;

import kotlin.Metadata;

@Metadata
public final class MusicDraftMapper {

    static public ChangeQuickRedirect quickRedirect;

    public final CreationModel editModel;

    public MusicDraftMapper(CreationModel creationModel) {
        this.editModel = creationModel;
    }

    public CreativeMusicData getEditMusic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 55541);
        if (proxy.isSupported) {
            return (CreativeMusicData) proxy.result;
        }
        return this.editModel.getEditMusicModel();
    }

    public final void applyMusicToDraft(PublishDraft draft) {
        if (!PatchProxy.proxy(new Object[]{draft}, this, quickRedirect, false, 55540).isSupported) {
            draft.musicPath = this.editModel.mMusicPath;
            draft.musicStart = this.editModel.mMusicStart;
            draft.setOrientation(this.editModel.mMusicEnd);
            // The music model comes from the global publish state, not from editModel, so it
            // reflects whatever music that singleton holds at save time.
            draft.musicModel = PublishState.getInstance().getMusic();
        }
    }
}
