/*
 * Result model for scanning that declares one key, "result"; its factory has only constructors, so
 * getNames carries the behaviour shown.
 */
package com.bytedance.ies.xbridge.camera.model;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

// 扫码结果数据
@Metadata
public final class CameraResult extends ParamModel {
    public static final CameraResultFactory factory;

    @Metadata
    public static final class CameraResultFactory {

        public CameraResultFactory() {
        }

        public CameraResultFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    static {
        factory = new CameraResultFactory(null);
    }

    @Override
    public List<String> getNames() {
        // Lists the key names this result exposes; only "result" is declared.
        return CollectionsKt.listOf("result");
    }
}
