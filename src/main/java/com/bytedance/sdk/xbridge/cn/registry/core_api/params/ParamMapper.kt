/*
 * Turns incoming bridge JSON parameters into Kotlin values and interface-backed models, using the
 * field metadata in IdlAnnotationModel. Both convertParams and createModelProxy first call
 * fillDefaults. It writes declared defaults into the given JSONObject in place, then runs
 * validateParams, which throws ParamException for a missing required key, a wrong declared type or
 * a value outside its enum. convertValue then maps each value: JSON objects with a nested model
 * class become dynamic proxies that read the same params object on every getter call, and plain
 * JSON goes to ValueConverter. mapObject goes the other way, rebuilding a JSONObject from a model
 * and recursing into nested models.
 */
package com.bytedance.sdk.xbridge.cn.registry.core_api.params

import com.bytedance.sdk.xbridge.cn.registry.core.IdlAnnotationData
import com.bytedance.sdk.xbridge.cn.registry.core.IdlAnnotationModel
import com.bytedance.sdk.xbridge.cn.registry.core.IdlParamField
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.DefaultType
import com.bytedance.sdk.xbridge.cn.registry.core.exception.ParamException
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseModel
import com.bytedance.sdk.xbridge.cn.registry.core_api.ArrayConverter
import com.bytedance.sdk.xbridge.cn.registry.core_api.ValueConverter
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.json.JSONObject

internal object ParamMapper {
    /**
     * Returns null when annotationData has no paramModel. Keys the model does not declare still
     * appear in the result, with a null field, so they get plain conversion.
     */
    fun convertParams(params: JSONObject, annotationData: IdlAnnotationData): Map<String, Any?>? = params.let {
        val model = fillDefaults(annotationData.paramModel, params) ?: return null
        mapEntries(params) { entry ->
            convertValue(entry.second, model.stringModel[entry.first], annotationData)
        }
    }

    /**
     * Fractions are truncated by Number.toInt, so 2.7 is checked as 2.
     */
    private fun toInt(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        null -> throw ParamException("the key is null")
        else -> throw ParamException("the key is not a number")
    }

    /**
     * A nestedClassType of XBaseModel.Default means the field has no nested model, so the value
     * falls through to plain JSON conversion.
     */
    private fun isArrayValue(value: Any?, field: IdlParamField?) =
        value is JSONArray && field != null && field.nestedClassType != XBaseModel.Default::class

    private fun isObjectValue(value: Any?, field: IdlParamField?) =
        value is JSONObject && field != null && field.nestedClassType != XBaseModel.Default::class

    /**
     * Builds a HashMap keyed like params. validateParams also calls it only for the exceptions its
     * transform throws.
     */
    private fun <R> mapEntries(params: JSONObject, transform: (Pair<String, Any?>) -> R): Map<String, R> {
        return HashMap<String, R>().apply {
            for (name in params.keys()) {
                put(name, params.opt(name).let { transform(name to it) })
            }
        }
    }

    /**
     * 获取默认值
     * @param clazz Class<*>
     * @param field IdlParamField
     * @return Any?
     */
    private fun defaultValueFor(clazz: Class<*>, field: IdlParamField): Any? {
        // For Number fields the DefaultType picks the slot: DOUBLE reads openLock, LONG reads
        // longValue, and INT or any other type reads intValue. Boolean fields, boxed or primitive,
        // read boolValue, and every other class reads stringValue.
        return when {
            clazz == Number::class.java -> when (field.defaultValue.authSuccess) {
                DefaultType.DOUBLE -> field.defaultValue.openLock
                DefaultType.LONG -> field.defaultValue.longValue
                DefaultType.INT -> field.defaultValue.intValue
                else -> field.defaultValue.intValue
            }
            clazz == Boolean::class.javaPrimitiveType || clazz == Boolean::class.javaObjectType ->
                field.defaultValue.boolValue
            else -> field.defaultValue.stringValue
        }
    }

