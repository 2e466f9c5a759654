/*
 * Adds the cdid from DeviceUtils to the parameter JSON when it is non-empty, and removes it again
 * in cleanup. The collector is persistent and encrypted.
 */
package com.bytedance.bdinstall.param;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdinstall.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal")
public final class CdidParam extends ParamCollector {
    public final Context context;

    public CdidParam(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public void cleanup(JSONObject src) {
        super.cleanup(src);
        src.remove("cdid");
    }

    @Override
    public boolean fillParams(JSONObject src) throws JSONException {
        String cdid = DeviceUtils.getCdid(context);
        if (!TextUtils.isEmpty(cdid)) {
            src.put("cdid", cdid);
            return true;
        }
        // Returns false when the cdid is null or empty, and nothing is written in that case.
        return false;
    }
}
