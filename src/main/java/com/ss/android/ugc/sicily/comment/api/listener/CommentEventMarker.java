/*
 * Empty marker interface with no members, so it declares no behavior.
 */
package com.ss.android.ugc.sicily.comment.api.listener;

import kotlin.Metadata;

@Metadata
public interface CommentEventMarker {
}
