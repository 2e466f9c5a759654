package com.bytedance.ies.xbridge.model.params;

import com.bytedance.ies.xbridge.BridgeParams;

import java.util.Collections;
import java.util.List;

/**
 * The parameters of a bridge call that reads nothing from the request but the call itself.
 */
public final class ContainerIdParamModel extends BaseParamModel {
    public static final Companion Companion = new Companion();

    @Override
    public List<String> getNames() {
        return Collections.emptyList();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ContainerIdParamModel fromRequest(BridgeParams params) {
            return new ContainerIdParamModel();
        }
    }
}
