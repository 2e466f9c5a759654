/*
 * Supplies the deep-link SDK with the app's identity, privacy state, monitoring endpoints, schemes
 * and handler activities, and sends the SDK's links, events and monitor calls back into the app.
 * ZlinkManager.initZlink passes an instance of this class to the SDK builder, and the SDK calls
 * these methods afterwards. Every method except delayMillis first hands its arguments to
 * PatchProxy.proxy. When the result isSupported, that result is returned in place of the method's
 * own body. Links from dealWithSchema go through ZlinkManager.openSchema, while dealWithClipboard
 * builds the same launch intent itself.
 */
package com.ss.android.ugc.sicily.schema.zink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.deeplink.IZlinkDepend;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public final class ZlinkDependImpl implements IZlinkDepend {
    /**
     * Passed to each PatchProxy.proxy call in this class; the shown code only reads it.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);

    /**
     * Has no members of its own; the marker constructor just delegates to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public String getAppId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65807);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The app type number is turned into text, so type 42 gives "42"; getSchemeList builds on
        // the same type.
        return String.valueOf(AppInfo2.instance.getType());
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public String getAppVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65798);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppInfo2.instance.getVersionName();
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public String getDeviceId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65800);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String deviceId = AppLog.getServerDeviceId();
        // A missing server device id becomes "", so the SDK never receives null here.
        return deviceId == null ? "" : deviceId;
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public long getUpdateVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65796);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return AppInfo2.instance.getUpdateVersionCode();
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public long delayMillis() {
        // Fixed at 500 ms, and it is the one method here with no PatchProxy check, so the proxy
        // cannot change it.
        return 500L;
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public boolean isConfirmedPrivacy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65805);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Uses the same privacy check that dealWithClipboard and ZlinkManager.initZlink rely on.
        return PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy();
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public List<String> getMonitorConfigUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65808);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Builds a new mutable list with the two settings URLs in this order on every call.
        return CollectionsKt.mutableListOf("https://monitor1.example/monitor/appmonitor/v2/settings", "https://monitor-settings.example/monitor/appmonitor/v2/settings");
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public List<String> getMonitorReportUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65797);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Builds a new mutable list with the four collect URLs in this order on every call.
        return CollectionsKt.mutableListOf("https://monitor1.example/monitor/collect/", "https://monitor2.example/monitor/collect/", "https://monitor3.example/monitor/collect/", "https://monitor4.example/monitor/collect/");
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public List<String> getSchemeList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65802);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<String> schemeList = new ArrayList<>();
        // Gives a one-element list, for example type 42 yields "snssdk42".
        schemeList.add("snssdk" + AppInfo2.instance.getType());
        return schemeList;
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public List<String> getDeepLinkActivities() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65806);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<String> activityList = new ArrayList<>();
        // Each class name is read from a freshly created service. A null canonical name becomes
        // "", so the list always has two entries: the deep-link handler first, then the app-link
        // handler.
        String canonicalName = DeepLinkServiceImpl.createIDeepLinkServicebyMonsterPlugin(false).deepLinkHandlerActivityClass().getCanonicalName();
        activityList.add(canonicalName == null ? "" : canonicalName);
        String canonicalName2 = DeepLinkServiceImpl.createIDeepLinkServicebyMonsterPlugin(false).appLinkHandlerActivityClass().getCanonicalName();
        activityList.add(canonicalName2 == null ? "" : canonicalName2);
        return activityList;
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public boolean dealWithSchema(String openUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{openUrl}, this, quickRedirect, false, 65810);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns true even for a null or empty URL, which openSchema ignores without launching
        // anything.
        ZlinkManager.INSTANCE.openSchema(openUrl);
        return true;
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public void log(int level, String tag, String msg, Throwable throwable) {
        // Apart from the proxy call, the arguments are not used.
        if (PatchProxy.proxy(new Object[]{new Integer(level), tag, msg, throwable}, this, quickRedirect, false, 65801).isSupported) {
            return;
        }
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public void onEvent(String eventName, JSONObject params) {
        // The event is sent only when the proxy does not handle it and the name is non-null and
        // non-empty. The params are attached through putJson.
        if (!PatchProxy.proxy(new Object[]{eventName, params}, this, quickRedirect, false, 65799).isSupported && eventName != null && eventName.length() != 0) {
            EventLogger.helper.newEvent().putJson(params).send(eventName);
        }
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public void monitorStatusAndDuration(String serviceName, int status, JSONObject category, JSONObject extra) {
        if (PatchProxy.proxy(new Object[]{serviceName, new Integer(status), category, extra}, this, quickRedirect, false, 65803).isSupported) {
            return;
        }
        // Passes all four arguments unchanged to the monitoring call.
        com.bytedance.apm.b_2.a(serviceName, status, category, extra);
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        if (PatchProxy.proxy(new Object[]{serviceName, category, metric, extra}, this, quickRedirect, false, 65809).isSupported) {
            return;
        }
        // Same forwarding as monitorStatusAndDuration, but with a metric object in place of a
        // status code.
        com.bytedance.apm.b_2.a(serviceName, category, metric, extra);
    }

    @Override // com.bytedance.ug.sdk.deeplink.IZlinkDepend
    public boolean dealWithClipboard(boolean fromClipboard, String schema) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the proxy's Object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(fromClipboard ? (byte) 1 : (byte) 0), schema}, this, quickRedirect, false, 65804);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When the clipboard config is on, a launch needs both an accepted privacy policy and a
        // non-empty schema; otherwise the method returns false.
        if (ZlinkClipConfig.INSTANCE.isZlinkClipOpen()) {
            if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy() || TextUtils.isEmpty(schema)) {
                return false;
            }
            Uri uri = Uri.parse(schema);
            Context context = AppInfo2.instance.getContext();
            Class<?> deepLinkHandlerActivityClass = DeepLinkServiceImpl.createIDeepLinkServicebyMonsterPlugin(false).deepLinkHandlerActivityClass();
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity. This intent matches the one ZlinkManager.openSchema builds.
            Intent intent = new Intent(context, deepLinkHandlerActivityClass);
            // FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("is_zlink", true);
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        }
        return schema != null && schema.length() != 0;
    }
}
