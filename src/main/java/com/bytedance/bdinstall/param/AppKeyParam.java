/*
 * Puts the app-key string from this app's own manifest meta-data into the parameter JSON under
 * "appkey". The collector is persistent and not encrypted.
 */
package com.bytedance.bdinstall.param;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AppKeyParam extends ParamCollector {
    public Context context;

    public AppKeyParam(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fillParams(JSONObject src) throws JSONException {
        final String pkg = context.getPackageName();
        try {
            ApplicationInfo appinfo = context.getPackageManager().
                    getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Bundle bundle = appinfo.metaData;
            if (bundle != null) {
                // If the meta-data lacks the key, getString yields null, and JSONObject.put with
                // null removes any existing "appkey".
                src.put("appkey", bundle.getString("UMENG_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns true on every path, including a failed package lookup and missing meta-data.
        return true;
    }
}
