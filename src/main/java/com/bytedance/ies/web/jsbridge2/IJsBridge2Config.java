package com.bytedance.ies.web.jsbridge2;

/**
 * Configuration of the JS bridge, looked up by this class in ServiceLocator. No caller uses a
 * member of it yet.
 */
public interface IJsBridge2Config {
}
