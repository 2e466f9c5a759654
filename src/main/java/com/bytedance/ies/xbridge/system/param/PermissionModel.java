/*
 * Carries the "permission" bridge parameter. parse builds the model, or returns null when the
 * value is empty.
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
public final class PermissionModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until set. Only models from parse are guaranteed a non-empty value.
     */
    public String permission;

    public final String getPermission() {
        return this.permission;
    }

    public final void setPermission(String permission) {
        this.permission = permission;
    }

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf("permission");
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * An empty permission string yields null instead of a model, so callers must check for
         * null before use.
         */
        public final PermissionModel parse(BridgeParams bridgeParams) {
            String permission = BridgeParamUtils.optString(bridgeParams, "permission", (String) null, 2, null);
            if (permission.length() == 0) {
                return null;
            }
            PermissionModel permissionModel = new PermissionModel();
            permissionModel.setPermission(permission);
            return permissionModel;
        }
    }
}
