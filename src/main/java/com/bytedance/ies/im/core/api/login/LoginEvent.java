/*
 * Login state changes, each carrying a fixed int code from -1 (UNKNOWN) to 2 (SWITCH), readable
 * through value or getValue().
 */
package com.bytedance.ies.im.core.api.login;

import kotlin.Metadata;

@Metadata
public enum LoginEvent {

    /**
     * UNKNOWN
     */
    UNKNOWN(-1),

    /**
     * LOGIN
     */
    LOGIN(0),

    /**
     * LOGOUT
     */
    LOGOUT(1),

    /**
     * SWITCH
     */
    SWITCH(2);

    public final int value;

    public final int getValue() {
        return this.value;
    }

    LoginEvent(int value) {
        this.value = value;
    }
}
