/*
 * Parses bridge params into a model holding one optional nested context under the key "context".
 * The shared PARSER builds a fresh instance on each call, so results are not shared between calls.
 */
package com.bytedance.ies.xbridge.results;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextParams extends BaseParamModel {
    public static final Parser PARSER = new Parser(null);
    public BridgeParams context;

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("context");
    }

    public static final class Parser {
        public Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        public final ContextParams parse(BridgeParams bridgeParams) {
            BridgeParams context = BridgeParamUtils.optParams(bridgeParams, "context", null, 2, null);
            ContextParams contextParams = new ContextParams();
            // When the lookup yields null the field stays null and the parse still returns a
            // model.
            if (context != null) {
                contextParams.context = context;
            }
            return contextParams;
        }
    }
}
