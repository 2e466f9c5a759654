/*
 * An EditorAction that builds an NleTimelineSync over the given editor and the NLEModel held in
 * model, initialises the editor from that model and then rebuilds everything.
 */
package com.ss.android.ugc.asve.editor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.asve.editor.nle.NleTimelineSync;
import com.ss.android.vesdk.VEEditor;

import kotlin.Metadata;

@Metadata
public final class NleEditorInitializer extends EditorAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be assigned before apply, which passes it to the NleTimelineSync constructor.
     */
    public NLEModel model;

    @Override // com.ss.android.ugc.asve.editor.EditorAction
    public int apply(VEEditor editor, boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editor, Byte.valueOf(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 782);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        NleTimelineSync nleTimelineSync = new NleTimelineSync(editor, this.model);
        // The value from initWithModel is returned even though rebuildAll runs afterwards, so
        // rebuildAll does not change the result.
        int initWithModel = nleTimelineSync.initWithModel(editor, nleTimelineSync.getModel());
        nleTimelineSync.rebuildAll();
        return initWithModel;
    }
}
