package com.bytedance.ies.bullet.service.base.kit;

/**
 * The engine a kit renders with.
 */
public enum KitType {
    UNKNOWN,
    WEB,
    LYNX,
    RN
}
