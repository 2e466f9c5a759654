package com.ss.android.ugc.sicily.cache.updater

import com.ss.android.ugc.sicily.gateway.sicily.ShareStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct

/**
 * Builds the struct of an item the server filtered out and that is known by its id alone: a video
 * holding just that id, so the cache can key it by id and its permission can be set.
 */
object StructFactory {
    @JvmStatic
    fun create(awemeId: String?): SicilyStruct = SicilyStruct(
            feedType = SicilyContentType.SicilyVideoType,
            video = SicilyVideo(awemeId = awemeId ?: "", author = UserStruct(), video = VideoStruct(), shareInfo = ShareStruct()))
}
