/*
 * Decides whether a mini-app may reach a URL of a given kind, using scheme rules and the domain
 * lists in the app's meta info. It also reports auth-dialog outcomes as analytics events and
 * builds one dialog that asks for a set of permissions at once. isSafeDomain sends a status-rate
 * monitor record with an errMsg and the url before rejecting for a missing url, a missing map, a
 * wrong scheme or an unknown type. matchesDomain serves only its webview branch.
 * createPermissionDialog fills a result map owned by the caller with an outcome string for each
 * permission, then hands that map to the callback for whichever button is pressed.
 */
package com.bytedance.bdp.appbase.base.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import com.bytedance.bdp.appbase.base.monitor.BdpAppMonitor;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.tt.miniapphost.AppBrandLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpPermissionHelper {
    /**
     * Both report methods send the same mp_auth_alert_result event; success carries only the auth
     * type, while failure adds fail_type.
     */
    public static void reportAuthSuccess(AppInfo appInfo, String authType){
        BdpAppEvent.builder("mp_auth_alert_result",appInfo).kv("auth_type",authType).kv("result","success").flush();
    }
    public static void reportAuthFailure(AppInfo appInfo,String authType,String failType){
        BdpAppEvent.builder("mp_auth_alert_result",appInfo).kv("auth_type",authType).kv("fail_type",failType).kv("result","fail").flush();
    }
    public static boolean isSafeDomain(AppInfo appInfo, String type, String url) {
        AppBrandLogger.log("BdpPermissionHelper", "isSafeDomain =  url " , url) ;
        // appInfo is tested first so the later calls on it cannot fail on null. The check is
        // skipped, returning true, for a local-test app not under audit, or when the permission
        // service says this type and url need no check. The flag passed to the service is true for
        // any app that is not a local test or is audited.
        if (appInfo == null || (appInfo.isLocalTest() && !appInfo.isAudit()) || !BdpManager.getInst().getService(BdpPermissionService.class).isCheckSafeDomain(!appInfo.isLocalTest() || appInfo.isAudit(),type,url)) {
            AppBrandLogger.log("BdpPermissionHelper", "isSafeDomain not check");
            return true;
        }
        if (TextUtils.isEmpty(type)) {
            return true;
        }
        if (TextUtils.isEmpty(url)){
            JSONObject extra = new JSONObject(); try{ extra.put("errMsg", "no url"); extra.put("url", url); }catch (JSONException e) { AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.getStackTrace()); } AppBrandLogger.log("BdpPermissionHelper", "no url ");  BdpAppMonitor.statusRate(appInfo, "mp_start_error", 1011, extra);
            return false;
        }
        // getMetaInfo() is assumed non-null here. Keys are the check types looked up below, and
        // values are allowed hosts, or app ids under appids.
        ArrayMap<String, List<String>> mDomainMap = appInfo.getMetaInfo().getDomainMap();
        if (mDomainMap == null || mDomainMap.isEmpty()) { JSONObject extra = new JSONObject(); try{ extra.put("errMsg", "mDomainMap null"); extra.put("url", url); }catch (JSONException e) { AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.getStackTrace()); } AppBrandLogger.log("BdpPermissionHelper", "mDomainMap null ");  BdpAppMonitor.statusRate(appInfo, "mp_start_error", 1011, extra); return false; }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        AppBrandLogger.log("BdpPermissionHelper", "host = " , host , " url " , url);
        if (TextUtils.equals(type, "request") || TextUtils.equals(type, "upload") || TextUtils.equals(type, "download")) {
            if (!TextUtils.equals("https", uri.getScheme())) { AppBrandLogger.log("BdpPermissionHelper", "getScheme = " , uri.getScheme() , " url " , url); JSONObject extra = new JSONObject(); try{ extra.put("errMsg", "not https"); extra.put("url", url); }catch (JSONException e) { AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.getStackTrace()); }  BdpAppMonitor.statusRate(appInfo, "mp_start_error", 1011, extra); return false; }
        } else if (TextUtils.equals(type, "socket")) {
            if (!TextUtils.equals("wss", uri.getScheme())) { AppBrandLogger.log("BdpPermissionHelper", "getScheme = " , uri.getScheme() , " url " , url); JSONObject extra = new JSONObject(); try{ extra.put("errMsg", "not wss"); extra.put("url", url); }catch (JSONException e) { AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.getStackTrace()); }  BdpAppMonitor.statusRate(appInfo, "mp_start_error", 1011, extra);return false; }
        } else if (TextUtils.equals(type, "appids")) {
            // For appids, the url's app_id query parameter must be in the list. A url without it
            // yields null, which matches only if the list holds null.
            if (mDomainMap.containsKey(type)) {
                List<String> appidlist = mDomainMap.get(type);
                String qurey = uri.getQueryParameter("app_id");
                return appidlist != null && appidlist.contains(qurey);
            }
            return false ;
        }
        // Any other type, or a type whose scheme passed above, is accepted only if its key exists.
        // webview accepts subdomains through matchesDomain; every other type needs the exact host.
        // A null host fails webview and fails the exact lookup unless the list holds null.
        if (mDomainMap.containsKey(type)) {
            List<String> domainlist = mDomainMap.get(type);
            if (domainlist == null) return false;

            if (TextUtils.equals(type,"webview")) {
                for (String domain : domainlist) {
                    if (host != null && matchesDomain(host, domain)) {
                        return true ;
                    }
                }
                return false ;
            } else {
                return domainlist.contains(host);
            }
        }
        // Reached only when the type has no entry in the domain map.
        JSONObject extra = new JSONObject(); try{ extra.put("errMsg", "not exits"); extra.put("url", url); }catch (JSONException e) { AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.getStackTrace()); } AppBrandLogger.log("BdpPermissionHelper", "not exits ");  BdpAppMonitor.statusRate(appInfo, "mp_start_error", 1011, extra);return false;
    }

    /**
     * Matches an exact host or a host ending in the domain. With domain example.com, a.example.com
     * matches through the added dot but badexample.com does not. A domain written as .example.com
     * matches a.example.com but not example.com itself.
     */
    private static boolean matchesDomain(String host, String domain) {
        if (domain == null) {
            return false;
        }
        if (host.equals(domain)) {
            return true;
        }
        if (domain.startsWith(".")) {
            return host.endsWith(domain);
        }
        return host.endsWith("." + domain);
    }

    /**
     * The message lists each requested permission's name, one per line, in the set's iteration
     * order. The dialog is created but not shown, and because it is not cancelable the user must
     * press one of its two buttons. appContext and extraData are not read here.
     */
    public static Dialog createPermissionDialog(BaseAppContext appContext,
                                                Activity activity,
                                                Set<Integer> permissionsToBeAsk,
                                                final LinkedHashMap<Integer, String> result,
                                                final BdpIPermissionsRequestCallback callback,
                                                HashMap<String, String> extraData) {
        // Every asked permission is set to true here and nothing changes it before a button is
        // pressed, so the positive button reports ok for each one.
        final LinkedHashMap<Integer, Boolean> grantMap = new LinkedHashMap<>();
        int permission = 0;
        StringBuffer permissionDegList = new StringBuffer();
        for (Integer integer : permissionsToBeAsk) {
            permission = integer;
            grantMap.put(permission, true);
            BdpPermission bdpPermission = BdpPermission.makeFromAppbrandPermissionType(permission);
            permissionDegList.append(bdpPermission.getName());
            permissionDegList.append("\n");
        }

        // Drops the trailing newline. With an empty set the message is empty, and either button
        // leaves result unchanged but still calls back.
        int weSize =  permissionDegList.length();
        if (weSize > 0) {
            permissionDegList.deleteCharAt(weSize - 1);
        }

        return new AlertDialog.Builder(activity)
                .setTitle(2131755290)
                .setMessage(permissionDegList.toString())
                .setCancelable(false)
                .setNegativeButton(2131755283, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Marks every asked permission as auth deny in the shared result map.
                        // Entries the caller put there for other permissions are left as they
                        // were.
                        for (int permissionIndex : grantMap.keySet()) {
                            result.put(permissionIndex, "auth deny");
                        }
                        callback.onDenied(result);
                    }
                })
                .setPositiveButton(2131755245, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (Map.Entry<Integer, Boolean> each : grantMap.entrySet()) {
                            if (each.getValue() != null && each.getValue()) {
                                result.put(each.getKey(), "ok");
                            } else {
                                result.put(each.getKey(), "auth deny");
                            }
                        }
                        callback.onGranted(result);
                    }
                }).create();
    }
}
