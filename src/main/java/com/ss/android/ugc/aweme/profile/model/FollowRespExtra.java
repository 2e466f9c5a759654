/*
 * Holds the optional familiar_activity object of a JSON payload; Gson leaves familiarActivity null
 * when that key is absent, so callers check it before reading its fields.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class FollowRespExtra implements Serializable {
    @SerializedName("familiar_activity")
    public FamiliarRelationActivity familiarActivity;

    public final FamiliarRelationActivity getFamiliarActivity() {
        return this.familiarActivity;
    }

    public final void setFamiliarActivity(FamiliarRelationActivity familiarRelationActivity) {
        this.familiarActivity = familiarRelationActivity;
    }
}
