/*
 * Applies a colour filter with a given intensity to the editor's effect tree. With no tree yet, a
 * fresh COLOR tree is filled from the filter's folder, resource id, key and extra. With an
 * existing tree, a replacement is built only when the folder's node text is empty or its stored
 * value differs from the requested volume. Repeated calls with the same filter and volume
 * therefore build nothing.
 */
package dmt.av.video.editing

import android.text.TextUtils
import com.ss.android.ugc.asve.editor.core.EditorComponents
import com.ss.android.ugc.asve.editor.core.model.effect.EffectTree
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.repository.internal.utils.FilterUtils

class ColorFilterApplier(private val filter: FilterBean, private val volume: Float) : Function1<EditorComponents, Unit> {
    override fun invoke(editorComponents: EditorComponents) {
        var effectTree = editorComponents.effectApi.tree
        if (effectTree == null) {
            effectTree = EffectTree(EffectTree.EffectType.COLOR)
            effectTree.setNodeText(filter.filterFolder, filter.resId)
            effectTree.setNodeValue(filter.filterFolder, FilterUtils.getKey(filter), volume)
            effectTree.setNodeName(filter.filterFolder, filter.extra)
            editorComponents.effectApi
        } else {
            // The comparison is exact float inequality, so 0.5f stored against 0.5f requested
            // skips the rebuild, while 0.51f triggers it.
            if ((TextUtils.isEmpty(effectTree.getNodeText(filter.filterFolder))) || (effectTree.getNodeValue(filter.filterFolder, FilterUtils.getKey(filter)) != volume)) {
                if (effectTree.type !== EffectTree.EffectType.COLOR) {
                    editorComponents.effectApi
                }
                val effectTree2 = EffectTree(EffectTree.EffectType.COLOR)
                // The replacement tree carries over the existing tree's name.
                effectTree2.name = effectTree.name
                effectTree2.setNodeText(filter.filterFolder, filter.resId)
                effectTree2.setNodeValue(filter.filterFolder, FilterUtils.getKey(filter), volume)
                effectTree2.setNodeName(filter.filterFolder, filter.extra)
                editorComponents.effectApi
            }
        }

    }
}
