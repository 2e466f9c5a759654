/*
 * Service contract covering task posting, error logging, value comparison, the act token, data and
 * base strings, key and settings-key sets, and a settings-update hook.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.api;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public interface TokenUnionService {
    void post(Runnable task);

    void logEvent(int type, String desc, String stack);

    boolean isSameValue(CharSequence key, CharSequence value, boolean ignore);

    String getActToken();

    String getActData();

    String getActBase();

    List<String> getTokenKeys();

    String getStringValue(String key, boolean listenWhenChanged);

    Set<String> getKeySet();

    Set<String> getSettingKeys();

    void onSettingsUpdate(String key, JSONObject jsonObject);
}
