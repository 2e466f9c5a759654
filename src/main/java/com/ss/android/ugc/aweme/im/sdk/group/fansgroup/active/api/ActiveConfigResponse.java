/*
 * Gson-mapped response holding the fans-group activity configuration: day thresholds with tag
 * text, and inactivity thresholds in seconds. ActiveInfo.getActiveTag reads its tag list through
 * FansGroupActiveManager.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api;

import com.bytedance.ies.im.core.api.util.ImUtils;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ActiveConfigResponse extends BaseResponse {

    @SerializedName("active_tag_conf")
    public List<ActiveTagConf> activeTagConf;

    @SerializedName("inactive_threshold_conf")
    public List<InactiveThreshold> inactiveThresholdConf;

    /**
     * False only when both lists are null or empty.
     */
    public final boolean hasValidConfig() {
        return ImUtils.isNotEmpty(inactiveThresholdConf) || ImUtils.isNotEmpty(activeTagConf);
    }
}
