/*
 * Base for permission bridge methods, typed to take an XBaseParamModel and return a
 * PermissionResult whose status field is a required enum. getInfo exposes the access field as the
 * method info, so it stays null until something assigns it.
 */
package com.bytedance.ies.xbridge.secure.permission.model;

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

public abstract class PermissionMethodBase extends BaseTypedHandler<XBaseParamModel, PermissionMethodBase.PermissionResult> {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Fixed three-entry string map shared by all instances.
     */
    public static final Map<String, Object> DEFAULT_PARAMS = MapsKt.mapOf(TuplesKt.to("IDLVersion", "1002"), TuplesKt.to("UID", "618dc595b8a8eb002e1b1796"), TuplesKt.to("TicketID", "15516"));
    public AnnotatedParams.BridgeMethodInfo access;

    @Metadata
    public interface PermissionResult extends XBaseResultModel {
        Defaults DEFAULT_INSTANCE = Defaults.INSTANCE;

        /**
         * The status must be one of the four listed keys; PermissionRequestMethod sets only
         * "permitted" or "undetermined".
         */
        @ParamOption(required = true, keyPath = "status", isEnum = true, isGetter = false)
        @KeyList(keys = {"denied", "permitted", "restricted", "undetermined"})
        void setStatus(String str);

        @Metadata
        final class Defaults {
            public static final Defaults INSTANCE = new Defaults();
        }
    }

    @Override
    public AnnotatedParams.BridgeMethodInfo getInfo() {
        return this.access;
    }

    /**
     * Holds no members, and COMPANION is its single instance.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
