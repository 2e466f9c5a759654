package com.ss.android.ugc.aweme.im.sdk.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Whether a share may be sent to a receiver, told by the status fields of BaseResponse.
 */
public class ShareStateResponse extends BaseResponse {
}
