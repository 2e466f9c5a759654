/*
 * Receives the outcome of PhotoEncodeManager.encodeAsync: an EncodeResult through onEncoded, or an
 * error text through onError.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import kotlin.Metadata;

@Metadata
public interface EncodeCallback {
    void onEncoded(EncodeResult encodeResult);

    void onError(String message);
}
