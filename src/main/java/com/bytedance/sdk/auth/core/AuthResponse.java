/*
 * Outcome of an authorization attempt: code and message, auth code, cancel flag and extras.
 */
package com.bytedance.sdk.auth.core;

import android.os.Bundle;

public class AuthResponse {

    /**
     * 授权返回的附加参数
     */
    public Bundle extras;

    /**
     * 授权返回码
     */
    public String errorCode;

    /**
     * 授权返回码所代表的含义
     */
    public String errorMsg;

    /**
     * auth code
     */
    public String authCode;

    /**
     * 是否取消授权
     */
    public boolean cancelled;

    public String type = "";

    public AuthResponse() {
    }

    /**
     * The int is stored as its decimal string, so -2 becomes "-2"; the no-arg constructor leaves
     * errorCode null.
     */
    public AuthResponse(int errorCode, String errorMsg) {
        this.errorCode = String.valueOf(errorCode);
        this.errorMsg = errorMsg;
    }
}
