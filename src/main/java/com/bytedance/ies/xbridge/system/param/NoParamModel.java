/*
 * Parameter model for bridge methods that take no arguments: getNames is empty and parse ignores
 * its input.
 */
package com.bytedance.ies.xbridge.system.param;

import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoParamModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.emptyList();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns a fresh instance. bridgeParams is never read, so its contents make no
         * difference.
         */
        public final NoParamModel parse(BridgeParams bridgeParams) {
            return new NoParamModel();
        }
    }
}
