/*
 * Builds a VeEditorInitializer carrying trim, speed and rotation data, but only when the input has
 * both VTrimIn and VTrimOut; otherwise it returns null so EditorProviderChain moves on. Rotation
 * angles are converted one by one with toRotateDegree.
 */
package dmt.av.video.editing;

import com.bytedance.creativex.editor.preview.InputView;
import com.ss.android.ugc.asve.editor.EditorAction;
import com.ss.android.ugc.asve.editor.VeEditorInitializer;
import com.ss.android.vesdk.ROTATE_DEGREE;
import com.ss.android.vesdk.VEEditor;

import kotlin.Metadata;

/**
 * 用于处理trim_in和trim_out 交由底层nle、ve 处理拍摄素材
 */
@Metadata
public final class TrimmedEditorProvider implements EditorProvider {
    private ROTATE_DEGREE toRotateDegree(final int degree) {
        // Adding 360 folds angles from -360 up into the 0 to 359 range: -90 becomes 270 and 450
        // becomes 90; angles that are not 90, 180 or 270 after folding map to ROTATE_NONE, as does
        // -450, whose remainder stays -90.
        int normalized = (degree + 360) % 360;
        ROTATE_DEGREE rotateDegree;
        switch (normalized) {
            case 90:
                rotateDegree = ROTATE_DEGREE.ROTATE_90;
                break;
            case 180:
                rotateDegree = ROTATE_DEGREE.ROTATE_180;
                break;
            case 270:
                rotateDegree = ROTATE_DEGREE.ROTATE_270;
                break;
            default:
                rotateDegree = ROTATE_DEGREE.ROTATE_NONE;
        }

        return rotateDegree;
    }

    @Override
    public EditorAction createEditor(InputView creationInput) {
        VeEditorInitializer result = null;
        if (creationInput.getVTrimIn() != null && creationInput.getVTrimOut() != null) {
            ROTATE_DEGREE[] rotateDegrees = null;
            int[] srcRotates = creationInput.getRotateArray();
            // Without a rotate array, rotateDegrees stays null and is passed on as null.
            if (srcRotates != null) {
                rotateDegrees = new ROTATE_DEGREE[srcRotates.length];

                for (int i = 0; i < srcRotates.length; ++i) {
                    rotateDegrees[i] = toRotateDegree(srcRotates[i]);
                }
            }

            String[] videoPaths = creationInput.getVideoPaths();

            VeEditorInitializer initializer = new VeEditorInitializer(videoPaths);
            // VTrimIn goes into clipIndexes, VTrimOut into clipLayers and the speed array into
            // effectParams.
            initializer.clipIndexes = creationInput.getVTrimIn();
            initializer.clipLayers = creationInput.getVTrimOut();
            initializer.audioPaths = creationInput.getAudioPaths();
            initializer.effectParams = creationInput.getSpeedArray();
            initializer.rotateDegrees = rotateDegrees;
            initializer.setVideoRatio(VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);
            result = initializer;
        }

        return result;
    }
}
