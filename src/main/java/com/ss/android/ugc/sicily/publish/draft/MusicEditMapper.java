package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.StorageUtils;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.MusicPublishParams;
import com.ss.android.ugc.sicily.publish.edit.ui.MusicIdHelper;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.ugc.aweme.creative.CreativeMusicData;

import kotlin.Metadata;

/**
 * Reads music settings from a draft into the edit model.
 */
@Metadata
public final class MusicEditMapper {

    static public ChangeQuickRedirect quickRedirect;

    public final CreationModel editModel;

    public MusicEditMapper(CreationModel creationModel) {
        this.editModel = creationModel;
    }

    /**
     * Null data leaves the edit model as it is. Otherwise each field is copied onto the existing
     * MusicPublishParams, or onto a new one when none is set, so fields not listed here keep their
     * earlier values.
     */
    public void writeEditMusic(CreativeMusicData creativeMusicData) {
        if (!PatchProxy.proxy(new Object[]{creativeMusicData}, this, quickRedirect, false, 55542).isSupported) {
            if (creativeMusicData != null) {
                MusicPublishParams editMusicModel = this.editModel.getEditMusicModel();
                if (editMusicModel == null) {
                    editMusicModel = new MusicPublishParams();
                }
                editMusicModel.setSelectedFrom(creativeMusicData.getSelectedFrom());
                editMusicModel.setFirstStickerMusicIds(creativeMusicData.getFirstStickerMusicIds());
                editMusicModel.setUseMusicBeforeEdit(creativeMusicData.getUseMusicBeforeEdit());
                editMusicModel.setEnableMusicLoop(creativeMusicData.getEnableMusicLoop());
                editMusicModel.setUseWholeMusic(creativeMusicData.getUseWholeMusic());
                editMusicModel.setEditMusicFrom(creativeMusicData.getEditMusicFrom());
                editMusicModel.setUploadPath(creativeMusicData.getUploadPath());
                editMusicModel.setCommerceMusic(creativeMusicData.isCommerceMusic());
                editMusicModel.setVoiceVolumeDisable(creativeMusicData.getVoiceVolumeDisable());
                editMusicModel.setRecommendClip(editMusicModel.isRecommendClip());
                editMusicModel.setDisableMusicModule(creativeMusicData.getDisableMusicModule());
                editMusicModel.setImportMusicId(creativeMusicData.getImportMusicId());
                editMusicModel.setHitAudioRangeChangeTestInImageAlbum(creativeMusicData.getHitAudioRangeChangeTestInImageAlbum());
                editMusicModel.setHitVolumeChangeTestInImageAlbum(creativeMusicData.getHitVolumeChangeTestInImageAlbum());
                // This is needed when a new object was made above. Otherwise it sets the same
                // object again.
                this.editModel.setEditMusicModel(editMusicModel);
            }
        }
    }

    /**
     * Restores the music path, range and model from the draft. PublishState always ends up holding
     * the edit model's final music, null included.
     */
    public final void readMusicFromDraft(PublishDraft draft) {
        if (!PatchProxy.proxy(new Object[]{draft}, this, quickRedirect, false, 55543).isSupported) {

            this.editModel.mMusicStart = draft.musicStart;
            this.editModel.mMusicEnd = draft.getOrientation();
            this.editModel.mMusicPath = draft.musicPath;
            this.editModel.setMusic(draft.musicModel);
            this.editModel.musicId = MusicIdHelper.getMusicId(draft.musicModel);
            // 音乐文件已不存在时清除草稿中的音乐
            if (draft.musicModel != null && draft.musicModel.musicType == 0 && !StorageUtils.fileExists(this.editModel.mMusicPath)) {
                this.editModel.setMusic(null);
                this.editModel.mMusicStart = 0;
                this.editModel.mMusicEnd = 0;
                this.editModel.mMusicPath = null;
            }
            PublishState.getInstance().setMusic(this.editModel.getMusic());
        }
    }
}
