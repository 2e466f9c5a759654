package com.ss.android.ugc.sicily.publish.publishcore.image

import com.ss.android.ugc.sicily.common.model.ApiException
import java.io.IOException

/**
 * The error code a failed publish step reports: the code the error carries, -1 for a failure of
 * the connection, 1 for anything else.
 */
object ErrorCodeUtils {
    @JvmStatic
    fun getErrorCode(throwable: Throwable): Int = when (throwable) {
        is ApiException -> throwable.errorCode
        is UploadException -> throwable.errorCode
        is ImageUploadException -> throwable.errorCode
        is IOException -> -1
        else -> 1
    }
}
