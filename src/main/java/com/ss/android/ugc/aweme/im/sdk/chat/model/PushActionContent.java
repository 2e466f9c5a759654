/*
 * Push-style message content read by Gson: a map from string keys to actions, a text content and a
 * push detail string that also serves as the message hint.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PushActionContent extends BaseContent {
    @SerializedName("actions")
    public Map<String, PushAction> actions;
    @SerializedName("content")
    public String content;
    @SerializedName("push_detail")
    public String pushDetail;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public String getMsgHint() {
        // Returned as is, so the hint is null when push_detail is missing from the JSON.
        return this.pushDetail;
    }

    /**
     * One action entry, filled by Gson: an int type code, extra parameters, app info, a display
     * name, phone fields and a value string.
     */
    public static class PushAction {
        @SerializedName("action_type")
        public int actionType;
        @SerializedName("ext_params")
        public ActionExtParams extParams;
        @SerializedName("micro_app_info")
        public MicroAppInfo2 microAppInfo;
        @SerializedName("name")
        public String name;
        @SerializedName("phone_encrypt_key")
        public String phoneEncryptKey;
        @SerializedName("phone_instance_id")
        public String phoneInstanceId;
        @SerializedName("phone_number")
        public String phoneNumber;
        @SerializedName("value")
        public String value;
    }

    /**
     * show_more_button is kept as a string, not a boolean, so callers compare its text.
     */
    public static class ActionExtParams {
        @SerializedName("show_more_button")
        public String showMoreButton;
    }
}
