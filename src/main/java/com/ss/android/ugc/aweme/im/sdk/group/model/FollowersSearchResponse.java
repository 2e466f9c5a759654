package com.ss.android.ugc.aweme.im.sdk.group.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

/**
 * Answer to a followers search page: only the status fields of BaseResponse are read.
 */
@Metadata
public final class FollowersSearchResponse extends BaseResponse {
}
