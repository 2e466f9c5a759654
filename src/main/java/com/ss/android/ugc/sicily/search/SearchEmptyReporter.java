/*
 * Sends one monitoring event, empty_search_rate, per search, recording whether the result was
 * empty and which tab showed it. The query text goes in a separate extra object rather than in the
 * params. Callers use the shared instance.
 */
package com.ss.android.ugc.sicily.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.common.utils.json.JsonBuilder;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class SearchEmptyReporter {
    public static final SearchEmptyReporter instance = new SearchEmptyReporter();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param tab 搜索结果tab
     */
    public final void reportEmptySearch(boolean isEmpty, String word, String tab) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch hook, and a patched handler
        // replaces the whole report.
        if (PatchProxy.proxy(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte)0), word, tab}, this, changeQuickRedirect, false, 65827).isSupported) {
            return;
        }
        JSONObject paramsJson = JsonBuilder.builder
            .create("is_empty", isEmpty)
            .put("tab", tab)
            .getJson();
        JSONObject extraJson = JsonBuilder.builder
            .create("search_query", word)
            .getJson();
        ApmReporter.instance.reportEvent("empty_search_rate", paramsJson, null, extraJson);
    }
}
