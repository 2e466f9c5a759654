package com.bytedance.ies.xelement.resource;

/**
 * Where a loaded resource lies: in the app's assets or on disk.
 */
public enum SrcType {
    ASSET,
    DISK
}
