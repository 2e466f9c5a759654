/*
 * Static helpers that write a snapshot back into a CreationModel and compare the snapshot's album
 * with the model's current album.
 */
package com.ss.android.ugc.sicily.publish.edit.snapshot;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.image.ImageAlbum;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Metadata;

@Metadata
public final class EditSnapshotKt {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 使用快照还原数据
     */
    public static final void applySnapshot(CreationModel model,
                                           final EditSnapshot snapshot) {
        if (PatchProxy.proxy(new Object[]{
                model, snapshot
        }, null, changeQuickRedirect, true, 56211).isSupported) {
            return;
        }
        // Challenges and the publish model are set straight from the snapshot, then the cover info
        // applies itself to the model. imageAlbum and interactState are not restored here.
        model.setChallenges(snapshot.challenges);
        model.setPublishModel(snapshot.publishModel);
        snapshot.dataApplier.applyCoverTo(model);
    }

    /**
     * 图集数量或任一编辑路径与快照不同时返回 true
     */
    public static final boolean isImageAlbumChanged(CreationModel m,
                                                    EditSnapshot snapshot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{m, snapshot}, null,
                changeQuickRedirect,
                true, 56212);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        ImageAlbum first = snapshot.imageAlbum;
        ImageAlbumData second = m.getImageAlbumData();
        // If either album is null the result is false, so a missing album never counts as a
        // change.
        if (first != null && second != null) {
            if (first.getImageAlbumItems().size() != second.getImageAlbumItems().size()) {
                return true;
            }
            int size = second.getImageAlbumItems().size();
            // Items are compared index by index, so the same paths in a new order count as
            // changed; for example, [a, b] against [b, a] returns true. TextUtils.equals treats
            // two null paths as equal.
            for (int i = 0; i < size; i++) {
                if (!TextUtils.equals(second.getImageAlbumItems().get(i).getEditPath(),
                        first.getImageAlbumItems().get(i).getEditPath())) {
                    return true;
                }
            }
        }
        return false;
    }
}
