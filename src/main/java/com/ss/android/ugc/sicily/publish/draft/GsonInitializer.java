/*
 * Zero-argument Kotlin function object that supplies the Gson for DraftUpdateServiceImpl's lazy
 * holder. invoke returns JsonUtils.INSTANCE's Gson, unless PatchProxy reports a supported result,
 * which is returned instead. The single INSTANCE is the object handed to LazyKt.lazy.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GsonInitializer extends Lambda<Gson> implements Function0<Gson> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final GsonInitializer INSTANCE = new GsonInitializer();

    public GsonInitializer() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final Gson invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55514);
        return proxy.isSupported ? (Gson) proxy.result : JsonUtils.INSTANCE.getGson();
    }
}
