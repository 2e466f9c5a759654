/*
 * Upload listener that receives the URL model for a path, plus a flag saying whether it is
 * encrypted.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public interface UrlModelWithFlagListener extends UploadListener {
    void onUrlModelReadyWithFlag(String path, UrlModel urlModel, boolean isEncrypt);
}
