/*
 * Holds the single cameraOnly flag read from bridge parameters; the shared static parser builds a
 * fresh instance on each call, and getNames reports the one key it reads.
 */
package com.bytedance.ies.xbridge.camera.model;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

// 扫码参数
@Metadata
public final class CameraOnlyParams extends BaseParamModel {
    public static final CameraOnlyParser parser;
    public boolean cameraOnly;

    @Metadata
    public static final class CameraOnlyParser {

        public CameraOnlyParser() {
        }

        /**
         * The marker argument is ignored and construction goes to the no-argument constructor.
         */
        public CameraOnlyParser(DefaultConstructorMarker marker) {
            this();
        }

        public final CameraOnlyParams parse(BridgeParams params) {
            CameraOnlyParams cameraOnlyParams = new CameraOnlyParams();
            // A missing "cameraOnly" key yields false, so the flag is true only when the caller
            // sends true.
            cameraOnlyParams.cameraOnly = BridgeParamUtils.getBoolean(params, "cameraOnly", false);
            return cameraOnlyParams;
        }
    }

    static {
        // One parser instance is created at class load and shared by every caller.
        parser = new CameraOnlyParser(null);
    }

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("cameraOnly");
    }
}
