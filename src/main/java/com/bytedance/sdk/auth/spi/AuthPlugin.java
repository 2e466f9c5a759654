package com.bytedance.sdk.auth.spi;

/**
 * 授权插件的标记接口，通过 AuthSdk 按接口类型注册和获取
 */
public interface AuthPlugin {
}
