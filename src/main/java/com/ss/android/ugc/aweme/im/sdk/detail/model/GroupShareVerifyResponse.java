package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * Answer to a group share password check: only the status fields of BaseResponse are read.
 */
@Metadata
public final class GroupShareVerifyResponse extends BaseResponse implements Serializable {
}
