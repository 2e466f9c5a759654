/*
 * An EditorAction that initialises a VEEditor from clip files plus optional transition, effect and
 * rotation arrays. A null videoFilePaths is replaced by an empty array and reported with a stack
 * trace. If clipIndexes or clipLayers is missing, it calls init with the paths, transitions,
 * effect names and ratio; when both are present it calls init2. Before init2 it checks that
 * effectNames, effectIndexes and effectLayers have the same length, counting a null array as 0.
 */
package com.ss.android.ugc.asve.editor;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.EnsureReporter;
import com.ss.android.ugc.asve.AVEnvLogger;
import com.ss.android.vesdk.ROTATE_DEGREE;
import com.ss.android.vesdk.VEEditor;

import kotlin.Metadata;

@Metadata
public final class VeEditorInitializer extends EditorAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int[] clipIndexes;
    public int[] clipLayers;
    public String[] effectNames;
    public int[] effectIndexes;
    public int[] effectLayers;
    public float[] effectParams;
    public ROTATE_DEGREE[] rotateDegrees;
    public String[] transitionNames;
    public String[] videoFilePaths;
    public String[] audioPaths;
    /**
     * The constructor sets this to VIDEO_OUT_RATIO_ORIGINAL, and setVideoRatio can replace it.
     */
    public VEEditor.VIDEO_RATIO videoRatio;

    public final void setVideoRatio(VEEditor.VIDEO_RATIO videoRatio) {
        if (PatchProxy.proxy(new Object[]{videoRatio}, this, changeQuickRedirect, false, 770).isSupported) {
            return;
        }
        this.videoRatio = videoRatio;
    }

    public VeEditorInitializer(String[] videoFilePaths) {
        this.videoFilePaths = videoFilePaths;
        this.videoRatio = VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL;
    }

    @Override // com.ss.android.ugc.asve.editor.EditorAction
    public int apply(VEEditor editor, boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editor, Byte.valueOf(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 771);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.videoFilePaths == null) {
            // The empty array stays in the field, so later apply calls skip the warning and
            // report.
            this.videoFilePaths = new String[0];
            AVEnvLogger.instance.warn("vesdk init2 abnormal, videoFilePaths is null" + Log.getStackTraceString(new Throwable()));
            EnsureReporter.report("vesdk init2 abnormal, videoFilePaths is null, trace:" + Log.getStackTraceString(new Throwable()));
        }
        // With either clip array missing, the simpler init is used, which receives no clip, effect
        // index, layer, parameter or rotation data.
        if (this.clipIndexes == null || this.clipLayers == null) {
            return editor.init(this.videoFilePaths, this.transitionNames, this.effectNames, this.videoRatio);
        }
        String[] names = this.effectNames;
        // Null arrays count as length 0, so three null arrays pass the check, while 2 names, 2
        // indexes and no layers (2, 2, 0) fail it.
        int effectNameCount = names != null ? names.length : 0;
        int[] indexes = this.effectIndexes;
        int effectIndexCount = indexes != null ? indexes.length : 0;
        int[] layers = this.effectLayers;
        int effectLayerCount = layers != null ? layers.length : 0;
        if (effectNameCount == effectIndexCount && effectNameCount == effectLayerCount) {
            float[] params = this.effectParams;
            // effectParams is passed for two of the init2 arguments.
            return editor.init2(this.videoFilePaths, this.clipIndexes, this.clipLayers, this.transitionNames, this.effectNames, this.effectIndexes, this.effectLayers, params, params, this.rotateDegrees, this.videoRatio);
        }
        // effect arrays differ in size: report it and initialise without effects
        EnsureReporter.report("vesdk init2 crash , size:" + effectNameCount + ", " + effectIndexCount + "," + effectLayerCount + ", trace:" + Log.getStackTraceString(new Throwable()));
        AVEnvLogger.instance.warn("vesdk init2 crash:" + Log.getStackTraceString(new Throwable()) + ", size:" + effectNameCount + ", " + effectIndexCount + "," + effectLayerCount);
        float[] params = this.effectParams;
        // Only the three effect arrays are replaced by null; clips, transitions, params, rotations
        // and the ratio still go to init2.
        return editor.init2(this.videoFilePaths, this.clipIndexes, this.clipLayers, this.transitionNames, null, null, null, params, params, this.rotateDegrees, this.videoRatio);
    }
}
