/*
 * Upload listener that receives, for a path, the encrypted video content, its poster model and
 * whether it has audio.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;

public interface EncryptedContentListener extends UploadListener {
    void onEncryptedContentReady(String path, EncryptedContent videoEncryptedContent, EncryptUrlModel posterUrlList, boolean hasAudio);
}
