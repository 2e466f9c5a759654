package com.bytedance.hotfix.runtime;

import android.content.Context;

/**
 * What the patch loaders work with: the app context and the public key every java patch must be
 * signed with (the Base64 form of its X.509 encoding).
 */
public class HotfixContext {
    public final Context context;
    public final String publicKey;

    public HotfixContext(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }
}
