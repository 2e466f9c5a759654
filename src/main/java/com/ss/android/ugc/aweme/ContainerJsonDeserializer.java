/*
 * Gson type adapter factory that hands back a new MapAdapter for whatever type it is asked about.
 */
package com.ss.android.ugc.aweme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import kotlin.Metadata;

@Metadata
public final class ContainerJsonDeserializer implements TypeAdapterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Object[] objArr = {gson, typeToken};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2602);
        if (proxy.isSupported) {
            return (TypeAdapter) proxy.result;
        }
        // The type token is ignored and null is never returned, so Gson never falls through to
        // another factory for any type this one is consulted on; the cast is unchecked.
        return (TypeAdapter<T>) new MapAdapter(gson);
    }
}
