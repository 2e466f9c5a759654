/*
 * Decides the value an intercepted API call should return and stores it on the event as a Pair
 * whose first element is true. handleInterceptResult stops early for a blank return type and for
 * two fixed event ids, stores null for void methods, and otherwise builds the value from the
 * config. A non-blank defaultValue is parsed with typeInfo when present, else by the return type
 * string; otherwise defaultResult is converted by return type. Failures while parsing defaultValue
 * are dispatched as an error event instead of setting a result.
 */
package com.bytedance.helios.sdk.intercept2

import android.util.Pair
import com.bytedance.helios.api.event.InterceptErrorEvent
import com.bytedance.helios.api.config.ReturnConfig
import com.bytedance.helios.api.config.TypeInfo
import com.bytedance.helios.api.consumer.EventDispatcher
import com.bytedance.helios.api.consumer.PrivacyEvent
import com.bytedance.helios.sdk.utils.Logger2
import com.bytedance.helios.sdk.utils.ValueConverter
import java.lang.reflect.Type

object InterceptResultHandler {

    /**
     * Builds a parameterized type recursively from class names. For example, raw java.util.List
     * with one argument java.lang.String gives List with a String argument, and that argument is
     * itself wrapped with no arguments. Class.forName throws on an unknown name, which the caller
     * catches.
     */
    private fun resolveType(info: TypeInfo): Type {
        val rawClass = Class.forName(info.rawTypeName)
        val ownerClass = info.ownerTypeName?.let { Class.forName(it) }
        val argumentTypes = info.argumentTypeNames?.map { resolveType(it) }?.toTypedArray() ?: emptyArray()
        return ParameterizedTypeImpl(rawClass, ownerClass, argumentTypes)
    }

    private fun parseValue(value: String, info: TypeInfo): Any? {
        // The literal name "null" returns before Class.forName, which could not load it.
        if (info.rawTypeName == "null") {
            return null
        }
        return ValueConverter.convert(value, resolveType(info))
    }

    private fun reportError(event: PrivacyEvent, e: Exception) {
        EventDispatcher.dispatch(
            InterceptErrorEvent(
                e = e,
                label = "label_intercept_api",
                metaHeaders = LinkedHashMap<String, String>().apply {
                    put("apiId", event.eventId.toString())
                    put("isReflection", event.isReflection.toString())
                    event.controlExtra.apiInfo?.apply {
                        put("apiInfo", toString())
                    }
                    event.controlExtra.controlConfig?.apply {
                        put("controlConfig", toString())
                    }
                }
            )
        )
    }

    fun handleInterceptResult(event: PrivacyEvent, config: ReturnConfig?) {
        val returnType = event.controlExtra.returnType
        if (returnType.isNullOrBlank()) {
            Logger2.log("Helios-Intercept-Api", "handleInterceptResult id=${event.eventId} returnType is null")
            return
        }
        // These two ids return without setting interceptResult.
        if (event.eventId == 102600 || event.eventId == 102601) {
            Logger2.log("Helios-Intercept-Api", "handleInterceptResult id=${event.eventId} ignore because replace parameter")
            return
        }

        // 改变返回值
        val isVoid = returnType == "void"
        if (isVoid) {
            Logger2.log("Helios-Intercept-Api", "handleInterceptResult id=${event.eventId} returnType is void")
            // Void methods still get a result, with a null value, so the call is treated as
            // intercepted.
            event.controlExtra.interceptResult = Pair(true, null)
            return
        }

        val defaultValue = config?.defaultValue
        val typeInfo = config?.typeInfo
        val defaultResult = config?.defaultResult
        // A null or blank defaultValue falls to the defaultResult branch, which has no try, so a
        // conversion error there reaches the caller.
        if (!defaultValue.isNullOrBlank()) {
            try {
                val result = if (typeInfo != null) {
                    Logger2.log("Helios-Intercept-Api", "handleInterceptResult id=${event.eventId} defaultValue=$defaultValue typeInfo=$typeInfo")
                    parseValue(defaultValue, typeInfo)
                } else {
                    Logger2.log("Helios-Intercept-Api", "handleInterceptResult id=${event.eventId} defaultValue=$defaultValue returnType=$returnType")
                    DefaultValueConverter.convert(defaultValue, returnType)
                }
                Logger2.log("Helios-Intercept-Api", "handleInterceptResult id=${event.eventId} config result=$result")
                event.controlExtra.interceptResult = Pair(true, result)
            } catch (e: Exception) {
                // On failure interceptResult is left as it was.
                reportError(event, e)
            }
        } else {
            val result = DefaultValueConverter.convert(defaultResult, returnType)
            Logger2.log("Helios-Intercept-Api", "handleInterceptResult id=${event.eventId} defaultResult=$defaultResult returnType=$returnType default result=$result")
            event.controlExtra.interceptResult = Pair(true, result)
        }
    }

}
