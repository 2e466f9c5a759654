package com.bytedance.ies.ugc.aweme.network.process;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.ies.ugc.aweme.network.NetworkManager;

/**
 * The request hook of a process other than the main one: before its first request it applies the
 * network config in that process too.
 */
public final class SubProcessHook implements NetworkParams.RequestStartHook {
    public final Context context;

    public SubProcessHook(Context context) {
        this.context = context;
    }

    @Override
    public void onRequestStart() {
        NetworkManager.INSTANCE.prepare();
    }
}
