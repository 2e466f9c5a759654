/*
 * Single-argument state function that EditToolbarViewModel.setPromptMusicView builds and hands to
 * b, so the new view enters the toolbar state as a fresh copy instead of by mutation.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 将工具栏状态中的提示音乐视图替换为给定视图。
 */
@kotlin.Metadata
public final class PromptMusicViewUpdater extends kotlin.jvm.internal.Lambda<EditToolbarState>
        implements kotlin.jvm.functions.Function1<EditToolbarState, EditToolbarState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View promptMusicView;

    @Override
    public final EditToolbarState invoke(EditToolbarState state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 61222);
        if (result.isSupported) {
            return (EditToolbarState) result.result;
        }
        // Mask 1 makes copy$default take ui from state and ignore the null passed here, while the
        // clear bit 2 lets the stored view replace the old one. Example: state (ui U, view A) with
        // field B gives a new state (ui U, view B).
        return EditToolbarState.copy$default(state, null, promptMusicView, 1, null);
    }

    public PromptMusicViewUpdater(View promptMusicView) {
        super(1);
        this.promptMusicView = promptMusicView;
    }
}
