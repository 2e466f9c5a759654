/*
 * Named switches that turn bridge behaviours on or off; the constants carry no logic.
 */
package com.bytedance.ies.web.jsbridge2;

public enum JsbFeature {


    XSS_CALLBACK_ID_SWITCH,

    /**
     * 是否开启首次授权配置同步解析
     */
    PERMISSION_CONFIG_SYNC_PARSE_SWITCH,

    /**
     * 是否开启兜底的首次授权信息获取
     */
    PERMISSION_CONFIG_DEFAULT_FETCHED;
}
