package com.bytedance.lighten.core.listener;

/**
 * What a Lighten request listener is given to see the loader's context of the request.
 */
public interface RequestContextListener {
}
