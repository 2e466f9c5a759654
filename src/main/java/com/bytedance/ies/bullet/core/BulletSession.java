/*
 * Holds the per-load state of one page: ids, Android context, source and fallback URIs, timing
 * points, listeners, bridge and resource objects, and a perf metric. Most fields are public and
 * mutable, and are filled in by whatever drives the load. The class itself only sets defaults and
 * looks up a diagnose service. The constructor picks a session id and sets bizId to "default_bid".
 * It then resolves IDiagnoseService for that biz id from ServiceCenter and binds it to the session
 * id. release() drops only the container and the context.
 */
package com.bytedance.ies.bullet.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.core.kit.UriInfo;
import com.bytedance.ies.bullet.core.bridge.node.BridgeContainer;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.LifecycleClient;
import com.bytedance.ies.bullet.service.base.Releasable;
import com.bytedance.ies.bullet.service.base.api.ResourceLoader;
import com.bytedance.ies.bullet.service.base.diagnose.Diagnoser;
import com.bytedance.ies.bullet.service.base.diagnose.IDiagnoseService;
import com.bytedance.ies.bullet.service.base.model.ResourceInfo;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.base.resourceloader.config.ResourceConfig;
import com.bytedance.ies.bullet.service.bridge.BridgeService;
import com.bytedance.ies.bullet.service.session.IBulletSession;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxViewWrapper;
import com.bytedance.sdk.xbridge.cn.protocol.core.XBridgeProtocol;
import com.bytedance.sdk.xbridge.cn.registry.core_api.BridgeViewHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public final class BulletSession implements IBulletSession, Releasable {
    /**
     * Null when no IDiagnoseService is registered for the biz id at construction; otherwise scoped
     * to this session's id.
     */
    public final Diagnoser diagnoseReporter;
    public String bizId;
    public String bizTag;
    public BulletContext container;
    public BulletContainerView containerView;
    public Context context;
    public Uri fallbackUri;
    /**
     * The timing fields are boxed Longs that the constructor never sets, so each stays null until
     * something records it.
     */
    public Long firstScreenTime;
    /**
     * Starts as false in the constructor rather than null.
     */
    public Boolean hasError;
    public Long initEndTime;
    public Long initStartTime;
    public boolean isPreloaded;
    public boolean isFromCache;
    public Long lastScreenTime;
    public Long loadEndTime;
    public Long loadStartTime;
    public LoadEventListener loadListener;
    /**
     * Initialised to an empty ArrayList; setLoadListeners swaps in the caller's list instead of
     * adding to this one.
     */
    public List<LoadEventListener> loadListeners;
    public LynxViewWrapper lynxView;
    public LifecycleClient lifecycleClient;
    public ResourceConfig resourceConfig;
    public BridgeContainer bulletLoader;
    public ResourceInfo resourceInfo;
    public final BulletPerfMetric perfMetric;
    public Long renderStartTime;
    public BulletConfig kitRuntime;
    public UriInfo sessionState;
    public String sessionId;
    public Uri sourceUri;
    public XBridgeProtocol xBridgeProtocol;
    public BridgeViewHandle xBridgeRegistry;
    public boolean isInitialized;
    public ResourceLoader resourceLoader;
    public Bundle bundle;
    public Uri uri;
    public BridgeService kitEnv;
    public JSONObject extraInfo;
    public List<String> bundleNames;
    public ModuleRegistry lynxModuleRegistry;
    public ModuleRegistry moduleRegistry;
    public SessionEventListener listener;
    public String channel;
    public List<BridgeService> envs;

    public String getBizId() {
        return this.bizId;
    }

    public Context getContext$bullet_base_release() {
        return this.context;
    }

    public Uri getUri$bullet_base_release() {
        return this.uri;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public BridgeService getKitEnv$bullet_base_release() {
        return this.kitEnv;
    }

    public boolean isInitialized() {
        return this.isInitialized;
    }

    /**
     * True only once sessionState has been assigned.
     */
    public final boolean hasSessionState() {
        return this.sessionState != null;
    }

    @Override
    public void release() {
        // Only container and context are cleared; listeners, the lynx view, bridges and every
        // other reference stay set.
        this.container = null;
        setContext(null);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setKitEnv(BridgeService kitEnv) {
        this.kitEnv = kitEnv;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public final void setLoadListeners(List<LoadEventListener> loadListeners) {
        this.loadListeners = loadListeners;
    }

    public final void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * The order of steps matters: bizId is set first because it selects the diagnose service, and
     * setSessionId runs before service.with so the reporter gets the real id. bizId was assigned
     * just above, so the null fallback does not trigger here.
     */
    public BulletSession(String sessionId) {
        this.bizId = "default_bid";
        loadListeners = new ArrayList();
        hasError = false;
        setSessionId(sessionId);
        ServiceCenter serviceCenter = ServiceCenter.Companion.getInstance();
        String bizId = getBizId();
        if (bizId == null) {
            bizId = "default_bid";
        }
        IDiagnoseService service = serviceCenter.get(bizId, IDiagnoseService.class);
        diagnoseReporter = service != null ? service.with(this.sessionId) : null;
        perfMetric = new BulletPerfMetric();
        extraInfo = new JSONObject();
    }

    // Bit 0 of mask set: the session id is generated randomly instead of taken from the argument.
    public BulletSession(String sessionId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : sessionId);
    }

    /**
     * Passes mask 1, so a random UUID string becomes the session id and the null argument is
     * ignored.
     */
    public BulletSession() {
        this(null, 1, null);
    }
}
