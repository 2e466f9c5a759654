/*
 * Gson factory that handles InputView and returns null for every other type, so Gson moves on to
 * its next factory. For InputView it wraps the InputView adapter of a separate Gson whose only
 * registered factory is FilterEffectTypeAdapterFactory, so Effect values nested in InputView go
 * through that factory. Before running, each method passes its arguments to PatchProxy and returns
 * that result when the call is reported supported.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.filterbox

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class FilterBoxEffectNetListResponseTypeAdapter : TypeAdapterFactory {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, token: TypeToken<T>): TypeAdapter<T>? {
        val proxy = PatchProxy.proxy(arrayOf(gson, token), this, changeQuickRedirect, false, 8326)
        if (proxy.isSupported) {
            return proxy.result as TypeAdapter<T>
        }
        if (token.rawType != InputView::class.java) {
            return null
        }

        // The outer gson is not used here, so factories or settings registered on it never reach
        // InputView or its fields. A new Gson is built on every matching create call.
        val delegateAdapter = GsonBuilder()
            .registerTypeAdapterFactory(FilterEffectTypeAdapterFactory())
            .create()
            .getAdapter(InputView::class.java)

        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T?) {
                if (PatchProxy.proxy(arrayOf(writer, value), this, changeQuickRedirect, false, 8325).isSupported) return
                delegateAdapter.write(writer, value as InputView)
            }

            override fun read(reader: JsonReader): T? {
                val proxy = PatchProxy.proxy(arrayOf(reader), this, changeQuickRedirect, false, 8324)
                if (proxy.isSupported) {
                    return proxy.result as? T
                }
                return delegateAdapter.read(reader) as? T
            }
        }
    }
}
