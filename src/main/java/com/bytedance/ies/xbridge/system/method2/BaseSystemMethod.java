/*
 * Abstract base for system bridge handlers, typed on a generic param model and a permission-status
 * result. Subclasses share a fixed read-only defaultParams map. They expose whatever method info
 * was assigned to bridgeContext through getInfo, which returns null until something sets the
 * field. PermissionResult declares the one status callback that the result type carries.
 */
package com.bytedance.ies.xbridge.system.method2;

import com.bytedance.ies.xbridge.AnnotatedParams;
import com.bytedance.ies.xbridge.annotation.KeyList;
import com.bytedance.ies.xbridge.annotation.ParamOption;
import com.bytedance.ies.xbridge.handler.BaseTypedHandler;
import com.bytedance.ies.xbridge.model.idl.XBaseParamModel;
import com.bytedance.ies.xbridge.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class BaseSystemMethod extends BaseTypedHandler<XBaseParamModel, BaseSystemMethod.PermissionResult> {
    public static final Companion Companion = new Companion(null);
    /**
     * Read-only map of three fixed string entries, shared by all subclasses through the static
     * field.
     */
    public static final Map<String, Object> defaultParams = MapsKt.mapOf(TuplesKt.to("IDLVersion", "1003"), TuplesKt.to("UID", "618ddbbb72dcb2004982a133"), TuplesKt.to("TicketID", "15518"));
    /**
     * Public and mutable; getInfo hands back this same reference.
     */
    public AnnotatedParams.BridgeMethodInfo bridgeContext;

    @Override
    public AnnotatedParams.BridgeMethodInfo getInfo() {
        return this.bridgeContext;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public interface PermissionResult extends XBaseResultModel {
        public static final PermissionResult.Companion COMPANION = PermissionResult.Companion.INSTANCE;

        /**
         * The status key is optional, and because it is marked as an enum its allowed values are
         * the four keys listed below.
         */
        @ParamOption(enabled = true, keyPath = "status", isEnum = true, required = false)
        @KeyList(keys = {"denied", "permitted", "restricted", "undetermined"})
        void onPermissionStatus(String status);

        @Metadata
        public static final class Companion {
            public static final Companion INSTANCE = new Companion();
        }
    }
}
