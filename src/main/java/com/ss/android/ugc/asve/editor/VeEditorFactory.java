/*
 * Builds an EditorProxy for EditorType.VEEditorTYPE and throws IllegalArgumentException for any
 * other type. The constructor is chosen from three inputs: whether a VEUserConfig is present,
 * whether a SurfaceView is given, and whether the handler is positive.
 */
package com.ss.android.ugc.asve.editor;

import android.view.SurfaceView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.VEUserConfig;

import kotlin.Metadata;

@Metadata
public final class VeEditorFactory implements EditorFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.asve.editor.EditorFactory
    public EditorApi createEditor(SurfaceView surfaceView, EditorParams editorParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{surfaceView, editorParams}, this, changeQuickRedirect, false, 755);
        if (result.isSupported) {
            return (EditorApi) result.result;
        }
        if (editorParams.type == EditorType.VEEditorTYPE) {
            VEUserConfig veUserConfig = editorParams.veUserConfig;
            if (veUserConfig != null) {
                // with a positive handler the config is not passed on
                return surfaceView == null ? new EditorProxy(editorParams.workSpace, veUserConfig) : editorParams.handler > 0 ? new EditorProxy(editorParams.workSpace, surfaceView, editorParams.handler) : new EditorProxy(editorParams.workSpace, surfaceView, veUserConfig);
            }
            // Without a config, no surface selects the workspace-only proxy; with a surface, a
            // positive handler selects the handler form and otherwise the surface-only form, so
            // handler 0 with a surface picks new EditorProxy(workSpace, surfaceView).
            if (surfaceView == null) {
                return new EditorProxy(editorParams.workSpace);
            }
            if (editorParams.handler > 0) {
                return new EditorProxy(editorParams.workSpace, surfaceView, editorParams.handler);
            }
            return new EditorProxy(editorParams.workSpace, surfaceView);
        }
        // Reached for NLEEditorType or a null type, and the message names the rejected type.
        throw new IllegalArgumentException(("Unknown editor type " + editorParams.type).toString());
    }
}
