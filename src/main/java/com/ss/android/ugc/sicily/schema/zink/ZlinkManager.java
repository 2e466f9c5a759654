/*
 * Sets up the deep-link SDK and routes incoming intents and links to the app's deep-link handler
 * activity. initZlink builds the SDK on the first call from ZlinkDependImpl and the nested
 * executor, network, clipboard and app-link callback classes. It then registers extra APIs and the
 * activity lifecycle before init. Later calls only refresh the clipboard-forbidden flag from the
 * privacy state. handleNewIntent calls initZlink before parsing, so the SDK is ready whichever
 * entry point runs first. openSchema is the shared launch path used by both dealWithSchema
 * implementations.
 */
package com.ss.android.ugc.sicily.schema.zink;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.ZlinkApi;
import com.bytedance.ug.sdk.deeplink.ZlinkDependAbility;
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class ZlinkManager {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Single shared instance; the nested classes and ZlinkDependImpl reach it through this field.
     */
    public static final ZlinkManager INSTANCE = new ZlinkManager();

    public final void initZlink() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65824).isSupported) {
            return;
        }
        // Clipboard checks stay off until the user has accepted the privacy policy
        boolean forbidClipboard = !PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy();
        // The full build runs only while the SDK reports it is not initialized. Auto-check is off,
        // and clipboard checks are forbidden until the privacy policy is accepted.
        if (!ZlinkApi.INSTANCE.isInited()) {
            ZlinkDependAbility ability = new ZlinkDependAbility.Builder().withApplication(AppInfo2.instance.getApplication()).withZlinkDepend(new ZlinkDependImpl()).withAutoCheck(false).withService(IExecutor.class, new ThreadExecutor()).withService(INetwork.class, new NetworkImpl2()).withEnableClipboardOutside(true).withService(com.bytedance.ug.sdk.deeplink.interfaces.a_2.class, new ClipboardImpl()).withForbiddenCheckClipBoard(forbidClipboard).withCallBackForAppLink(new AppLinkCallback()).build();
            // Kept in a local so that b() can be called on it once init has finished.
            com.bytedance.ug.sdk.a.a_2 registeredApi = new com.bytedance.ug.sdk.a.a_2();
            // Registration and registerLifeCycle come before init, and registeredApi.b() comes
            // after it; this order is kept on every first call.
            ZlinkApi.INSTANCE.registerApi(com.bytedance.ug.sdk.deeplink.a.a_2.class, registeredApi).registerApi(com.bytedance.ug.sdk.deeplink.a.b_2.class, new com.bytedance.ug.sdk.b.b_2()).registerApi(com.bytedance.ug.sdk.deeplink.a.c_2.class, new com.bytedance.ug.sdk.c.a_2());
            ZlinkApi.INSTANCE.registerLifeCycle(AppInfo2.instance.getApplication());
            ZlinkApi.INSTANCE.init(ability);
            registeredApi.b();
        } else {
            // Once the SDK is set up, only this flag changes. So accepting the privacy policy
            // later re-enables clipboard checks on the next call without rebuilding the SDK.
            ZlinkApi.INSTANCE.setForbiddenClipboardByHost(forbidClipboard);
        }
    }

    public final void handleNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 65826).isSupported) {
            return;
        }
        initZlink();
        // Runs after initZlink, so parsing never happens before the SDK has been built.
        ZlinkApi.INSTANCE.parseNewIntent(intent);
    }

    public final void openSchema(String schema) {
        if (PatchProxy.proxy(new Object[]{schema}, this, quickRedirect, false, 65825).isSupported) {
            return;
        }
        // A null or empty schema is ignored silently, with no launch and no error.
        if (schema != null && schema.length() != 0) {
            Uri uri = Uri.parse(schema);
            Context context = AppInfo2.instance.getContext();
            Class<?> deepLinkHandlerActivityClass = DeepLinkServiceImpl.createIDeepLinkServicebyMonsterPlugin(false).deepLinkHandlerActivityClass();
            // A new-task launch with data set to the parsed URI and the "is_zlink" extra set to
            // true. ZlinkDependImpl.dealWithClipboard builds the same intent.
            Intent intent = new Intent(context, deepLinkHandlerActivityClass);
            // FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("is_zlink", true);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    @Metadata
    public static final class ThreadExecutor implements IExecutor {
        public static ChangeQuickRedirect quickRedirect;

        @Override // com.bytedance.ug.sdk.deeplink.interfaces.IExecutor
        public void execute(Runnable runnable) {
            if (PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 65813).isSupported) {
                return;
            }
            // Each runnable goes to the shared executor returned by
            // com.bytedance.common.utility.b.b_2.c() instead of running on the calling thread.
            com.bytedance.common.utility.b.b_2.c().execute(runnable);
        }
    }

    @Metadata
    public static final class NetworkImpl2 implements INetwork {
        public static ChangeQuickRedirect quickRedirect;

        @Override // com.bytedance.ug.sdk.deeplink.interfaces.INetwork
        public String get(String url, Map<String, String> headers, boolean addCommonParams, long timeout) throws com.bytedance.common.utility.NetworkException, IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, headers, new Byte(addCommonParams ? (byte) 1 : (byte) 0), new Long(timeout)}, this, quickRedirect, false, 65815);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            NetworkClient.RequestContext requestContext = new NetworkClient.RequestContext();
            // Only the addCommonParams flag is copied into the request context before the GET is
            // sent.
            requestContext.a = addCommonParams;
            return NetworkClient.a().a(url, headers, requestContext);
        }

        @Override // com.bytedance.ug.sdk.deeplink.interfaces.INetwork
        public String post(String url, Map<String, String> headers, byte[] body, long timeout, boolean compress, String contentType, boolean addCommonParams) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, headers, body, new Long(timeout), new Byte(compress ? (byte) 1 : (byte) 0), contentType, new Byte(addCommonParams ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 65814);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            try {
                // A NetworkException is printed and returned as "", so callers get an empty string
                // instead of an exception. The get method, by contrast, declares NetworkException and lets it
                // propagate.
                NetworkClient.RequestContext requestContext = new NetworkClient.RequestContext();
                requestContext.a = addCommonParams;
                requestContext.b = compress;
                // The headers are copied so that adding Content-Type never changes the caller's
                // map. Null headers give a map holding only Content-Type, and any Content-Type the
                // caller passed is overwritten by contentType.
                Map<String, String> postHeaders = headers != null ? new HashMap<>(headers) : new HashMap<String, String>();
                postHeaders.put("Content-Type", contentType);
                return NetworkClient.a().a(url, body, postHeaders, requestContext);
            } catch (com.bytedance.common.utility.NetworkException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    @Metadata
    public static final class ClipboardImpl implements com.bytedance.ug.sdk.deeplink.interfaces.a_2 {
        public static ChangeQuickRedirect quickRedirect;

        @Override // com.bytedance.ug.sdk.deeplink.interfaces.a_2
        public ClipData a(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 65820);
            if (proxy.isSupported) {
                return (ClipData) proxy.result;
            }
            // Reading the clipboard is passed straight to the SDK's helper with the same context.
            return com.bytedance.ug.sdk.deeplink.d_2.a(context);
        }

        @Override // com.bytedance.ug.sdk.deeplink.interfaces.a_2
        public void a(Context context, String text, ClipData clipData) {
            if (PatchProxy.proxy(new Object[]{context, text, clipData}, this, quickRedirect, false, 65819).isSupported) {
                return;
            }
            // Writing the clipboard is passed straight to the SDK's helper with all three
            // arguments.
            com.bytedance.ug.sdk.deeplink.d_2.a(context, text, clipData);
        }
    }

    @Metadata
    public static final class AppLinkCallback implements CallBackForAppLink {
        public static ChangeQuickRedirect quickRedirect;

        @Override // com.bytedance.ug.sdk.deeplink.CallBackForAppLink
        public List<String> getHostList() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65823);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            // Returns a one-entry mutable list, which is the host given to the SDK for app links.
            return CollectionsKt.mutableListOf("links.example");
        }

        private final void handleLaunchLog(String schema) {
            if (!PatchProxy.proxy(new Object[]{schema}, this, quickRedirect, false, 65822).isSupported && !TextUtils.isEmpty(schema)) {
                Uri uri = Uri.parse(schema);
                // Opaque URIs, such as "tel:123" with no slash after the colon, are skipped, so
                // only hierarchical URIs are logged.
                if (uri.isOpaque()) {
                    return;
                }
                // The key from the first call is passed to the second, together with the URI and
                // the fixed name "AppLinkActivity".
                String logKey = ZlinkApi.INSTANCE.getLaunchLogManager().a(uri);
                ZlinkApi.INSTANCE.getLaunchLogManager().a(logKey, uri, "AppLinkActivity", null);
            }
        }

        @Override // com.bytedance.ug.sdk.deeplink.CallBackForAppLink
        public boolean dealWithSchema(String schema) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{schema}, this, quickRedirect, false, 65821);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // A non-null schema is launched first and then logged. Null is skipped, but the method
            // still returns true.
            if (schema != null) {
                ZlinkManager.INSTANCE.openSchema(schema);
                handleLaunchLog(schema);
            }
            return true;
        }
    }
}
