/*
 * Turns a launching intent into a CreationModel. It reuses a model carried in the intent or starts
 * a new one, then attaches the intent's workspace or a default one. The music path, output file
 * and draft flag are then taken from that workspace and the intent, in that order.
 */
package com.ss.android.ugc.sicily.publish.data;

import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;

public final class WorkspaceIntentParser {
    public static ChangeQuickRedirect redirect = null;
    public static final WorkspaceIntentParser INSTANCE = new WorkspaceIntentParser();

    public final CreationModel parseIntent(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, redirect, false, 55207);
        if (result.isSupported) {
            return (CreationModel) result.result;
        }
        CreationModel creationModel = CreationModelIntentsKt.getCreationModel(intent);
        if (creationModel == null) {
            creationModel = new CreationModel();
        }
        Workspace workspace = (Workspace) intent.getParcelableExtra("workspace");
        if (workspace == null) {
            workspace = WorkspaceFactory.createDefaultWorkspace();
        }
        creationModel.mWorkspace = workspace;
        Workspace mWorkspace = creationModel.mWorkspace;
        // The workspace's music path wins; only a null from the workspace keeps the model's
        // earlier value.
        String musicPath = mWorkspace != null ? mWorkspace.getMusicPath() : null;
        // Keep the model's own music path when the workspace has none
        if (musicPath == null) {
            musicPath = creationModel.mMusicPath;
        }
        creationModel.mMusicPath = musicPath;
        creationModel.mOutputFile = creationModel.mWorkspace.getOutputFile().getPath();
        // An intent without the isFromDraft extra marks the model as not coming from a draft.
        creationModel.setMIsFromDraft(intent.getBooleanExtra("isFromDraft", false));
        return creationModel;
    }
}
