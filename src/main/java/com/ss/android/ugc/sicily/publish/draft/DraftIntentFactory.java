/*
 * Builds the Intent that reopens a saved creation for editing. The model is first given its
 * workspace and draft directory, then packed into the intent with the edit origin, a workspace
 * extra and an isFromDraft marker. Only an image album with at least one item gets an explicit
 * target activity.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;
import com.ss.android.ugc.sicily.publish.draft.checkpoint.ShortVideoConfig;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity;
import com.ss.android.ugc.sicily.publish.utils.WorkspaceMapper;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class DraftIntentFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final static Intent createDraftEditIntent(Context context, CreationModel model, int draftEditFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, model, new Integer(draftEditFrom)}, null, changeQuickRedirect, true, 55517);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        ImageAlbumData imageAlbumData;
        // These assignments change the caller's model and come before setCreationModel, so the
        // model attached to the intent already carries the workspace and draft directory.
        model.mWorkspace = WorkspaceMapper.INSTANCE.toWorkspace(model);
        model.mDir = ShortVideoConfig.DRAFT_DIR;
        Intent intent = new Intent();
        intent.putExtra("draft_to_edit_from", draftEditFrom);
        CreationModelIntentsKt.setCreationModel(intent, model);
        // Mapped again from the updated model rather than read from model.mWorkspace.
        intent.putExtra("workspace", WorkspaceMapper.INSTANCE.toWorkspace(model));
        intent.putExtra("isFromDraft", true);
        if (model.getImageAlbumData() != null && (imageAlbumData = model.getImageAlbumData()) != null) {
            List<ImageItem> imageAlbumItems = imageAlbumData.getImageAlbumItems();
            // Example: an album with 3 items targets ImageEditingActivity. Null album data, a null
            // item list or 0 items leave the intent without a component, so the caller must set
            // its destination.
            if (imageAlbumItems != null && imageAlbumItems.size() >= 1) {
                intent.setClass(context, ImageEditingActivity.class);
            }
        }
        return intent;
    }
}
