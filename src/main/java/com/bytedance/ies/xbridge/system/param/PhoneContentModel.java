/*
 * Carries two required bridge strings, "phoneNumber" and "content". parse fills both or returns
 * null, checking the phone number first and the content second. getNames lists the same two keys.
 */
package com.bytedance.ies.xbridge.system.param;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PhoneContentModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Both this field and content are null on a directly built model. parse sets both only when
     * both are non-empty.
     */
    public String phoneNumber;
    public String content;

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf(new String[]{"phoneNumber", "content"});
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Either empty value yields null. For example, phoneNumber "x" with empty content reads
         * both keys, then returns null, and no model is built.
         */
        public final PhoneContentModel parse(BridgeParams bridgeParams) {
            String phoneNumber = BridgeParamUtils.optString(bridgeParams, "phoneNumber", (String) null, 2, (Object) null);
            if (phoneNumber.length() == 0) {
                return null;
            }
            // Content is read only after the phone number passes, so an empty phone number returns
            // null without looking at content.
            String content = BridgeParamUtils.optString(bridgeParams, "content", (String) null, 2, (Object) null);
            if (content.length() == 0) {
                return null;
            }
            PhoneContentModel phoneContentModel = new PhoneContentModel();
            phoneContentModel.setPhoneNumber(phoneNumber);
            phoneContentModel.setContent(content);
            return phoneContentModel;
        }
    }
}
