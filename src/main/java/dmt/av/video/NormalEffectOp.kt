package dmt.av.video

/**
 * A normal effect on the preview: the effect resource and its time range (ms). index is the
 * editor's index of the effect once applied, -1 before.
 */
class NormalEffectOp(val path: String, val startTime: Int, val endTime: Int, val tag: String?) {
    var index = -1
}
