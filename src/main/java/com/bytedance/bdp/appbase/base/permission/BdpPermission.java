package com.bytedance.bdp.appbase.base.permission;

import com.bytedance.bdp.bdpbase.manager.BdpManager;

/**
 * One permission a mini app may ask for: its type number and the name shown to the user. The
 * host's BdpPermissionService holds the table that turns a type into its permission.
 */
public class BdpPermission {
    private final int permissionType;
    private final String name;

    public BdpPermission(int permissionType, String name) {
        this.permissionType = permissionType;
        this.name = name;
    }

    public int getPermissionType() {
        return permissionType;
    }

    public String getName() {
        return name;
    }

    public static BdpPermission makeFromAppbrandPermissionType(int permissionType) {
        return BdpManager.getInst().getService(BdpPermissionService.class).permissionTypeToPermission(null, permissionType);
    }
}
