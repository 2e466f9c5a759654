/*
 * Upload listener that receives the plain URL model for a path.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public interface UrlModelListener extends UploadListener {
    void onUrlModelReady(String path, UrlModel urlModel);
}
