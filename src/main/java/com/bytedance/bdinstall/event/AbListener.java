/*
 * Adapts an AbCallback to the event bus by forwarding the config of each AbEvent, and does nothing
 * when the callback is null.
 */
package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.AbCallback;
import com.bytedance.bdinstall.event.model.AbEvent;

public class AbListener extends BaseListener<AbEvent, AbCallback> implements EventListener<AbEvent> {
    public AbListener(AbCallback callback) {
        super(callback);
    }

    @Override
    public void onEvent(AbEvent event) {
        if (listener != null) {
            listener.onAbConfig(event.config);
        }
    }
}
