package com.bytedance.ies.bullet.service.base;

/**
 * A shown bullet container, page (an Activity) or popup, as the container registry keeps it.
 */
public interface ContainerItem {
}
