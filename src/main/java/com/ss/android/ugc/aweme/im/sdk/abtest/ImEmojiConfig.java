/*
 * Builds the list of emoji tokens for the IM feature. getEmojiList reads a remote string through
 * fetchRemoteEmojiConfig and splits it on commas. It falls back to the string-array resource
 * im_default_emoji when the remote value is null, empty or could not be read. Unlike the gate
 * classes, nothing here is cached, so each call reads the client and the resources again.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;
import com.ss.android.ugc.aweme.R;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ImEmojiConfig {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImEmojiConfig instance = new ImEmojiConfig();
    @Group(isDefault = true)
    public static final String emojiConfig = "[\u73ab\u7470],[\u5472\u7259],[\u6bd4\u5fc3],[\u8d5e]";

    public ImEmojiConfig() {
    }

    private final String fetchRemoteEmojiConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10464);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = (String) null;
        try {
            // Any Throwable from the client, not just an Exception, is swallowed and reported as
            // null.
            return AbTestClient.getInstance().getStringValue(ImEmojiConfig.class);
        } catch (Throwable ignored) {
            return str;
        }
    }

    public final List<String> getEmojiList(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 10465);
        if (result.isSupported) {
            return (List) result.result;
        }
        String emojiConfig = fetchRemoteEmojiConfig();
        // Bundled emoji list, used when the remote config is missing or empty
        List defaultEmoji = kotlin.collections.ArraysKt.toList(context.getResources().getStringArray(R.array.im_default_emoji));
        // TextUtils.isEmpty covers both null, which is what a failed fetch returns, and the empty
        // string.
        if (TextUtils.isEmpty(emojiConfig)) {
            return defaultEmoji;
        }
        String emojiResult = emojiConfig;
        if (emojiResult == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // Splits on each comma with no trimming; for example, "a,b" gives "a" and "b", while "a,
        // b" gives "a" and " b", keeping the leading space on the second token.
        List emoji = kotlin.text.StringsKt.split(emojiResult, new String[]{","}, false, 0);
        return emoji.isEmpty() ? defaultEmoji : emoji;
    }
}
