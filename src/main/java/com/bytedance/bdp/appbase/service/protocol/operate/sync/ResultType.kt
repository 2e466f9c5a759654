package com.bytedance.bdp.appbase.service.protocol.operate.sync

/**
 * The outcome kinds of an operation result; desc starts its failure description.
 */
enum class ResultType(val desc: String) {
    OK("ok"),
    ERROR_USER_CANCEL("user cancel"),
    ERROR_USER_AUTH_DENY("user auth deny"),
    ERROR_SYSTEM_AUTH_DENY("system auth deny"),
    ERROR_FEATURE_NOT_SUPPORTED("feature not supported"),
    ERROR_APP_BACKGROUND("app in background"),
    ERROR_CUSTOM("custom error"),
    ERROR_UNKNOWN("unknown error"),
    ERROR_INTERNAL_ERROR("internal error"),
    ERROR_NATIVE_EXCEPTION("native exception")
}
