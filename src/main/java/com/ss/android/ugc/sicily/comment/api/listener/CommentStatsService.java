/*
 * Empty interface with no members, so it puts no methods on implementers.
 */
package com.ss.android.ugc.sicily.comment.api.listener;

import kotlin.Metadata;

@Metadata
public interface CommentStatsService {
}
