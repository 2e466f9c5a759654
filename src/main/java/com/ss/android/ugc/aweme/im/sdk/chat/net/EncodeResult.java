/*
 * Outcome of encoding one image: the original path and raw flag, plus the compressed path,
 * check-picture path, success flag and elapsed milliseconds set by PhotoEncodeManager.encodeItem.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import kotlin.Metadata;

@Metadata
public final class EncodeResult {
    public String checkPath;
    public String compressPath;
    public Boolean encoded;
    public Long encodeTime;
    public final String path;
    public final boolean sendRaw;

    public EncodeResult(String path, boolean sendRaw) {
        this.path = path;
        this.sendRaw = sendRaw;
    }
}
