package com.bytedance.ies.bullet.service.base;

/**
 * Supplies the params a page is given.
 */
public interface ParamsProvider {
}
