package com.bytedance.bdp.appbase.base.event;

import org.json.JSONObject;

/**
 * Carries an event from a mini-app process to the host process, which sends it.
 */
public interface IEventHostProcessBridge {
    void sendEventToHostProcess(String eventName, JSONObject params);
}
