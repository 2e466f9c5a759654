/*
 * Implements c_2 by returning fixed host names, the Context given at construction, and the app
 * type from AppInfo2. It also writes and reads key/value settings through
 * MultiProcessSharedProvider. A comma-separated host string is split, stripped of leading dots and
 * passed to AccountProxy2.addConfigHost. Several callbacks are empty or return null or true.
 */
package com.ss.android.ugc.sicily.network.impl.ttnet;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ttnet.c_2;
import com.ss.android.common.util.MultiProcessSharedProvider;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TncHostConfig implements c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = TncHostConfig.class.getSimpleName();
    /**
     * a() returns this Context unchanged. The settings methods do not use it; they take their own
     * Context argument.
     */
    public Context context;

    @Override // com.bytedance.ttnet.c_2
    public void a(Context context, JSONObject json) {
    }

    @Override // com.bytedance.ttnet.c_2
    public void a(String key, JSONObject json) {
    }

    @Override // com.bytedance.ttnet.c_2
    public boolean b() {
        return true;
    }

    @Override // com.bytedance.ttnet.c_2
    public boolean c() {
        return true;
    }

    @Override // com.bytedance.ttnet.c_2
    public String e() {
        return "appservice.example";
    }

    @Override // com.bytedance.ttnet.c_2
    public String f() {
        return "imagecdn.example";
    }

    @Override // com.bytedance.ttnet.c_2
    public String g() {
        return null;
    }

    @Override // com.bytedance.ttnet.c_2
    public void h() {
    }

    @Override // com.bytedance.ttnet.c_2
    public ArrayList<String> i() {
        return null;
    }

    public TncHostConfig(Context context) {
        this.context = context;
    }

    @Override // com.bytedance.ttnet.c_2
    public void a(String hostString) {
        // The body runs only when PatchProxy does not claim the call and hostString is non-empty;
        // otherwise addConfigHost is not called at all.
        if (!PatchProxy.proxy(new Object[]{hostString}, this, changeQuickRedirect, false, 54236).isSupported && !TextUtils.isEmpty(hostString)) {
            // Configured hosts are passed on without a leading dot.
            List hostList = new ArrayList();
            // For example, ".a.example,,b.example" gives a.example and b.example, with the empty
            // middle token skipped. An input of "," splits to an empty array, and an empty list is
            // still passed to addConfigHost.
            String[] hosts = hostString.split(",");
            if (hosts.length > 0) {
                for (String host : hosts) {
                    if (!TextUtils.isEmpty(host)) {
                        // The length check keeps a lone "." as is rather than reducing it to an
                        // empty host.
                        if (host.length() > 1 && host.startsWith(".")) {
                            host = host.substring(1);
                        }
                        hostList.add(host);
                    }
                }
            }
            AccountProxy2.shared.addConfigHost(hostList);
        }
    }

    @Override // com.bytedance.ttnet.c_2
    public Context a() {
        return this.context;
    }

    @Override // com.bytedance.ttnet.c_2
    public String[] d() {
        return new String[]{"tnc-a.appservice.example", "tnc-b.appservice.example", "tnc-c.appservice.example"};
    }

    @Override // com.bytedance.ttnet.c_2
    public Map<String, String> k() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54241);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        HashMap hosts = new HashMap();
        hosts.put("httpdns", "dns.urlservice.example");
        hosts.put("netlog", "log.appservice.example");
        // The boe value keeps its leading dot, unlike hosts passed through a(String).
        hosts.put("boe", ".gateway.internal.example");
        return hosts;
    }

    @Override // com.bytedance.ttnet.c_2
    public int j() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54237);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This is the same app type that AppNetConfig.getAppId turns into a string.
        return AppInfo2.instance.getType();
    }

    @Override // com.bytedance.ttnet.c_2
    public void a(Context context, Map<String, ?> map) {
        if (!PatchProxy.proxy(new Object[]{context, map}, this, changeQuickRedirect, false, 54240).isSupported) {
            try {
                MultiProcessSharedProvider.Editor editor = MultiProcessSharedProvider.edit(context);
                // A null map writes and commits nothing. Values that are not Integer, Long, Float,
                // Boolean or String, such as a Double or a null value, are skipped, so
                // {"x":1,"y":2.0} stores only x.
                if (map != null) {
                    for (Map.Entry<String, ?> entry : map.entrySet()) {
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
                    // All puts are committed together once, after the loop. Any Throwable from the
                    // provider is swallowed, so a failed write is not reported to the caller.
                    editor.commit();
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override // com.bytedance.ttnet.c_2
    public int a(Context context, String key, int defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, Integer.valueOf(defaultValue)}, this, changeQuickRedirect, false, 54238);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This reads through the same provider that a(Context, Map) writes to, passing
        // defaultValue along with the key.
        return MultiProcessSharedProvider.getMultiprocessShared(context).getInt(key, defaultValue);
    }

    @Override // com.bytedance.ttnet.c_2
    public String a(Context context, String key, String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, defaultValue}, this, changeQuickRedirect, false, 54239);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return MultiProcessSharedProvider.getMultiprocessShared(context).getString(key, defaultValue);
    }

    @Override // com.bytedance.ttnet.c_2
    public void a(Context context, String name, String value, JSONObject json) {
        // Only the PatchProxy call runs here, and its result is ignored.
        PatchProxy.proxy(new Object[]{context, name, value, json}, this, changeQuickRedirect, false, 54242);
    }
}
