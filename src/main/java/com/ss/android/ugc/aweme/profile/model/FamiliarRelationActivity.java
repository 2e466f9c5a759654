/*
 * Gson-mapped activity record that FollowRespExtra exposes as familiarActivity. It holds an
 * identifier, an end time, the follow and followed texts, a toast text, a schema URL and a flag
 * for showing the activity button. Every getter and setter reads or writes its field directly,
 * with no validation, so values arrive exactly as the JSON carried them.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class FamiliarRelationActivity implements Serializable {
    @SerializedName("activity_id")
    public String activityId;
    /**
     * Primitive long, so a missing end_time decodes as 0, and a caller cannot tell that apart from
     * an explicit 0.
     */
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("follow_text")
    public String followText;
    @SerializedName("followed_text")
    public String followedText;
    @SerializedName("followed_toast")
    public String followedToast;
    @SerializedName("schema_url")
    public String schemaUrl;
    /**
     * A missing show_activity_btn decodes as false, the same as an explicit false.
     */
    @SerializedName("show_activity_btn")
    public boolean showActivityBtn;

    public final String getActivityId() {
        return this.activityId;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getFollowText() {
        return this.followText;
    }

    public final String getFollowedText() {
        return this.followedText;
    }

    public final String getFollowedToast() {
        return this.followedToast;
    }

    public final String getSchemaUrl() {
        return this.schemaUrl;
    }

    public final boolean getShowActivityBtn() {
        return this.showActivityBtn;
    }

    public final void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setFollowText(String followText) {
        this.followText = followText;
    }

    public final void setFollowedText(String followedText) {
        this.followedText = followedText;
    }

    public final void setFollowedToast(String followedToast) {
        this.followedToast = followedToast;
    }

    public final void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

    public final void setShowActivityBtn(boolean showActivityBtn) {
        this.showActivityBtn = showActivityBtn;
    }
}
