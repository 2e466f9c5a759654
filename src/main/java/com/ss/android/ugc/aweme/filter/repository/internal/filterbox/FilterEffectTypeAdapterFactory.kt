/*
 * Gson factory that answers requests for either Effect class, the effectmanager one or the
 * effectplatform model one, with an adapter that reads and writes through FilterEffect's adapter.
 * Other types get null, so Gson tries its next factory. Before running, each method passes its
 * arguments to PatchProxy and returns that result when the call is reported supported.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.filterbox

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.ss.android.ugc.aweme.effectplatform.FilterEffect
import com.ss.android.ugc.effectmanager.effect.model.Effect

class FilterEffectTypeAdapterFactory : TypeAdapterFactory {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, token: TypeToken<T>): TypeAdapter<T>? {
        val proxy = PatchProxy.proxy(arrayOf(gson, token), this, changeQuickRedirect, false, 8329)
        if (proxy.isSupported) {
            return proxy.result as TypeAdapter<T>
        }
        if (token.rawType != Effect::class.java && token.rawType != com.ss.ugc.effectplatform.model.Effect::class.java) {
            return null
        }

        // getDelegateAdapter skips this factory and the ones before it, so FilterEffect's adapter
        // comes from factories registered after it. As a result, JSON requested as an Effect is
        // parsed into a FilterEffect object.
        val delegateAdapter = gson.getDelegateAdapter(this, TypeToken.get(FilterEffect::class.java))

        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T?) {
                if (PatchProxy.proxy(arrayOf(writer, value), this, changeQuickRedirect, false, 8328).isSupported) return
                delegateAdapter.write(writer, value as FilterEffect)
            }

            override fun read(reader: JsonReader): T? {
                val proxy = PatchProxy.proxy(arrayOf(reader), this, changeQuickRedirect, false, 8327)
                if (proxy.isSupported) {
                    return proxy.result as? T
                }
                return delegateAdapter.read(reader) as? T
            }
        }
    }
}
