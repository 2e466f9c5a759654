/*
 * Parses the int "interval" bridge parameter, with a default of 50 when it is absent.
 */
package com.bytedance.ies.xbridge.system.param;

import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class IntervalModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    public int interval = 50;

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf("interval");
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Never returns null. A missing key gives 50, the same as the field default, so absent and
         * explicit 50 look the same.
         */
        public final IntervalModel parse(BridgeParams bridgeParams) {
            int interval = BaseParamModel.Companion.optInt(bridgeParams, "interval", 50);
            IntervalModel intervalModel = new IntervalModel();
            intervalModel.interval = interval;
            return intervalModel;
        }
    }
}
