/*
 * Parses the boolean "allow" bridge parameter into a model. getNames lists that single key for the
 * bridge layer.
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
public final class AllowParamModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to true, matching the fallback used in parse.
     */
    public boolean allow = true;

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf("allow");
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Never returns null. A missing key falls back to true, so absent input and an explicit
         * true give identical models.
         */
        public final AllowParamModel parse(BridgeParams bridgeParams) {
            boolean allow = BridgeParamUtils.optBoolean(bridgeParams, "allow", true);
            AllowParamModel allowParamModel = new AllowParamModel();
            allowParamModel.allow = allow;
            return allowParamModel;
        }
    }
}
