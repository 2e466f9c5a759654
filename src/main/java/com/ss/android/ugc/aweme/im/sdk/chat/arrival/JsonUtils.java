/*
 * Copies every key of source into target, overwriting keys that are already there. A null source
 * leaves target unchanged. putOpt skips null values, so only non-null entries are copied.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * 将source中的数据合并到target中
     */
    public static final void mergeJson(JSONObject target, JSONObject source)
            throws JSONException {

        if (PatchProxy.proxy(new Object[]{target, source}, null, quickRedirect, true, 12281).isSupported) {
            return;
        }
        if (source != null) {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                target.putOpt(key, source.opt(key));
            }
        }
    }
}
