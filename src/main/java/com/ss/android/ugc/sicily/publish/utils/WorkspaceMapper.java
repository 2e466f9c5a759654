/*
 * Turns a CreationModel into a Workspace by passing four of its paths to
 * WorkspaceFactory.createWorkspace. The class is used through its single INSTANCE and holds no
 * state of its own.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.WorkspaceFactory;

import kotlin.Metadata;

@Metadata
public final class WorkspaceMapper {
    public static final WorkspaceMapper INSTANCE = new WorkspaceMapper();
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Workspace toWorkspace(CreationModel creationModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creationModel}, this, changeQuickRedirect, false, 64787);
        if (proxy.isSupported) {
            return (Workspace) proxy.result;
        }
        // The factory depends on argument order: getContactVideoPathAsKey, then
        // getContactAudioPathAsKey, then mMusicPath, then reverseVideoPath, each read from
        // creationModel at call time. A null creationModel throws here.
        return WorkspaceFactory.createWorkspace(creationModel.getContactVideoPathAsKey(), creationModel.getContactAudioPathAsKey(), creationModel.mMusicPath, creationModel.reverseVideoPath());
    }
}
