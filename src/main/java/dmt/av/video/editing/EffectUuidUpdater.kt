/*
 * Copies the first uuid in the params onto the effect point model, and throws when uuids is empty.
 */
package dmt.av.video.editing

import com.ss.android.ugc.aweme.effect.EffectPointModel
import dmt.av.video.EffectParams

class EffectUuidUpdater(private val model: EffectPointModel, private val params: EffectParams) : Function0<Unit> {
    override fun invoke() {
        model.uuid = params.uuids[0]
    }
}
