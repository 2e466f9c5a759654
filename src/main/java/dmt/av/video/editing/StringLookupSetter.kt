/*
 * Resolves a key through the effect API's string lookup and stores the result in the caller's ref
 * for reading after the call.
 */
package dmt.av.video.editing

import com.ss.android.ugc.asve.editor.core.EditorComponents
import kotlin.jvm.internal.Ref

class StringLookupSetter(
    private val result: Ref.ObjectRef<Any>,
    private val key: String
) : Function1<EditorComponents, Unit> {
    override fun invoke(editorComponents: EditorComponents) {
        result.element = editorComponents.effectApi.stringLookup.find(key)
    }
}
