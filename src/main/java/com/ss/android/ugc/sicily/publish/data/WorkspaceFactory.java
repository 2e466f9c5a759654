/*
 * Builds Workspace objects around a new OldImpl, either empty or filled with a draft's id, its
 * media paths and a derived draft directory. In both factory methods the workspace is constructed
 * first and then handed back to the impl through setOutRef. getDraftPath maps a draft id to its
 * folder under DirectoryPaths.DRAFT_DIR.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.common.utility.e;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;

public final class WorkspaceFactory {
    public static ChangeQuickRedirect redirect = null;
    public static final WorkspaceFactory INSTANCE = new WorkspaceFactory();
    /**
     * createWorkspace stamps this onto every workspace it makes, while createDefaultWorkspace
     * leaves the impl's version unset.
     */
    private static final int DRAFT_VERSION = 1;

    public static final Workspace createDefaultWorkspace() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirect, true, 55359);
        if (result.isSupported) {
            return (Workspace) result.result;
        }
        OldImpl oldImpl = new OldImpl();
        Workspace workspace = new Workspace(oldImpl);
        oldImpl.setOutRef(workspace);
        return workspace;
    }

    public static final Workspace createWorkspace(String draftId, String videoFilePath, String audioFilePath, String coverImagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftId, videoFilePath, audioFilePath, coverImagePath}, null, redirect, true, 55361);
        if (result.isSupported) {
            return (Workspace) result.result;
        }
        OldImpl oldImpl = new OldImpl();
        oldImpl.draftVersion = DRAFT_VERSION;
        oldImpl.draftId = draftId;
        oldImpl.videoFilePath = videoFilePath;
        oldImpl.audioFilePath = audioFilePath;
        oldImpl.coverImagePath = coverImagePath;
        // The draft directory is derived from the id rather than passed in, so the folder always
        // follows the given draft id.
        oldImpl.draftDir = getDraftPath(draftId);
        Workspace workspace = new Workspace(oldImpl);
        oldImpl.setOutRef(workspace);
        return workspace;
    }

    /**
     * The id is passed through its MD5 before being joined to DRAFT_DIR. The result has no
     * trailing slash.
     */
    public static final String getDraftPath(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, redirect, true, 55362);
        if (result.isSupported) {
            return (String) result.result;
        }
        String encodedId = e.b(str);
        // DRAFT_DIR ends with a slash, so the encoded id becomes a folder name directly under it.
        return DirectoryPaths.DRAFT_DIR + encodedId;
    }
}
