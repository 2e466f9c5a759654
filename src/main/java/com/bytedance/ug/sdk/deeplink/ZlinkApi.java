package com.bytedance.ug.sdk.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.interfaces.a_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry of the deep link SDK: parses the links that open the app (app links on the host's hosts
 * and the app's own schemes) and those found on the clipboard, and hands the deep link they carry
 * to the host.
 */
public class ZlinkApi {
    public static final ZlinkApi INSTANCE = new ZlinkApi();
    private static final Pattern LINK = Pattern.compile("https?://\\S+");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();
    private final LaunchLogManager launchLogManager = new LaunchLogManager(this);
    private volatile ZlinkDependAbility ability;
    private volatile boolean forbiddenClipboardByHost;
    private int startedActivities;

    public boolean isInited() {
        return ability != null;
    }

    public void init(ZlinkDependAbility ability) {
        this.forbiddenClipboardByHost = ability.forbiddenCheckClipboard;
        this.ability = ability;
    }

    public <T> ZlinkApi registerApi(Class<T> clazz, T api) {
        apis.put(clazz, api);
        return this;
    }

    /**
     * Follows the app coming to the front; then, with auto check on, the clipboard is read.
     */
    public void registerLifeCycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    ZlinkDependAbility current = ability;
                    if (current != null && current.autoCheck) {
                        checkClipboard();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0) {
                    startedActivities--;
                }
            }

            /**
             * The link that opened one of the host's deep link activities is parsed as it is
             * created; an intent the host started for a link it was handed ("is_zlink") is not.
             */
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ZlinkDependAbility current = ability;
                Intent intent = activity.getIntent();
                if (current == null || current.zlinkDepend == null || savedInstanceState != null || intent == null
                        || intent.getBooleanExtra("is_zlink", false)) {
                    return;
                }
                List<String> activities = current.zlinkDepend.getDeepLinkActivities();
                if (activities != null && activities.contains(activity.getClass().getCanonicalName())) {
                    parseNewIntent(intent);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void setForbiddenClipboardByHost(boolean forbidden) {
        this.forbiddenClipboardByHost = forbidden;
    }

    public IZlinkDepend getZlinkDepend() {
        ZlinkDependAbility current = ability;
        return current == null ? null : current.zlinkDepend;
    }

    public Context getContext() {
        ZlinkDependAbility current = ability;
        return current == null ? null : current.application;
    }

    public CallBackForAppLink getCallBackForAppLink() {
        ZlinkDependAbility current = ability;
        return current == null ? null : current.callBackForAppLink;
    }

    /** The host's handler of invitation links, given as a service of its ability. */
    public CallbackForFission getCallbackForFission() {
        ZlinkDependAbility current = ability;
        return current == null ? null : current.getService(CallbackForFission.class);
    }

    /**
     * With the clipboard read through the host's service, a clip the host can't give (null)
     * counts as restricted access.
     */
    public boolean isNewClipboardCheck() {
        ZlinkDependAbility current = ability;
        return current != null && current.enableClipboardOutside;
    }

    /** The API registered for the type with registerApi, or null. */
    public <T> T getService(Class<T> clazz) {
        return clazz.cast(apis.get(clazz));
    }

    /** Logs a launch by an app link, keyed like the link's other launch logs. */
    public void recordAppLink(Uri uri, boolean fromBackground) {
        launchLogManager.a(launchLogManager.a(uri), uri, fromBackground ? "app_link_background" : "app_link", null);
    }

    public LaunchLogManager getLaunchLogManager() {
        return launchLogManager;
    }

    /**
     * Hands the deep link of the intent's link to the host.
     */
    public void parseNewIntent(Intent intent) {
        if (intent == null || ability == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            handleUri(uri);
        }
    }

    /**
     * Reads the clipboard after the host's delay; a link of the app found there goes to the
     * host's dealWithClipboard.
     */
    public void checkClipboard() {
        final ZlinkDependAbility current = ability;
        if (current == null || forbiddenClipboardByHost || current.zlinkDepend == null || !current.zlinkDepend.isConfirmedPrivacy()) {
            return;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                a_2 clipboard = current.enableClipboardOutside ? current.getService(a_2.class) : null;
                ClipData clipData = clipboard != null ? clipboard.a(current.application) : d_2.a(current.application);
                if (forbiddenClipboardByHost || clipData == null || clipData.getItemCount() == 0) {
                    return;
                }
                CharSequence text = clipData.getItemAt(0).coerceToText(current.application);
                Matcher matcher = LINK.matcher(text == null ? "" : text);
                while (matcher.find()) {
                    String schema = getAppLinkSchema(Uri.parse(matcher.group()));
                    if (!TextUtils.isEmpty(schema)) {
                        current.zlinkDepend.dealWithClipboard(true, schema);
                        return;
                    }
                }
            }
        }, current.zlinkDepend.delayMillis());
    }

    private void handleUri(final Uri uri) {
        final ZlinkDependAbility current = ability;
        final String schema = getAppLinkSchema(uri);
        if (!TextUtils.isEmpty(schema)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    current.callBackForAppLink.dealWithSchema(schema);
                }
            });
            return;
        }
        IZlinkDepend depend = current.zlinkDepend;
        List<String> schemes = depend == null ? null : depend.getSchemeList();
        if (schemes != null && uri.getScheme() != null && schemes.contains(uri.getScheme())) {
            depend.dealWithSchema(uri.toString());
        }
    }

    /**
     * The deep link ("scheme" parameter) of an http link on one of the host's hosts, or null.
     */
    private String getAppLinkSchema(Uri uri) {
        ZlinkDependAbility current = ability;
        if (current == null || current.callBackForAppLink == null || uri == null || !uri.isHierarchical()) {
            return null;
        }
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        List<String> hosts = current.callBackForAppLink.getHostList();
        String host = uri.getHost();
        if (hosts == null || host == null) {
            return null;
        }
        for (String item : hosts) {
            if (host.equalsIgnoreCase(item)) {
                return uri.getQueryParameter("scheme");
            }
        }
        return null;
    }
}
