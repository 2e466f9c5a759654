package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** An attachment sent encrypted: its storage key, secret key and source checksum. */
public class EncryptedContent extends BaseContent {
    public String tosKey;
    public String secretKey;
    public String sourceMD5;

    public String getTosKey() {
        return this.tosKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSourceMD5(String sourceMD5) {
        this.sourceMD5 = sourceMD5;
    }
}
