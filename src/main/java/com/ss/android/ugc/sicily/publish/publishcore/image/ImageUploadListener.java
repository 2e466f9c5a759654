package com.ss.android.ugc.sicily.publish.publishcore.image;

import kotlin.Metadata;

/**
 * Receives either an int error code or the auth result.
 */
@Metadata
public interface ImageUploadListener {

    void onError(int ex);

    void authSuccess(ImageUploadResult uploadConfig);

}
