/*
 * Restores import settings from a draft into the creation model. It rebuilds the import object
 * from the draft's import section, derives the cut and music-sync flags, restores the image album
 * and then applies sync options from the creation params. The flag sync must run after the import
 * object is installed, because it writes into that new object.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;
import com.ss.android.ugc.sicily.publish.data.MediaSourceParams;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2;
import com.ss.ugc.aweme.creative.CreationParams;
import com.ss.ugc.aweme.creative.CreativeImportData;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImportModelLoader {

    static public ChangeQuickRedirect quickRedirect;

    public final PublishDraft draftModel;
    public final CreationParams creativeConfig;

    public final CreationModel editModel;

    public ImportModelLoader(CreationModel editModel, PublishDraft draft, CreationParams creationParams) {
        this.editModel = editModel;
        this.draftModel = draft;
        this.creativeConfig = creationParams;
    }

    public void loadImportData(CreativeImportData creativeImportData) {
        if (!PatchProxy.proxy(new Object[]{creativeImportData}, this, quickRedirect, false, 55528).isSupported && creativeImportData != null) {
            // A Gson round trip turns the saved import data into a new MediaSourceParams. Only
            // fields that serialize under matching JSON names carry over, and later edits do not
            // touch the draft's object.
            this.editModel.setEditImportModel(JsonUtils.INSTANCE.getGson().fromJson(JsonUtils.INSTANCE.getGson().toJson(creativeImportData), MediaSourceParams.class));
            // A from value of 0 marks a single cut and 1 a multi cut; any other value leaves both
            // flags false.
            this.editModel.getEditImportModel().setFromCut(creativeImportData.getFrom() == 0);
            this.editModel.getEditImportModel().setFromMultiCut(creativeImportData.getFrom() == 1);
            // Music sync is enabled only when the draft extras hold a non-empty sync list. Missing
            // extras pass null to the emptiness check.
            this.editModel.getEditImportModel().setEnableMusicSyncMode(!ListUtils2.isEmpty(this.draftModel.extras == null ? null : this.draftModel.extras.musicSyncList));
            this.editModel.setImageAlbumData(creativeImportData.getImageData() != null ? new ImageAlbumData(creativeImportData.getImageData().getImageAlbumItems(), 0, false, 6, null) : null);
            syncMusicFlags();
        }
    }

    private final void syncMusicFlags() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 55529).isSupported) {

            CreationParams creationParams = this.creativeConfig;
            // Comparing with true treats a null config or a null flag as false. Both steps only
            // ever set a flag to true and never clear one.
            if (Intrinsics.areEqual(creationParams == null ? null : creationParams.getEnableMusicSync(), (Object) true)) {
                this.editModel.getEditImportModel().setEnableDraftReSync(true);
            }
            CreationParams creationParams2 = this.creativeConfig;
            if (Intrinsics.areEqual(creationParams2 == null ? null : creationParams2.getMusicSyncMode(), (Object) true)) {
                this.editModel.getEditImportModel().setMusicSyncMode(true);
            }
        }
    }
}
