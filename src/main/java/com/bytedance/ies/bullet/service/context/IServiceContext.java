package com.bytedance.ies.bullet.service.context;

/**
 * A per-session context of services, looked up by type.
 */
public interface IServiceContext {
}
