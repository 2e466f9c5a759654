/*
 * Builds a text segment from the effect params' timing, font and label fields and adds it through
 * the editor API. The uuid returned by that call is then stored in the params as a one-element
 * array and on the effect point model.
 */
package dmt.av.video.editing

import com.ss.android.ugc.asve.editor.core.EditorComponents
import com.ss.android.ugc.asve.editor.core.model.text.TextSegment
import com.ss.android.ugc.aweme.effect.EffectPointModel
import dmt.av.video.EffectParams

class EffectPointUuidSetter(private val params: EffectParams, private val model: EffectPointModel) : Function1<EditorComponents, Unit> {
    override fun invoke(editorComponents: EditorComponents) {
        val segment = TextSegment()
        segment.startTime = params.startTime
        segment.endTime = params.endTime
        segment.fontName = params.fontName
        segment.fontPath = params.fontPath
        segment.fontId = params.fontId
        segment.fontSize = params.fontSize
        // The colour is fixed at 1 and is not taken from the params.
        segment.color = 1
        segment.label = params.label
        val uuid = editorComponents.editorApi.addText(segment)
        params.uuids = arrayOf(uuid)
        model.uuid = params.uuids[0]
    }
}
