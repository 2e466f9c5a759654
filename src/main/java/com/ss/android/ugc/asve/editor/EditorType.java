/*
 * Two editor kinds, each with a string tag returned by getType; VeEditorFactory builds only
 * VEEditorTYPE.
 */
package com.ss.android.ugc.asve.editor;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum EditorType {
    VEEditorTYPE("type_ve_editor"),
    NLEEditorType("type_NLE_editor");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String type;

    public final String getType() {
        return this.type;
    }

    private EditorType(String type) {
        this.type = type;
    }
}
