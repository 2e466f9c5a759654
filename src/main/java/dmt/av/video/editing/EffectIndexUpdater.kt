/*
 * Copies the first entry of the params' indexes onto the effect point's index, and throws when
 * indexes is empty.
 */
package dmt.av.video.editing

import com.ss.android.ugc.aweme.effect.EffectPointModel
import dmt.av.video.EffectParams

class EffectIndexUpdater(private val model: EffectPointModel, private val params: EffectParams) : Function0<Unit> {
    override fun invoke() {
        model.index = params.indexes[0]
    }
}
