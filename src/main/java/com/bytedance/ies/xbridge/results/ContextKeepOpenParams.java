/*
 * Parses bridge params into a model holding an optional nested context and a keepOpen flag. The
 * shared PARSER reads both keys and copies them into a fresh instance on each call. keepOpen falls
 * back to true in both the field initializer and the parse call, so absent input gives true.
 */
package com.bytedance.ies.xbridge.results;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextKeepOpenParams extends BaseParamModel {
    public static final Parser PARSER = new Parser(null);
    public BridgeParams context;
    public boolean keepOpen = true;

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("context", "keepOpen");
    }

    public static final class Parser {
        public Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        public final ContextKeepOpenParams parse(BridgeParams bridgeParams) {
            BridgeParams context = BridgeParamUtils.optParams(bridgeParams, "context", null, 2, null);
            boolean keepOpen = BridgeParamUtils.optBoolean(bridgeParams, "keepOpen", true);
            ContextKeepOpenParams contextKeepOpenParams = new ContextKeepOpenParams();
            // Assigns only when the lookup yields a value, so otherwise the field stays null and
            // parsing still succeeds.
            if (context != null) {
                contextKeepOpenParams.context = context;
            }
            // Set unconditionally, replacing the initializer with the parsed or defaulted value.
            contextKeepOpenParams.keepOpen = keepOpen;
            return contextKeepOpenParams;
        }
    }
}
