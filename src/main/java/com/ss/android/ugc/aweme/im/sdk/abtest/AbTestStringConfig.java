/*
 * Reads a string from the A/B test client by fetching the TypedConfig array stored under this
 * class, picking the second element, and returning the text inside that element's content. Each
 * step tolerates null, and any exception from the lookup or the cast leaves the result null, so
 * callers must handle a null string.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;

@Metadata
public final class AbTestStringConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AbTestStringConfig INSTANCE = new AbTestStringConfig();

    public static final String getConfigValue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = AbTestStringConfig.changeQuickRedirect;
        String text = null;
        // When the hotfix proxy claims this call, its result is returned and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 10192);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // If the stored value is not a TypedConfig array, this cast throws and the catch
            // leaves text as null.
            TypedConfig[] configs = (TypedConfig[]) AbTestClient.getInstance().getObjectValue(AbTestStringConfig.class);
            if (configs != null) {
                Collection<TypedConfig> selected = new ArrayList<>();
                // only the entry at index 1 is taken
                for (int i = 0; i < configs.length; i++) {
                    if (i == 1) {
                        selected.add(configs[i]);
                    }
                }
                // firstOrNull gives null when the array has fewer than two entries; a one-element
                // array leaves the list empty here.
                TypedConfig config = (TypedConfig) kotlin.collections.CollectionsKt.firstOrNull((List) selected);
                if (config != null) {
                    ConfigContent content = config.content;
                    if (content != null) {
                        text = content.text;
                    }
                }
            }
        } catch (Exception e) {
        }
        return text;
    }
}
