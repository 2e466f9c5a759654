package com.bytedance.bdp.appbase.base.event;

import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event of the mini-app base: built with the app's common params, sent through the
 * host's BdpEventService on flush (dropped when the host registered none).
 */
public final class BdpAppEvent {
    private BdpAppEvent() {
    }

    public static Builder builder(String eventName, AppInfo appInfo) {
        return new Builder(eventName, appInfo);
    }

    public static final class Builder {
        private final String eventName;
        private final JSONObject params;

        Builder(String eventName, AppInfo appInfo) {
            this.eventName = eventName;
            this.params = BdpAppEventHelper.getCommonParamsJSON(appInfo);
        }

        public Builder kv(String key, Object value) {
            try {
                params.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        /** Adds every entry of the object; null adds nothing. */
        public Builder addKVJsonObject(JSONObject json) {
            if (json != null) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    kv(key, json.opt(key));
                }
            }
            return this;
        }

        /** Sends the event through the host process instead of this one. */
        public void flush(IEventHostProcessBridge bridge) {
            bridge.sendEventToHostProcess(eventName, params);
        }

        public void flush() {
            BdpEventService service = BdpManager.getInst().getService(BdpEventService.class);
            if (service != null) {
                service.sendEventV3(eventName, params);
            }
        }
    }
}
