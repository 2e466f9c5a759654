package dmt.av.video

import com.ss.android.vesdk.filterparam.VEBaseFilterParam

/**
 * A time effect on the preview's video track, with its filter param (null: no time effect).
 * index is the editor's index of the effect once applied, -1 before.
 */
class TimeEffectOp(val param: VEBaseFilterParam?) {
    var index = -1
}
