/*
 * Gson-mapped task status: a task name and a Boolean status, with plain getters and setters.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class GroupTaskStatus implements Serializable {
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the response omits status.
     */
    @SerializedName("status")
    public Boolean status;
    @SerializedName("task_name")
    public String taskName;

    public final Boolean getStatus() {
        return this.status;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final void setStatus(Boolean bool) {
        this.status = bool;
    }

    public final void setTaskName(String str) {
        this.taskName = str;
    }
}
