package com.ss.android.ugc.aweme.im.sdk.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

/**
 * Answer of the IM user-info query: the users found for the asked uids, secUids or openIds.
 */
public class ImResponseModel extends BaseResponse {
    public List<IMUser> users;
}
