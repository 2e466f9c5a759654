package com.ss.android.ugc.aweme.shortvideo.model

import java.io.Serializable

/**
 * A music as the music services hand it to the creation side.
 */
open class MusicModel : Serializable
