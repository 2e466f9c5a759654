/*
 * Defines named action types that each carry a string value; the only one, Closed, carries
 * "closed".
 */
package com.bytedance.ies.bullet.core.action;

import kotlin.Metadata;

@Metadata
public enum ActionType {
    Closed("closed");

    public final String actionType;

    public final String getActionType() {
        return this.actionType;
    }

    private ActionType(String str) {
        this.actionType = str;
    }
}
