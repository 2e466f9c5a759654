/*
 * Default provider used by EditorProviderChain: builds a VeEditorInitializer from the input's
 * videos and audio at the original ratio and never declines.
 */
package dmt.av.video.editing;

import com.bytedance.creativex.editor.preview.InputView;
import com.ss.android.ugc.asve.editor.EditorAction;
import com.ss.android.ugc.asve.editor.VeEditorInitializer;
import com.ss.android.vesdk.VEEditor;

import kotlin.Metadata;

@Metadata
public final class SimpleEditorProvider implements EditorProvider {
    @Override
    public EditorAction createEditor(InputView creationInput) {
        String[] videoFiles = creationInput.getVideoPaths();
        // Null video paths become an empty array, so the initializer is built with no videos.
        if (videoFiles == null) {
            videoFiles = new String[0];
        }

        VeEditorInitializer initializer = new VeEditorInitializer(videoFiles);
        initializer.setVideoRatio(VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);
        initializer.audioPaths = creationInput.getAudioPaths();
        return initializer;
    }
}
