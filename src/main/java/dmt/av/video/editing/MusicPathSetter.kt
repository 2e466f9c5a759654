/*
 * Copies the music source's loop flag onto the current background-music params, and does nothing
 * when those params are null.
 */
package dmt.av.video.editing

import com.ss.android.ugc.asve.editor.core.EditorComponents
import dmt.av.video.MusicSource

class MusicPathSetter(private val musicSource: MusicSource) : Function1<EditorComponents, Unit> {
    override fun invoke(editorComponents: EditorComponents) {
        editorComponents.segmentApi.musicBgmParams?.let { audioParams ->
            audioParams.isLoop = musicSource.isLoop
            editorComponents.segmentApi
        }
    }
}
