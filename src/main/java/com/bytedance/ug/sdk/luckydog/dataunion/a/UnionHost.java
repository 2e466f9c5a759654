/*
 * Services the host app supplies to this code: running tasks, reading and writing the clipboard,
 * and reporting events and result codes; UnionConfigManager forwards to it only when one has been
 * configured.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.a;

import java.util.List;

import org.json.JSONObject;

public interface UnionHost {

    void postTask(Runnable runnable);

    List<String> readClipboard();

    boolean setClipboard(CharSequence label, CharSequence text, boolean shouldToast);

    void reportEvent(String eventName, JSONObject params);

    void reportError(int code, String key, String token);

}
