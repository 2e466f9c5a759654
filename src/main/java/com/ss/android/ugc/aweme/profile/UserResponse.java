/*
 * Extends BaseResponse with the returned user, a toast_back action code and a second_verify_type
 * string, each with a plain getter and setter.
 */
package com.ss.android.ugc.aweme.profile;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.User;

public class UserResponse extends BaseResponse {
    /**
     * The JSON key toast_back is read into the field named action; user has no annotation, so Gson
     * uses its field name as the key.
     */
    @SerializedName("toast_back")
    public int action;
    @SerializedName("second_verify_type")
    public String secondVerifyType;
    public User user;

    public int getAction() {
        return this.action;
    }

    public String getSecondVerifyType() {
        return this.secondVerifyType;
    }

    public User getUser() {
        return this.user;
    }

    public void setAction(int i) {
        this.action = i;
    }

    public void setSecondVerifyType(String str) {
        this.secondVerifyType = str;
    }

    public void setUser(User user2) {
        this.user = user2;
    }
}
