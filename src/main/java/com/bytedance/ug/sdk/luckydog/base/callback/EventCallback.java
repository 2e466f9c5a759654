/*
 * Receives posted events of type EVENT; EventBus keys each subscription by that type argument.
 */
package com.bytedance.ug.sdk.luckydog.base.callback;

public interface EventCallback<EVENT> {
    void onCall(EVENT event);
}
