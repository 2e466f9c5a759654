/*
 * Decides how large a QoS value applies to the current network and reacts to WebSocket connection
 * changes. loadQosConfig moves settings from AbSettingsManager into QosConfigStore and refreshes
 * the host lists, and getConfig reads the config back once through configLazy. Bit 1 of qosScene
 * gates WebSocket on Wi-Fi, bit 2 gates HTTP on other networks, and okScene bits are exposed as
 * flags. The static block creates the single instance and registers it on the event bus so
 * onNetworkEvent keeps the volatile networkType current. Each method first lets PatchProxy replace
 * it.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import bolts.Task;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.event.NetworkEvent;
import com.ss.android.ugc.aweme.utils.ActivityUtils;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@Metadata
public final class QosManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final QosManager instance;
    @ExperimentValue(isDefault = true)
    public static final QosConfig defaultConfig = new QosConfig(0, 0, 0, 7, null);
    public static final Lazy configLazy;
    /**
     * -1 means not yet known; getNetworkType then fills it from the device state, and network
     * events overwrite it. It is volatile because event delivery and readers can run on different
     * threads.
     */
    public static volatile int networkType = -1;
    public static final Lazy qosCountMapLazy;
    public static final Lazy qosFlagMapLazy;

    private final boolean isHttpQosAllowed() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31161);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Both conditions must hold; for example qos=3 with qosScene=3 passes, but qosScene=1
        // fails here and passes only the WebSocket check.
        return getConfig().qos > 0 && (getConfig().qosScene & 2) == 2;
    }

    private final void reportMobEvent(String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, 31167).isSupported) {
            return;
        }
        String message = "mobEvent: " + event + ":" + params;
        EventReporter.onEvent(event, params);
    }

    public static final void sendMobEvent(QosManager manager, String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{manager, event, params}, null, changeQuickRedirect, true, 31168).isSupported) {
            return;
        }
        manager.reportMobEvent(event, params);
    }

    /**
     * Returns the configured qos only when the current network type allows it, and 0 otherwise.
     */
    public static final int getQosThreshold() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31180);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        if (instance.getConfig().qos <= 0) {
            return 0;
        }
        int type = instance.getNetworkType();
        // Type 2 (Wi-Fi) uses the WebSocket rule and type 1 uses the HTTP rule, while type 0 gives
        // false. With qos=5 and qosScene=1, Wi-Fi yields 5 and type 1 yields 0.
        boolean allowed = type == 2 ? instance.isWsQosAllowed() : type == 1 && instance.isHttpQosAllowed();
        return allowed ? instance.getConfig().qos : 0;
    }

    public static final int getQosCount(String key) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 31160);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // A missing key counts as 0. A null key makes ConcurrentHashMap.get throw a
        // NullPointerException.
        Integer num = instance.getQosCountMap().get(key);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    public static final boolean isQosFlagSet(String key) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 31177);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A missing key reads as false; a null key throws, as in getQosCount.
        Boolean bool = instance.getQosFlagMap().get(key);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public static final int getQosLimit() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31163);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return QosConfigStore.INSTANCE.getLastConnectedWsQos();
    }

    @Subscribe
    public final void onNetworkEvent(NetworkEvent networkEvent) {
        if (PatchProxy.proxy(new Object[]{networkEvent}, this, changeQuickRedirect, false, 31181).isSupported) {
            return;
        }
        String message = "onNetworkEvent, before:" + networkType + ", after:" + networkEvent.networkType;
        networkType = networkEvent.networkType;
    }

    /**
     * Only the states CONNECT_FAILED, CONNECT_CLOSED and CONNECTED are acted on; every other state
     * is ignored.
     */
    public final void onWsStateChanged(ConnectionState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31165).isSupported) {
            return;
        }
        String message = "onWsStateChanged, state:" + state;
        if (state == ConnectionState.CONNECT_FAILED || state == ConnectionState.CONNECT_CLOSED || state == ConnectionState.CONNECTED) {
            // Resets the stored WebSocket qos to 0 when okScene bit 1 is off or no threshold
            // applies now, and only if the last connected value was positive, so no write happens
            // when it is already 0.
            if ((!isOkSceneFlagOne() || getQosThreshold() <= 0) && QosConfigStore.INSTANCE.getLastConnectedWsQos() > 0) {
                QosConfigStore.INSTANCE.saveCurrentWsQos(0);
            }
            // With okScene bit 1 off, the stored use-ok marker is cleared on each handled state
            // change.
            if (!isOkSceneFlagOne()) {
                QosConfigStore.INSTANCE.setCurrentWsUseOk(false);
            }
            scheduleQosUpload();
        }
    }

    private final boolean isWsQosAllowed() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31173);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return getConfig().qos > 0 && (getConfig().qosScene & 1) == 1;
    }

    public static final boolean isOkSceneFlagOne() {
        boolean flagSet = false;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31175);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if ((instance.getConfig().okScene & 1) == 1) {
            flagSet = true;
        }
        return flagSet;
    }

    public static final boolean isOkSceneFlagTwo() {
        boolean flagSet = false;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31172);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if ((instance.getConfig().okScene & 2) == 2) {
            flagSet = true;
        }
        return flagSet;
    }

    public static final boolean isQosSuppressed() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31166);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return QosConfigStore.INSTANCE.isLastWsUseOk();
    }

    public final int getNetworkType() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31164);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        if (networkType < 0) {
            // Wi-Fi is checked first and gives 2; any other available network gives 1; no network
            // gives 0. The result is cached, so later device changes are seen only through
            // onNetworkEvent.
            networkType = ActivityUtils.isWifi(AppContextManager.INSTANCE.getApplicationContext()) ? 2 : ActivityUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext()) ? 1 : 0;
        }
        return networkType;
    }

    public static final void scheduleQosUpload() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31169).isSupported) {
            return;
        }
        try {
            // The upload runs only in the main process, on a bolts background thread. Any
            // Throwable from the process check or from scheduling is swallowed, so a connection
            // callback never fails because of it.
            if (ProcessUtils.isMainProcess(AppContextManager.INSTANCE.getApplicationContext())) {
                Task.callInBackground(QosUploadTask.instance);
            }
        } catch (Throwable ignored) {
        }
    }

    private final QosConfig getConfig() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31170);
        if (patchProxyResult.isSupported) {
            return (QosConfig) patchProxyResult.result;
        }
        // The Lazy keeps the first config QosConfigStore returned, so configs saved later by
        // loadQosConfig are not seen through this getter in the same process.
        return (QosConfig) configLazy.getValue();
    }

    public static final void loadQosConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31162).isSupported) {
            return;
        }
        // Reads the object stored under the QosManager class key and uses defaultConfig when none
        // exists. It saves the QoS config before refreshing the host config.
        QosConfig qosConfig = (QosConfig) AbSettingsManager.getInstance().getObjectValue(QosManager.class);
        if (qosConfig == null) {
            qosConfig = defaultConfig;
        }
        QosConfigStore.INSTANCE.saveQosConfig(qosConfig);
        QosHostManager.instance.refreshHostConfig();
    }

    private final ConcurrentHashMap<String, Integer> getQosCountMap() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31174);
        if (patchProxyResult.isSupported) {
            return (ConcurrentHashMap) patchProxyResult.result;
        }
        return (ConcurrentHashMap) qosCountMapLazy.getValue();
    }

    private final ConcurrentHashMap<String, Boolean> getQosFlagMap() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31178);
        if (patchProxyResult.isSupported) {
            return (ConcurrentHashMap) patchProxyResult.result;
        }
        return (ConcurrentHashMap) qosFlagMapLazy.getValue();
    }

    static {
        QosManager manager = new QosManager();
        instance = manager;
        configLazy = LazyKt.lazy(QosConfigProvider.INSTANCE);
        qosCountMapLazy = LazyKt.lazy(QosCountMapProvider.INSTANCE);
        qosFlagMapLazy = LazyKt.lazy(QosFlagMapProvider.INSTANCE);
        // Registration happens when the class is first loaded, so network events are received only
        // after some member of QosManager has been used.
        EventBusUtils.registerSafely(manager);
    }
}
