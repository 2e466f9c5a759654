package com.bytedance.bdp.appbase.service.protocol.api.base;

/**
 * Base of the handlers a host sets to run before the API handlers (ApiService
 * setCustomizeApiPreHandlers).
 */
public abstract class AbsApiPreHandler {
}
