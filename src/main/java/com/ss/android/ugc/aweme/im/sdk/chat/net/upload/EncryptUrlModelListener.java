/*
 * Upload listener that also receives the encrypted image model for a path.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

public interface EncryptUrlModelListener extends UploadListener {
    void onEncryptUrlModelReady(String path, EncryptUrlModel model);
}
