package com.bytedance.bdinstall;

/**
 * The request header being put together when a ParamProcessor runs over the register params.
 */
public class HeaderContext {
}
