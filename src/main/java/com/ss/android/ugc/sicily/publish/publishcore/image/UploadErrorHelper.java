package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;

/**
 * The code of a failed upload: the server's code for an ApiException, -1 for a failed
 * connection, else the default the caller gives.
 */
public final class UploadErrorHelper {
    private UploadErrorHelper() {
    }

    public static int getErrorCode(int defaultCode, Throwable throwable) {
        if (throwable instanceof ApiException) {
            return ((ApiException) throwable).getErrorCode();
        }
        if (throwable instanceof IOException) {
            return -1;
        }
        return defaultCode;
    }
}
