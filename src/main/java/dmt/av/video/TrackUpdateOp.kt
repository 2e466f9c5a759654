package dmt.av.video

/**
 * A volume change of one track of the preview.
 */
class TrackUpdateOp(val trackIndex: Int, val trackType: Int, val volume: Float)
