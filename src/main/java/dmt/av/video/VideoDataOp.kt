package dmt.av.video

import com.ss.android.vesdk.clipparam.VEClipTimelineParam

/**
 * New timeline params for clips of one track of the preview.
 */
class VideoDataOp(val trackIndex: Int, val clipIndexes: IntArray, val params: Array<VEClipTimelineParam>)
