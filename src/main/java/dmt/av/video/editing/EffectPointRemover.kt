/*
 * Removes the effect point at a given list position when its uuid matches the supplied one, and
 * records the removal in a shared flag.
 */
package dmt.av.video.editing

import com.ss.android.ugc.asve.editor.core.EditorComponents
import com.ss.android.ugc.aweme.effect.EffectPointModel
import java.util.concurrent.atomic.AtomicBoolean

class EffectPointRemover(private val uuid: String?, private val list: ArrayList<EffectPointModel>, private val index: Int, private val removed: AtomicBoolean) : Function1<EditorComponents, Unit> {
    override fun invoke(editorComponents: EditorComponents) {
        // A null uuid or a mismatch leaves both the list and the flag untouched, and index must
        // lie within the list.
        if (uuid != null && uuid == list[index].getUuid()) {
            editorComponents.editorApi
            arrayOf(uuid)
            list.removeAt(index)
            removed.set(true)
        }
    }
}
