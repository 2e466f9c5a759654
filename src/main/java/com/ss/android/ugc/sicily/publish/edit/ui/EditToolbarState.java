/*
 * Immutable toolbar state that pairs a ui value with an optional prompt music view, built in the
 * Kotlin data class shape: copy and copy$default make modified copies, and equals, hashCode and
 * toString cover both fields. The view model creates the initial state through the masked
 * constructor, and PromptMusicViewUpdater derives later states through copy$default.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 编辑工具栏状态
 */
@kotlin.Metadata
public final class EditToolbarState
        extends com.bytedance.n.e {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final com.bytedance.n.b_2 ui;
    public final View promptMusicView;

    public EditToolbarState(com.bytedance.n.b_2 ui, View promptMusicView) {
        super(ui);
        this.ui = ui;
        this.promptMusicView = promptMusicView;
    }

    @Override
    public com.bytedance.n.b_2 a() {
        return ui;
    }

    public static EditToolbarState copy$default(EditToolbarState editToolbarState,
                                                com.bytedance.n.b_2 ui,
                                                View view,
                                                int i,
                                                Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editToolbarState, ui, view, new Integer(i), obj},
                null, changeQuickRedirect, true, 61215);
        if (result.isSupported) {
            return (EditToolbarState) result.result;
        }
        // Each set mask bit replaces the passed argument with the current value: bit 1 keeps ui
        // and bit 2 keeps promptMusicView. Example: mask 1 with a new view gives (old ui, new
        // view), and mask 3 gives an equal copy.
        if ((i & 1) != 0) {
            ui = editToolbarState.a();
        }
        if ((i & 2) != 0) {
            view = editToolbarState.promptMusicView;
        }
        return editToolbarState.copy(ui, view);
    }

    public final EditToolbarState copy(com.bytedance.n.b_2 ui, View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ui, view}, this, changeQuickRedirect, false, 61220);
        if (result.isSupported) {
            return (EditToolbarState) result.result;
        }
        return new EditToolbarState(ui, view);
    }

    public EditToolbarState(com.bytedance.n.b_2 ui, View view, int mask,
                            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask bit 2 defaults the view to null and ignores the passed one; no other bit is read,
        // so ui is always the passed value.
        this(ui,
                ((mask & 2) != 0 ? null : view));
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 61217);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity returns true at once; otherwise both fields must match under the null-safe
        // areEqual, and any other type, including null, gives false.
        if (this !=
                other) {
            if (other instanceof EditToolbarState) {
                EditToolbarState editToolbarState =
                        (EditToolbarState) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(a(), editToolbarState.a())
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.promptMusicView,
                        editToolbarState.promptMusicView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61216);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        com.bytedance.n.b_2 uiState = a();
        // Uses the same fields as equals, combined as uiHash * 31 + viewHash with null counted as
        // 0, so equal states hash alike. Example: null ui and null view give 0.
        int hashCode = (uiState !=
                null ? uiState.hashCode() : 0) * 31;
        View view = this.promptMusicView;
        return hashCode + (view !=
                null ? view.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61218);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "EditToolbarState(ui=" + a()
                + ", promptMusicView=" + this.promptMusicView + ")";
    }
}
