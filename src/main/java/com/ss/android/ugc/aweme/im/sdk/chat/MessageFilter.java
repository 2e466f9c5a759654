/*
 * Tests single messages against a rule and exposes a SpotReadState session.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;

@Metadata
public interface MessageFilter {
    SpotReadState getSession();

    boolean matches(Message2 message);
}
