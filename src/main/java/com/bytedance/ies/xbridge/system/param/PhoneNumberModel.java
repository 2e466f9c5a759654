/*
 * Carries the single "phoneNumber" bridge parameter. parse builds the model, or returns null when
 * the number is empty.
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
public final class PhoneNumberModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until set. A model from parse always holds a non-empty number.
     */
    public String phoneNumber;

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf("phoneNumber");
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * An empty number yields null rather than a model. A non-empty value is stored unchanged,
         * with no format check.
         */
        public final PhoneNumberModel parse(BridgeParams bridgeParams) {
            String phoneNumber = BridgeParamUtils.optString(bridgeParams, "phoneNumber", (String) null, 2, (Object) null);
            if (phoneNumber.length() == 0) {
                return null;
            }
            PhoneNumberModel phoneNumberModel = new PhoneNumberModel();
            phoneNumberModel.setPhoneNumber(phoneNumber);
            return phoneNumberModel;
        }
    }
}
