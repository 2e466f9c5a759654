/*
 * Builds and sends analytics events as flat JSON objects. newEvent returns a fresh EventBuilder
 * whose chained setters add keys to that builder's own JSONObject, and send passes the event name
 * and that object to an EventV3Client. The client is obtained once through a lazy value that calls
 * EventV3ClientProvider, which asks ApplogDelegate for it. The log shortcut sends an already-built
 * JSONObject through the same client. Builders share no parameters, but all events share the one
 * lazily created client.
 */
package com.ss.android.ugc.sicily.applog.api;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class EventLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EventLoggerCompanion helper = new EventLoggerCompanion(null);
    // Event client, created on first use.
    public static final Lazy eventClientLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, EventV3ClientProvider.INSTANCE);

    @Metadata
    public static final class EventBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final EventBuilderFactory factory = new EventBuilderFactory(null);
        /**
         * Parameters of this one event. send passes this instance itself, not a copy.
         */
        public JSONObject params = new JSONObject();

        @Metadata
        public static final class EventBuilderFactory {
            public static ChangeQuickRedirect changeQuickRedirect;

            public EventBuilderFactory() {
            }

            public EventBuilderFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final EventBuilder create() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46432);
                // Unless proxied, every call returns a new builder with an empty params object.
                return proxy.isSupported ? (EventBuilder) proxy.result : new EventBuilder(null);
            }
        }

        public EventBuilder(DefaultConstructorMarker marker) {
            this();
        }

        public EventBuilder() {
        }

        /**
         * send does not clear params, so calling it twice sends the same keys both times.
         */
        public final void send(String eventName) {
            if (PatchProxy.proxy(new Object[]{eventName}, this, changeQuickRedirect, false, 46437).isSupported) {
                return;
            }
            // Reaches the shared lazy client through the companion's static accessor. The first
            // send in the process triggers creation of the client.
            EventLoggerCompanion.clientOf(EventLogger.helper).sendEvent(eventName, this.params);
        }

        public final EventBuilder enterFrom(String enterFrom) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{enterFrom}, this, changeQuickRedirect, false, 46452);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            // All setters write through put, so a null argument adds nothing and keeps any earlier
            // value. For example, enterFrom("feed").enterFrom(null) still sends enter_from as
            // "feed".
            put("enter_from", enterFrom);
            return this;
        }

        public final EventBuilder enterMethod(String enterMethod) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{enterMethod}, this, changeQuickRedirect, false, 46450);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("enter_method", enterMethod);
            return this;
        }

        public final EventBuilder contentType(String contentType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentType}, this, changeQuickRedirect, false, 46451);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("content_type", contentType);
            return this;
        }

        public final EventBuilder groupId(String groupId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 46438);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("group_id", groupId);
            return this;
        }

        public final EventBuilder authorId(String authorId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{authorId}, this, changeQuickRedirect, false, 46446);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("author_id", authorId);
            return this;
        }

        public final EventBuilder userId(String userId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 46434);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("user_id", userId);
            return this;
        }

        public final EventBuilder toUserId(String toUserId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{toUserId}, this, changeQuickRedirect, false, 46439);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            // Setting the same key again replaces its value, because JSONObject.put overwrites
            // existing keys.
            put("to_user_id", toUserId);
            return this;
        }

        public final EventBuilder accountType(String accountType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{accountType}, this, changeQuickRedirect, false, 46449);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("account_type", accountType);
            return this;
        }

        public final EventBuilder tabName(String tabName) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabName}, this, changeQuickRedirect, false, 46448);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("tab_name", tabName);
            return this;
        }

        public final EventBuilder imprId(String imprId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imprId}, this, changeQuickRedirect, false, 46435);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("impr_id", imprId);
            return this;
        }

        public final EventBuilder flowType(String flowType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{flowType}, this, changeQuickRedirect, false, 46440);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            put("flow_type", flowType);
            return this;
        }

        public final EventBuilder picCount(int count) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 46443);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            // The count is stored as a number, not a string. For example, picCount(3) adds
            // "pic_cnt": 3.
            put("pic_cnt", Integer.valueOf(count));
            return this;
        }

        public final EventBuilder duration(long duration) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 46453);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            // Boxed as a Long. The unit is whatever the caller passes.
            put("duration", Long.valueOf(duration));
            return this;
        }

        public final EventBuilder putBundle(Bundle bundle) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 46441);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            // A null or empty bundle adds nothing. Otherwise each key is copied with its raw
            // value, overwriting keys already set, and null values are dropped by put.
            if (bundle != null && bundle.size() != 0) {
                for (String key : bundle.keySet()) {
                    put(key, bundle.get(key));
                }
            }
            return this;
        }

        public final EventBuilder putJson(JSONObject jsonObject) {
            // The whole body sits in the try so that JSONException, a checked exception that
            // jsonObject.get declares, is rethrown unchecked instead of being declared by this
            // method.
            try {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 46442);
                if (proxy.isSupported) {
                    return (EventBuilder) proxy.result;
                }
                if (jsonObject != null) {
                    Iterator keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // Copied keys overwrite keys that are already set. Values come across with
                        // their JSON types unchanged.
                        put(key, jsonObject.get(key));
                    }
                }
                return this;
            } catch (Throwable throwable) {
                // rethrow always throws, so this throw is never reached. It only gives the
                // compiler a terminating statement.
                throw rethrow(throwable);
            }
        }

        public final EventBuilder put(String key, Object value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 46454);
            if (proxy.isSupported) {
                return (EventBuilder) proxy.result;
            }
            // Null values are skipped, so they never reach params. JSONObject.put throws
            // JSONException for a null key or a NaN or infinite double. That exception is printed
            // and ignored, so the chain continues without the pair.
            if (value != null) {
                try {
                    this.params.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown unchanged
            // with its own type.
            throw (T) thrown;
        }
    }

    /**
     * Static entry point, equivalent to helper.newEvent(), so callers need no companion reference.
     */
    public static final EventBuilder newEvent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 46456);
        return proxy.isSupported ? (EventBuilder) proxy.result : helper.newEvent();
    }

    @Metadata
    public static final class EventLoggerCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EventLoggerCompanion() {
        }

        public EventLoggerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final void log(String eventName, JSONObject params) {
            if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, 46431).isSupported) {
                return;
            }
            // Sends the caller's params object directly, without the builder's null filtering.
            resolveClient().sendEvent(eventName, params);
        }

        public final EventBuilder newEvent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46429);
            return proxy.isSupported ? (EventBuilder) proxy.result : EventBuilder.factory.create();
        }

        private final EventV3Client resolveClient() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46427);
            // getValue creates the client on first read and returns the same one afterwards.
            return (EventV3Client) (proxy.isSupported ? proxy.result : EventLogger.eventClientLazy.getValue());
        }

        // Static accessor used by EventBuilder to reach the private client getter.
        public static final EventV3Client clientOf(EventLoggerCompanion receiver) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver}, null, changeQuickRedirect, true, 46426);
            return proxy.isSupported ? (EventV3Client) proxy.result : receiver.resolveClient();
        }
    }
}
