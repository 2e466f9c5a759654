/*
 * Request model for canIUse carrying the name of the method being queried, read from the request
 * entry "method". fromRequest returns null for an empty name, which the canIUse handler answers
 * with code -3.
 */
package com.bytedance.ies.xbridge.method.model;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MethodParams extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    public String method;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MethodParams fromRequest(BridgeParams bridgeParams) {
            // Mask 2 omits the fallback argument of getString, and the result's length is read
            // right away without a null check.
            String methodStr = BridgeParamUtils.getString$default(bridgeParams, "method", (String) null, 2, (Object) null);
            if (methodStr.length() == 0) {
                // Only an empty name is rejected; any non-empty name, registered or not, produces
                // a model and is looked up by CanIUseMethod.
                return null;
            }
            MethodParams methodParams = new MethodParams();
            methodParams.setMethod(methodStr);
            return methodParams;
        }
    }

    public final String getMethod() {
        return this.method;
    }

    @Override
    public List<String> getNames() {
        // The single request key that fromRequest reads.
        return CollectionsKt.listOf("method");
    }

    public final void setMethod(String method) {
        this.method = method;
    }
}
