/*
 * Callback contract that supplies two Aweme objects through getAweme and getReplyAweme.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.callback;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Metadata;

@Metadata
public interface ReplyAwemeProvider {
    Aweme getAweme();

    Aweme getReplyAweme();
}
