/*
 * Carries one mutable share position in Serializable form.
 */
package com.ss.android.ugc.aweme.feed.model.localshare

import java.io.Serializable

/**
 * The position defaults to -1 when none is given.
 */
data class ShareLocalData(
    var dailyPhotosSharePos: Int = -1
) : Serializable
