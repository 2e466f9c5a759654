/*
 * Reacts to a volume change operation by its type code, where 0 and 1 get their own branches and
 * any other type does nothing.
 */
package dmt.av.video.editing

import com.ss.android.ugc.asve.editor.core.EditorComponents
import com.ss.android.ugc.asve.editor.core.model.audio.VolumeParams
import com.ss.android.ugc.aweme.services.video.VolumeChangeOp

class ClipTypeUpdater(private val volumeChangeOp: VolumeChangeOp) : Function1<EditorComponents, Unit> {
    override fun invoke(editorComponents: EditorComponents) {
        if (volumeChangeOp.type == 0) {
            editorComponents.segmentApi
            VolumeParams(volumeChangeOp.volume)
        } else if (volumeChangeOp.type == 1) {
            // Type 1 writes the requested volume into the current background-music params, and
            // when those params are null nothing is changed.
            val audioParams = editorComponents.segmentApi.musicBgmParams
            audioParams?.let { params ->
                params.volume = volumeChangeOp.volume
                editorComponents.segmentApi
            }
        }
    }
}
