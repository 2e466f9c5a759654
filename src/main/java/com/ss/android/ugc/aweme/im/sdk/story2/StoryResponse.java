/*
 * Gson maps a response's status_code, status_msg and user_story JSON keys onto these fields.
 * statusCode is a boxed Integer, so a missing key leaves it null rather than 0.
 */
package com.ss.android.ugc.aweme.im.sdk.story2;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.story.api.model.UserStory;

import kotlin.Metadata;

@Metadata
public final class StoryResponse {
    @SerializedName("status_code")
    public Integer statusCode;
    @SerializedName("status_msg")
    public String statusMsg;
    @SerializedName("user_story")
    public UserStory userStory;
}
