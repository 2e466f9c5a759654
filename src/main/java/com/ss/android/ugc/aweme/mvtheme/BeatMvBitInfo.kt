package com.ss.android.ugc.aweme.mvtheme

import java.io.Serializable

/**
 * The beat data of a beat MV, kept with the draft's MV model.
 */
class BeatMvBitInfo : Serializable
