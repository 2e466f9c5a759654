/*
 * HTTP GET that ABTestInitTask hands to AbClient. doGet fetches a URL as text through the app's
 * network client with encryption turned on, and returns null instead of throwing when the fetch
 * fails.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.abclient.HttpFetcher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.api.NetworkOptions;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;

@Metadata
public final class AbHttpFetcher implements HttpFetcher {
    public static final AbHttpFetcher INSTANCE = new AbHttpFetcher();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String doGet(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 50089);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Starts as null, so any exception leaves the result null; callers must handle a null
        // body.
        String response = null;
        try {
            NetworkOptions networkOptions = new NetworkOptions();
            // Every request made here asks the network layer for an encrypted exchange.
            networkOptions.encrypted = true;
            response = NetworkImpl.createINetworkbyMonsterPlugin(false).provideNetworkClient().fetchText(url, null, networkOptions);
        } catch (Exception unused) {
            // A failed request yields null.
        }
        return response;
    }
}
