/*
 * Configures and creates a JavaScript bridge for one WebView, then sends events through it and
 * records timing for each callback. Setter and add methods collect names, host and scheme lists,
 * clients and handlers. build turns them into the library configuration, creates the bridge
 * manager and bridge, and may register a host permission checker. applyClients, sendEvent,
 * handleEvent, a and release act only on what build stored, so they take effect only after it.
 * Timing objects stay in pendingCallbacks, keyed by callback id, until one reports completion; it
 * is then removed and passed to finishCallback.
 */
package com.bytedance.ies.bullet.kit.web.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.ies.bullet.core.bridge.node.g;
import com.bytedance.ies.bullet.service.base.bridge.c_2;
import com.bytedance.ies.web.jsbridge2.TimeLineEvent;
import com.bytedance.ies.web.jsbridge2.af;
import com.bytedance.ies.web.jsbridge2.ai;
import com.bytedance.ies.web.jsbridge2.l;
import com.bytedance.ies.web.jsbridge2.n;
import com.bytedance.ies.web.jsbridge2.r;
import com.bytedance.ies.web.jsbridge2.v;
import com.bytedance.ies.web.jsbridge2.w;
import com.bytedance.ies.web.jsbridge2.x;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

@Metadata
public final class JsBridgeBuilder implements c_2 {

    public final WebView webView;
    /**
     * Filled from GsonProvider on the first getGson call and reused after that for all JSON
     * conversion in build's serializer.
     */
    public final Lazy gsonLazy;
    public boolean autoInject;
    /**
     * Set by build; sendEvent uses it in preference to bridge.
     */
    public x bridgeManager;
    /**
     * Pushed by applyClients, and also the host list build passes on when hostWhitelist is empty.
     */
    public List<String> defaultHosts;
    public List<String> hostWhitelist;
    public List<String> schemeWhitelist;
    public List<String> hostBlacklist;
    public WebChromeClient webChromeClient;
    public WebViewClient webViewClient;
    public String bridgeName;
    public String vendorName;
    /**
     * Read from bridgeManager in build and null until then, so applyClients, a and handleEvent
     * skip their bridge calls before build.
     */
    public com.bytedance.ies.web.a.a_2 bridge;
    public r messageHandler;
    public WebConfig.UrlFilter urlFilter;
    /**
     * build hands a HostPermissionChecker to this registry only when it is non-null; build never
     * assigns the field itself.
     */
    public com.bytedance.sdk.xbridge.cn.registry.core_api.a_2 xBridgeRegistry;
    public boolean lazyInit;
    /**
     * Insertion-ordered map from callback id to timing object. getOrCreateCallback adds entries,
     * and the timeline listener or handleEvent removes one once its g() returns true.
     */
    public final Map<String, g> pendingCallbacks;
    /**
     * Receives the method or event name and the finished timing object. When it is null, finished
     * entries are still removed but nothing is notified.
     */
    public Function2<? super String, ? super g, Unit> finishCallback;
    /**
     * Result of build; release calls its b().
     */
    public w builder;
    public static final JsBridgeBuilder.BridgeFactory Companion = new JsBridgeBuilder.BridgeFactory((DefaultConstructorMarker) null);

    /**
     * Appends to the list, so repeated calls accumulate hosts and keep duplicates; a null list
     * throws from ArrayList.addAll.
     */
    public final JsBridgeBuilder addDefaultHosts(List<String> hosts) {
        this.defaultHosts.addAll(hosts);
        return this;
    }

    public final JsBridgeBuilder setAutoInject(boolean autoInject) {
        this.autoInject = autoInject;
        return this;
    }

    public final JsBridgeBuilder addHostWhitelist(List<String> hostWhitelist) {
        this.hostWhitelist.addAll(hostWhitelist);
        return this;
    }

    public final JsBridgeBuilder addSchemeWhitelist(List<String> schemeWhitelist) {
        this.schemeWhitelist.addAll(schemeWhitelist);
        return this;
    }

    public final JsBridgeBuilder addHostBlacklist(List<String> hostBlacklist) {
        this.hostBlacklist.addAll(hostBlacklist);
        return this;
    }

    public final JsBridgeBuilder setMessageHandler(r messageHandler) {
        this.messageHandler = messageHandler;
        return this;
    }

    public final JsBridgeBuilder setLazyInit(boolean lazyInit) {
        this.lazyInit = lazyInit;
        return this;
    }

