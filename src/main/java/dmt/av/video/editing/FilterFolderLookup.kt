/*
 * Resolves the filter's folder through the effect API's string lookup and stores the result in the
 * caller's ref, which the caller reads after the call.
 */
package dmt.av.video.editing

import com.ss.android.ugc.asve.editor.core.EditorComponents
import com.ss.android.ugc.aweme.filter.FilterBean
import kotlin.jvm.internal.Ref

class FilterFolderLookup(private val result: Ref.ObjectRef<Any?>, private val filter: FilterBean) : Function1<EditorComponents, Unit> {
    override fun invoke(editorComponents: EditorComponents) {
        result.element = editorComponents.effectApi.stringLookup.find(filter.filterFolder)
    }
}
