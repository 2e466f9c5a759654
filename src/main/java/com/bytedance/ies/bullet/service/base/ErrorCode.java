package com.bytedance.ies.bullet.service.base;

/**
 * Outcome of a pre-render: done, already cached, the page failed to load, or the work threw.
 */
public enum ErrorCode {
    SUCCESS,
    FAIL_EXISTS,
    FAIL_LOAD_ERROR,
    FAIL_EXCEPTION
}
