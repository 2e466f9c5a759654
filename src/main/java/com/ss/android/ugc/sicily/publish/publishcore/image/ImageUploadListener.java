package com.ss.android.ugc.sicily.publish.publishcore.image;

import kotlin.Metadata;

/**
 * Receives the upload progress in percent and the end result.
 */
@Metadata
public interface ImageUploadListener {

    void onProgress(int progress);

    void onResult(ImageUploadResult result);

}
