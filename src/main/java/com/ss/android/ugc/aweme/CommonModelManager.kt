/*
 * Keeps per-key values for CommonModel holders and creates missing ones lazily from each model's
 * registered factories. A null result is stored as UnitValue.INSTANCE, so the key counts as
 * present and the factory does not run again for it. Values can be read one key at a time,
 * overwritten for registered keys, or merged from another model when they implement
 * CommonModelUpdate.
 */
package com.ss.android.ugc.aweme

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.api.CommonModel
import com.ss.android.ugc.aweme.function.CommonModelUpdate

object CommonModelManager {

    /**
     * The model is filled first, so the returned live map holds an entry for every registered
     * factory key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getValues(d: PropertyHolder?) =
        fillContainer(d).let { (d as CommonModel).values }

    private fun fillContainer(d: PropertyHolder?) {
        if (d !is CommonModel) {
            error("$javaClass is not a common model")
        }

        if (d.isFilled) return
        val values = d.values

        // Keys that already hold a value keep it; a factory runs only for absent keys.
        d.factories.forEach { (key, factory) ->
            if (values.containsKey(key)) return@forEach
            values[key] = factory.inject(d, key) ?: UnitValue.INSTANCE
            ALog.d("CommonModelManager", "fillContainer: $key : ${values[key]!!.javaClass.simpleName}")
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> findValue(d: PropertyHolder?, key: String): R? {
        // Only common models hold values
        if (d !is CommonModel) return null

        // If the key isn't in the container yet, create its value with the registered factory and store it
        if (!d.values.containsKey(key)) {
            val factory = d.factories[key] ?: throw IllegalStateException("There is no such key " +
                    "$key in the factory, please check your model annotation")
            val result = factory.inject(d, key)
            d.values[key] = result ?: UnitValue.INSTANCE
            ALog.d("CommonModelManager", "find: $key : ${d.values[key]!!.javaClass.simpleName}")
            // Returns the raw factory result, so a null result comes back as null rather than as
            // the marker.
            return result as? R?
        } else {
            // A stored UnitValue marker is returned as null.
            return d.values[key].let { if (it is UnitValue) null else it as R? }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateModel(d: PropertyHolder, d1: PropertyHolder) {
        // Both models are filled before merging, so every key of d has a counterpart lookup in
        // origin.
        val origin = getValues(d1)
        getValues(d).forEach { (k, v) ->
            if (v is CommonModelUpdate<*>) {
                // The marker is turned back into null before it reaches update.
                val originValue = origin[k].let { if (it == UnitValue.INSTANCE) null else it }
                // Writes through putValue, so the key must have a factory; a null update result is
                // stored as the marker.
                putValue(d, k, (v as CommonModelUpdate<Any>).update(originValue) ?: UnitValue.INSTANCE)
                ALog.d("CommonModelManager", "update: $k : ${getValues(d)[k]?.javaClass?.simpleName}")
            }
        }
    }

    @JvmStatic
    fun putValue(d: PropertyHolder?, key: String, value: Any?) {
        // Only common models hold values
        if (d !is CommonModel) error("${d!!.javaClass} is not a common model")

        // Only keys registered with a field injector can be set
        if (d.factories[key] == null) error("Only field injector can set value")
        d.values[key] = value ?: UnitValue.INSTANCE
        ALog.d("CommonModelManager", "putValue: $key : ${d.values[key]!!.javaClass.simpleName}")
    }
}
