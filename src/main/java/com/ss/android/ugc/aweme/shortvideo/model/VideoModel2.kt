package com.ss.android.ugc.aweme.shortvideo.model

import java.io.Serializable

/**
 * The video that comes with a downloaded music, handed to the download callbacks.
 */
class VideoModel2 : Serializable