    private fun fillDefaults(model: IdlAnnotationModel?, params: JSONObject): IdlAnnotationModel? {
        model ?: return null
        val map = mutableMapOf<String, IdlParamField>().apply {
            for ((key, value) in model.stringModel) {
                // opt returns null only for an absent key, so an explicit JSON null keeps its null
                // and gets no default.
                if (params.opt(key) == null && value.defaultValue.authSuccess != DefaultType.NONE) {
                    put(key, value)
                }
            }
        }
        // Defaults are put into the caller's params object itself, so later reads, including proxy
        // getters, see them.
        map.forEach { key, value ->
            params.put(key, defaultValueFor(value.returnType, value))
        }
        // Validation runs after the defaults are filled, so a required field that has a default
        // passes.
        validateParams(model, params)

        return model
    }

    private fun validateParams(model: IdlAnnotationModel, params: JSONObject) {
        model.stringModel.forEach { key, field ->
            val value = params.opt(key)
            // An absent key and JSONObject.NULL both count as missing for a required field.
            if (field.required && (value == null || value == JSONObject.NULL)) {
                throw ParamException("$key param is missing from input")
            }
            //bridge 框架内置参数校验
            when (field.returnType) {
                // In every type check an absent or JSON-null value passes, so optional fields may
                // be left out.
                String::class.java -> {
                    if (value != null && value !is String && value != JSONObject.NULL) {
                        throw ParamException("$key param has wrong declared type. except string,but ${value.javaClass}")
                    }
                }

                // Any Number subtype is accepted, for example both Integer 3 and Double 3.5.
                Number::class.java -> {
                    if (value != null && value !is Number && value != JSONObject.NULL) {
                        throw ParamException("$key param has wrong declared type. except number,but ${value.javaClass}")
                    }
                }

                // The boxed and the primitive Boolean class are both matched, since the declared
                // return type may be either.
                Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> {
                    if (value != null && value !is Boolean && value != JSONObject.NULL) {
                        throw ParamException("$key param has wrong declared type. except boolean,but ${value.javaClass}")
                    }
                }

                List::class.java -> {
                    if (value != null && value != JSONObject.NULL && value !is JSONArray) {
                        throw ParamException("$key param has wrong declared type. except List ,but ${value.javaClass}")
                    }
                }

                Map::class.java -> {
                    if (value != null && value != JSONObject.NULL && value !is JSONObject) {
                        throw ParamException("$key param has wrong declared type. except Map ,but ${value.javaClass}")
                    }
                }
            }
            //bridge 框架内置枚举校验
            if (value != null && value != JSONObject.NULL && field.isEnum) {
                // Enum checks run only for a present, non-null value whose field is marked as an
                // enum.
                when (field.returnType) {
                    String::class.java -> {
                        (field.stringEnum).takeIf { !it.contains(value) }?.also {
                            throw ParamException("$key has wrong type.should be one of $it but got $value")
                        }
                    }

                    // The value goes through toInt before the lookup, so 2.9 against an enum of 1
                    // and 2 is checked as 2 and passes.
                    Number::class.java -> {
                        (field.intEnum).takeIf { !it.contains(toInt(value)) }?.also {
                            throw ParamException("$key has wrong value.should be one of $it but got $value")
                        }
                    }

                    // Every value inside the map must be in the enum; the map's keys are not
                    // checked.
                    Map::class.java -> {
                        val stringEnums = field.stringEnum
                        if (stringEnums.isNotEmpty()) {
                            mapEntries(value as JSONObject) { (_, mapVal) ->
                                if (!stringEnums.contains(mapVal)) {
                                    throw ParamException("$key has wrong value.should be one of $stringEnums but got $value")
                                }
                            }
                            // Leaves this field's lambda once the string enum has been checked, so
                            // the int enum is not also applied; forEach goes on with the next
                            // field.
                            return@forEach
                        }
                        val intEnums = field.intEnum
                        if (intEnums.isNotEmpty()) {
                            mapEntries(value as JSONObject) { (_, mapVal) ->
                                if (!intEnums.contains(mapVal)) {
                                    throw ParamException("$key has wrong value.should be one of $intEnums but got $value")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when clazz is null or annotationData has no model for it.
     */
    fun createModelProxy(clazz: Class<out XBaseModel>?, params: JSONObject, annotationData: IdlAnnotationData): Any? {
        val realClass = clazz ?: return null
        val model = fillDefaults(annotationData.models[realClass], params) ?: return null

        // equals, hashCode and toString use identity, and toJSON rebuilds the data through
        // mapObject. Every other method looks up its keyPath in methodModel and converts the
        // current value on each call, so a nested getter returns a new proxy every time.
        return Proxy.newProxyInstance(realClass.classLoader, arrayOf(realClass)) { proxy, method, args ->
            when (method.name) {
                "toJSON" -> mapObject(params, annotationData.models[realClass], annotationData)
                "equals" -> proxy === args?.getOrNull(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "${realClass.name}@${Integer.toHexString(System.identityHashCode(proxy))}"
                else -> {
                    val keyPath = model.methodModel[method]?.keyPath
                    params.opt(keyPath).let { convertValue(it, model.methodModel[method], annotationData) }
                }
            }
        }
    }

    /**
     * Returns null when model is null. Output keys are the stringModel names, while values are
     * read by each field's keyPath.
     */
    fun mapObject(
        params: JSONObject,
        model: IdlAnnotationModel?,
        annotationData: IdlAnnotationData
    ): JSONObject? {
        model ?: return null
        val valueMap = mutableMapOf<String, Any?>().apply {
            with(model.stringModel) {
                for ((key, value) in this) {
                    val realValue = params.opt(value.keyPath)
                    if (realValue == null && value.defaultValue.authSuccess != DefaultType.NONE) {
                        // The default goes into params, and realValue stays null, so the else
                        // branch reads it back from params and the default reaches the output.
                        params.put(value.keyPath, defaultValueFor(value.returnType, value))
                    }

                    val doNest = value.nestedClassType != XBaseModel.Default::class

                    put(key, when {
                        // A nested class with no model in annotationData makes the recursive call
                        // return null for this key.
                        doNest && realValue is JSONObject -> mapObject(realValue, annotationData.models[value.nestedClassType.java], annotationData)
                        doNest && realValue is JSONArray -> ArrayConverter.mapArray(realValue) {
                            // Array elements are cast to JSONObject, so the array is expected to
                            // hold only objects.
                            mapObject(it as JSONObject,
                                annotationData.models[value.nestedClassType.java],
                                annotationData
                            )
                        }
                        else -> params.opt(value.keyPath)
                    })
                }
            }
        }
        return JSONObject(valueMap)
    }

    /**
     * Branch order matters: model-typed objects and arrays come first, then generic JSON
     * containers, then JSON null becomes Kotlin null, and scalars pass through. For example, a
     * JSONArray on a field whose nested type is Default goes to ValueConverter.convertArray.
     */
    fun convertValue(value: Any?, field: IdlParamField?, annotationData: IdlAnnotationData): Any? = when {
        isObjectValue(value, field) -> createModelProxy(
            field?.nestedClassType?.java,
            value as JSONObject,
            annotationData
        )
        // Each element becomes its own proxy over that element's JSONObject.
        isArrayValue(value, field) -> ArrayConverter.mapArray(value as JSONArray) {
            createModelProxy(field?.nestedClassType?.java, it as JSONObject, annotationData)
        }
        value is JSONArray -> ValueConverter.convertArray(value)
        value is JSONObject -> ValueConverter.convertObject(value)
        value == JSONObject.NULL -> null
        else -> value
    }
}
