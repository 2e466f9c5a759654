package com.bytedance.ies.web.jsbridge2;

/**
 * The fallback ServiceLocator hands out when no JS bridge configuration is bound.
 */
public final class JsBridge2ConfigDefault implements IJsBridge2Config {
}