    public final JsBridgeBuilder setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
        return this;
    }

    public final JsBridgeBuilder setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
        return this;
    }

    public final JsBridgeBuilder setVendorName(String vendorName) {
        this.vendorName = vendorName;
        return this;
    }

    public final JsBridgeBuilder setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        return this;
    }

    /**
     * Before build both fields are null and nothing happens; each of the two objects is released
     * on its own null check.
     */
    public final void release() {
        if (this.bridge != null) {
            this.bridge.b();
        }

        if (this.builder != null) {
            this.builder.b();
        }

    }

    /**
     * Chains the settings into the library configuration in a fixed order: bridge name and scheme
     * whitelist, then a Gson-backed serializer, then a listener that reads call timelines. Returns
     * this so that applyClients can follow in the same chain.
     */
    public final JsBridgeBuilder build() {
        l builder = w.a(this.webView).a(true).a(this.bridgeName).b(this.schemeWhitelist).a(new n() {
            @Override
            public <T> String a(T o) {
                return JsBridgeBuilder.this.getGson().toJson(o);
            }
            @Override
            public <T> T a(String text, Type type) {
               return JsBridgeBuilder.this.getGson().fromJson(text, type);
            }
        }).b(new r() {
            @Override
            public void a(String jsMsg, String methodName, ai groups) {

                try {
                    if (groups != null) {
                        Iterable events = groups.c;
                        if (events == null) {
                            return;
                        }

                        // Index the timeline events by their label
                        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(events, 10)), 16);
                        // Capacity is mapCapacity of the event count with a floor of 16. Five
                        // events give 7, which is raised to 16, while 30 events give 41; an
                        // iterable that is not a collection is counted as 10. An event with a
                        // repeated label replaces the earlier one.
                        LinkedHashMap timelineMap = new LinkedHashMap(capacity);
                        Iterator iterator = events.iterator();

                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            timelineMap.put(((TimeLineEvent) element).getLabel(), element);
                        }

                        TimeLineEvent requestEvent = (TimeLineEvent)timelineMap.get(TimeLineEvent.b_2.ar);
                        if (requestEvent != null) {
                            HashMap<String, Object> extra = requestEvent.getExtra();
                            Object callbackIdValue;
                            if (extra != null) {
                                callbackIdValue = extra.get("callbackId");
                            } else {
                                callbackIdValue = null;
                            }

                            // A callbackId of any type other than String counts as absent, so the
                            // call's timeline is ignored.
                            String callbackId = (String)(callbackIdValue instanceof String ? callbackIdValue : null);
                            if (callbackId != null) {
                                // Each timestamp below goes to a, b or c of the shared timing
                                // object, and only when an event with that label occurred.
                                g callback = JsBridgeBuilder.this.getOrCreateCallback(callbackId);
                                TimeLineEvent jsCall = (TimeLineEvent)timelineMap.get(TimeLineEvent.b_2.aL);
                                if (jsCall != null) {
                                    callback.a(jsCall.getTimeInMillis());
                                }

                                TimeLineEvent jsCallback = (TimeLineEvent)timelineMap.get(TimeLineEvent.b_2.aJ);
                                if (jsCallback != null) {
                                    callback.b(jsCallback.getTimeInMillis());
                                }

                                TimeLineEvent loadEnd = (TimeLineEvent)timelineMap.get(TimeLineEvent.b_2.aO);
                                if (loadEnd != null) {
                                    callback.c(loadEnd.getTimeInMillis());
                                }

                                // Completion can be detected here or in handleEvent. Whichever
                                // path first sees g() return true removes the entry and calls the
                                // finish callback.
                                if (callback.g()) {
                                    JsBridgeBuilder.this.pendingCallbacks.remove(callbackId);
                                    Function2<? super String, ? super g, Unit> finish = JsBridgeBuilder.this.finishCallback;
                                    if (finish != null) {
                                        // A null method name is passed on as an empty string, so
                                        // finishCallback always receives a non-null name.
                                        if (methodName == null) {
                                            methodName = "";
                                        }

                                        finish.invoke(methodName, callback);
                                    }
                                }

                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any throwable raised while handling the timeline is caught here and is not
                    // rethrown.
                    ResultKt.createFailure(e);
                }

            }

            // The remaining listener methods have empty bodies.
            @Override
            public void a(v call, int i, Object o) {
            }

            @Override
            public void a(String s, String s2) {
            }

            @Override
            public void a(String s, String s2, int i) {
            }
        });

        // The adapter is added only when a filter has been set.
        if (this.urlFilter != null) {
            builder.a(new UrlFilterAdapter(this.urlFilter));
        }

        // The host list is hostWhitelist when it is non-empty, otherwise defaultHosts. For
        // example, with an empty whitelist and defaultHosts [a.com], the configuration gets a.com.
        // autoInject goes to b, and c always receives true.
        builder = builder.a(this.hostWhitelist != null && !this.hostWhitelist.isEmpty() ? this.hostWhitelist : this.defaultHosts).b(this.autoInject).c(true).a(this.messageHandler);
        // a() is called only in lazy mode, and before b() produces the stored builder.
        if (this.lazyInit) {
            builder.a();
        }

        this.builder = builder.b();
        // The manager wraps webView with the built object, and bridge is read from the manager's a
        // field, so both are set together here.
        this.bridgeManager = x.a(this.webView, this.builder) ;
        this.bridge = this.bridgeManager.a;
        // The checker receives the configuration object of type l, not the built w. It is
        // registered only when the static check returns true and a registry has been assigned.
        if (com.bytedance.sdk.xbridge.cn.registry.core_api.a_2.f.a()) {
            com.bytedance.sdk.xbridge.cn.registry.core_api.a_2 registry = this.xBridgeRegistry;
            if (registry != null) {
                registry.a(new HostPermissionChecker(builder));
            }
        }

        return this;
    }

    /**
     * Pushes the vendor name, defaultHosts, scheme whitelist and host blacklist onto the bridge,
     * then any clients that were set. It uses defaultHosts even when build used hostWhitelist, and
     * the blacklist is applied only here. Before build it does nothing.
     */
    public final void applyClients() {
        if (this.bridge != null) {
            this.bridge.a(this.vendorName).a(this.defaultHosts).b(this.schemeWhitelist).c(this.hostBlacklist);
            if (this.webChromeClient != null) {
                this.bridge.a(this.webChromeClient);
            }

            if (this.webViewClient != null) {
                this.bridge.a(this.webViewClient);
            }
        }

    }

    /**
     * Starts with empty mutable lists, a fixed default bridge name and vendor name, and an empty
     * callback map; every other field stays null or false until set.
     */
    public JsBridgeBuilder(WebView webView) {
        this.webView = webView;
        this.defaultHosts = new ArrayList<>();
        this.hostWhitelist = new ArrayList<>();
        this.schemeWhitelist = new ArrayList<>();
        this.hostBlacklist = new ArrayList<>();
        this.bridgeName = "ToutiaoJSBridge";
        this.vendorName = "bytedance";
        this.gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);
        this.pendingCallbacks = new LinkedHashMap<>();
    }


    @Override
    public void a(String event, JSONObject msg) {
        // Forwards to the bridge's b and does nothing before build.
        if (this.bridge != null) {
            this.bridge.b(event, msg);
        }

    }

    /**
     * Returns the stored timing object for the id, or creates and stores one, so the timeline
     * listener and handleEvent update one shared object per id.
     */
    public final g getOrCreateCallback(String callbackId) {
        g callback = (g)this.pendingCallbacks.get(callbackId);
        if (callback == null) {
            callback = new g();
            this.pendingCallbacks.put(callbackId, callback);
        }

        return callback;
    }

    /**
     * SECURE messages use the manager overload that takes af.SECURE, and all other messages use
     * the two-argument overload. The bridge is used only when there is no manager, and with
     * neither the call is ignored. Returns this for chaining.
     */
    public final JsBridgeBuilder sendEvent(String event, com.bytedance.ies.web.a.d_2 msg, com.bytedance.ies.bullet.service.base.b.a_2.a_3 type) {
        if (this.bridgeManager != null) {
            if (type == com.bytedance.ies.bullet.service.base.b.a_2.a_3.SECURE) {
                this.bridgeManager.a(event, msg, af.SECURE);
            } else {
                this.bridgeManager.a(event, msg);
            }
        } else if (this.bridge != null) {
            this.bridge.a(event, msg);
        }

        return this;
    }

    /**
     * Marks timing with d before the bridge send and with e and f after it, then checks g(). A
     * null callbackId skips all timing but still sends msg to the bridge with a null id. The
     * finish callback gets the descriptor's name.
     */
    public void handleEvent(com.bytedance.ies.bullet.service.base.b.b_2 descriptor, String callbackId, JSONObject msg) {
        g callback = null;
        if (callbackId != null) {
            callback = this.getOrCreateCallback(callbackId);
        }

        if (callback != null) {
            g.d(callback, 0L, 1, (Object)null);
        }

        if (this.bridge != null) {
            this.bridge.a(callbackId, msg);
        }

        if (callback != null) {
            g.e(callback, 0L, 1, (Object)null);
            g.f(callback, 0L, 1, (Object)null);
            if (callback.g()) {
                if (callbackId != null) {
                    this.pendingCallbacks.remove(callbackId);
                }

                Function2<? super String, ? super g, Unit> finish = this.finishCallback;
                if (finish != null) {
                    finish.invoke(descriptor.getName(), callback);
                }
            }
        }

    }

    /**
     * The first call builds the Gson through gsonLazy, and later calls return that same instance.
     */
    public final Gson getGson() {
        return (Gson)this.gsonLazy.getValue();
    }

    @Metadata
    public static final class BridgeFactory {
        /**
         * Same as calling the constructor: each call gives a new builder with empty lists.
         */
        public final JsBridgeBuilder create(WebView webView) {
            return new JsBridgeBuilder(webView);
        }

        /**
         * Sets window.reactId by loading a javascript: URL into the page; a null reactId leaves
         * the page unchanged.
         */
        public final void injectReactId(WebView webView, String reactId) {
            if (reactId != null) {
                // Quoted as a JS string literal so the id cannot break out of it
                webView.loadUrl("javascript:(function () {    window.reactId = " + JSONObject.quote(reactId) + ";" + "})();");
            }

        }

        public BridgeFactory() {
        }

        /**
         * Kotlin synthetic constructor: the marker is never read, and it delegates to the
         * no-argument constructor.
         */
        public BridgeFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
