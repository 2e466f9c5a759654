package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared-video contents the chat has shown, by item id: the last one bound for each video.
 */
public final class ShareCacheUtils {
    public static final ShareCacheUtils INSTANCE = new ShareCacheUtils();

    private final Map<String, ShareAwemeContent> contents = new HashMap<>();

    private ShareCacheUtils() {
    }

    public void cacheContent(ShareAwemeContent content) {
        contents.put(content.getItemId(), content);
    }
}
