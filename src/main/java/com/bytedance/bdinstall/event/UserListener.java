/*
 * Adapts a UserCallback to the event bus by forwarding the info of each UserInfoEvent, and ignores
 * events when the callback is null.
 */
package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.UserCallback;
import com.bytedance.bdinstall.event.model.UserInfoEvent;

public class UserListener extends BaseListener<UserInfoEvent, UserCallback> implements EventListener<UserInfoEvent> {
    public UserListener(UserCallback callback) {
        super(callback);
    }

    @Override
    public void onEvent(UserInfoEvent event) {
        if (listener != null) {
            listener.onUserInfo(event.info);
        }
    }
}
