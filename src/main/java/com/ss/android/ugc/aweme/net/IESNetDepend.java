/*
 * Supplies the network stack's host callbacks. The application context and app id come from
 * AppContextManager, and trusted domains come from NetDispatchConfig. A service-host map and a
 * domain suffix are fixed values. Reads and writes go through MultiProcessSharedProvider. One
 * setter turns a comma-separated host string into cookie keys for TokenManager. Several callbacks
 * return constants or have empty bodies. Methods that do work first ask PatchProxy.proxy and
 * return its result when that result is supported.
 */
package com.ss.android.ugc.aweme.net;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.retrofit2.http.Url;
import com.ss.android.common.util.MultiProcessSharedProvider;
import com.ss.android.token.TokenManager;
import com.ss.android.ugc.aweme.net.config.NetDispatchConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IESNetDepend implements com.bytedance.ttnet.c_2 {
    public static ChangeQuickRedirect patchRedirect;
    public static Map<String, String> map = new HashMap<>();

    @Override
    public Context a() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32894);
        return result.isSupported ? (Context) result.result : AppContextManager.INSTANCE.getApplicationContext();
    }

    @Override
    public int j() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32888);
        return result.isSupported ? ((Integer) result.result) : AppContextManager.INSTANCE.getAppId();
    }

    @Override
    public String[] d() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32891);
        return result.isSupported ? ((String[]) result.result) : NetDispatchConfig.getTrustedDomains();
    }

    @Override
    public Map<String, String> k() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32897);
        if (result.isSupported) {
            return ((Map<String, String>) result.result);
        } else {
            // A new map is built on every call, so a caller that changes it does not affect later
            // calls.
            Map<String, String> hosts = new HashMap<>();
            hosts.put("httpdns", "resolver.dnsprovider.example");
            hosts.put("netlog", "reports.appservice.example");
            hosts.put("boe", ".staging-proxy.vendor.example");
            return hosts;
        }
    }

    @Override
    public String g() {
        return "";
    }

    @Override
    public void a(String hosts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hosts}, this, patchRedirect, false, 32887);
        if (result.isSupported) {
            return;
        } else {
            // Null or empty input skips TokenManager.addKeys entirely. Otherwise it receives the
            // list, even if every entry was blank.
            if (!TextUtils.isEmpty(hosts)) {
                ArrayList hostList = new ArrayList();
                // Worked cases: ".a.example,,b.example" gives [a.example, b.example]. A lone "."
                // stays "." because of the length check. ",,," splits into no parts at all, since
                // Java drops trailing empty strings, so addKeys receives an empty list.
                String[] parts = hosts.split(",");
                if (parts.length > 0) {
                    int length = parts.length;

                    for (int index = 0; index < length; ++index) {
                        String host;
                        if (!TextUtils.isEmpty(host = parts[index])) {
                            // Strip a leading dot from domain entries such as ".host"
                            if (host.length() > 1 && host.startsWith(".")) {
                                host = host.substring(1);
                            }

                            hostList.add(host);
                        }
                    }
                }

                TokenManager.addKeys(hostList);
                String message = "cookieHostList: " + hostList.toString();
            }

        }
    }

    @Override
    public void h() {
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public ArrayList<String> i() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String e() {
        return ".appservice.example";
    }

    @Override
    public void a(String name, JSONObject data) {
    }

    @Override
    public void a(Context context, JSONObject data) {
    }

    @Override
    public void a(Context context, String name, String label, JSONObject data) {
    }

    @Override
    public int a(Context context, String key, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Integer(defaultValue)}, this, patchRedirect, false, 32890);
        // Reads the int from the multiprocess shared store and falls back to defaultValue when the
        // key is missing.
        return result.isSupported ? ((Integer) result.result) : MultiProcessSharedProvider.getMultiprocessShared(context).getInt(key, defaultValue);
    }

    @Override
    public String a(Context context, String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, defaultValue}, this, patchRedirect, false, 32893);
        return result.isSupported ? ((String) result.result) : MultiProcessSharedProvider.getMultiprocessShared(context).getString(key, defaultValue);
    }

    @Override
    public void a(Context context, Map<String, ?> values) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, values}, this, patchRedirect, false, 32896);
        if (result.isSupported) {
            return;
        } else {
            // Exceptions while editing are swallowed, so a failed write gives the caller no
            // signal.
            try {
                MultiProcessSharedProvider.Editor editor = MultiProcessSharedProvider.edit(context);
                // A null map writes nothing and skips commit. Only Integer, Long, Float, Boolean
                // and String values are written; any other value, such as a Double or null, is
                // skipped without error.
                if (values != null) {
                    for (Map.Entry<String, ?> entry : values.entrySet()) {
                        Object value = entry.getValue();
                        if (value instanceof Integer) {
                            editor.putInt(entry.getKey(), ((Integer) value).intValue());
                        } else if (value instanceof Long) {
                            editor.putLong(entry.getKey(), ((Long) value).longValue());
                        } else if (value instanceof Float) {
                            editor.putFloat(entry.getKey(), ((Float) value).floatValue());
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(entry.getKey(), ((Boolean) value).booleanValue());
                        } else if (value instanceof String) {
                            editor.putString(entry.getKey(), (String) value);
                        }
                    }

                    editor.commit();
                }
            } catch (Throwable ignored) {
            }

        }
    }

    public interface IESNetDependApi {
        @com.bytedance.retrofit2.http.GET
        com.google.common.util.concurrent.ListenableFuture<String> doGet(@Url String url);
    }
}
