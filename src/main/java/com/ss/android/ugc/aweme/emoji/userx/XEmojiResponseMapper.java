package com.ss.android.ugc.aweme.emoji.userx;

/**
 * Keeps the data part of an X-emoji response, the form that is cached and published.
 */
public final class XEmojiResponseMapper {
    private XEmojiResponseMapper() {
    }

    public static XEmojiRawData toRawData(XEmojiResponse response) {
        return new XEmojiRawData(response.allXEmojis, response.tabIcon, response.totalCount);
    }
}
