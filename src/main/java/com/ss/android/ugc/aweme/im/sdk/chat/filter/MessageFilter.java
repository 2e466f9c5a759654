/*
 * Decides whether an AwemeContentMessage meets a filter's condition.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import kotlin.Metadata;

@Metadata
public interface MessageFilter {

    boolean matches(AwemeContentMessage message);
}
