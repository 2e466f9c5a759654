/*
 * Builds the Gson served by PublishServiceImpl.getGson through gsonLazy, so every caller of one
 * service shares one configured instance.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.tools.type_adapter.BooleanAsIntTypeAdapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyGsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LazyGsonProvider INSTANCE = new LazyGsonProvider();

    public LazyGsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54633);
        if (proxy.isSupported) {
            return (Gson) proxy.result;
        }
        // enableComplexMapKeySerialization makes Gson write a map as an array of key and value
        // pairs when a key serializes to a JSON object or array, rather than using the key's
        // toString. BooleanAsIntTypeAdapter is registered for the primitive int type,
        // Integer.TYPE.
        return new GsonBuilder().enableComplexMapKeySerialization().registerTypeAdapter(Integer.TYPE, new BooleanAsIntTypeAdapter()).create();
    }
}
