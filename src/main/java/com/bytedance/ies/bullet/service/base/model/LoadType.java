package com.bytedance.ies.bullet.service.base.model;

/**
 * How a resource of a page was loaded, as a monitor event reports it. Its kinds are not known
 * here: the one reporter that takes it passes on what its caller gives.
 */
public enum LoadType {
}
