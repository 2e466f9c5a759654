package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/**
 * Server answer listing the conditions a group must meet to be upgraded.
 */
public class GroupUpgradeInfo extends BaseResponse {
    public List<DetailItem> items;
}
