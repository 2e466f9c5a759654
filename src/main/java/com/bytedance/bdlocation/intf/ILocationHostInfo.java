package com.bytedance.bdlocation.intf;

/**
 * What the SDK asks of its host before it locates.
 */
public interface ILocationHostInfo {
    boolean isPrivacyConfirmed();
}
