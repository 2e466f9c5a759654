/*
 * Converts bridge call parameters between JSONObject and Kotlin values for registered model
 * classes, validating them on the way in. parse prefers annotation data from IdlRegistry;
 * otherwise it reflects over the IdlParam-annotated methods of the resolved XBaseParamModel class.
 * It writes declared defaults into the input JSONObject, checks required fields, declared types
 * and option lists, then converts every key. Nested objects and arrays typed with a model other
 * than XBaseModel.Plain become dynamic proxies that read lazily from the same JSONObject, and
 * their toJSON call is served by modelToJson.
 */
package com.bytedance.sdk.xbridge.cn.registry.core_api.params

import com.bytedance.sdk.xbridge.cn.registry.core.BridgeRegistryEntry
import com.bytedance.sdk.xbridge.cn.registry.core.IdlRegistry
import com.bytedance.sdk.xbridge.cn.registry.core.ModelClassResolver
import com.bytedance.sdk.xbridge.cn.registry.core.converter.ParamConverter
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.DefaultType
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.IdlParam
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.IntOptions
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.StringOptions
import com.bytedance.sdk.xbridge.cn.registry.core.exception.ParamException
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseModel
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.cn.registry.core_api.ValueConverter
import com.bytedance.sdk.xbridge.cn.registry.core_api.convert
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.json.JSONObject

class JsonModelConverter : ParamConverter<JSONObject> {

    /**
     * Numbers are truncated by toInt, so 2.9 becomes 2. A null key and any non-number value both
     * throw ParamException.
     */
    fun Any?.toIntKey(): Int =
        when (this) {
            is Number -> toInt()
            null -> throw ParamException("the key is null")
            else -> throw ParamException("the key is not a number")
        }

    /**
     * modelClazz is ignored here; the whole map goes through ValueConverter.toJSONObject.
     */
    override fun toJson(data: Map<String, Any?>, modelClazz: Class<out BridgeRegistryEntry>): JSONObject =
        ValueConverter.toJSONObject(data)

    override fun parse(json: JSONObject, modelClazz: Class<out BridgeRegistryEntry>): Map<String, Any?>? {
        // 优先检查注解系统
        val annotationData = IdlRegistry.annotationDataMap[modelClazz]
        // When annotation data exists, its result is returned as is and the reflection path below
        // is never tried.
        if (annotationData != null) {
            return AnnotationParamParser.parse(json, annotationData)
        }

        // fallback到XBaseParamModel
        return ModelClassResolver.resolve(modelClazz)?.let {
            // If ModelClassResolver finds no class, parse returns null.
            convertParams(json, it)
        }
    }

    private fun convertParams(
        json: JSONObject,
        modelClazz: Class<out XBaseParamModel>?
    ): Map<String, Any?>? {
        // This call fills defaults into json and throws ParamException on invalid input. It
        // returns null only for a null class.
        val methodMap = collectAnnotatedMethods(modelClazz, json) ?: return null

        // Every input key is kept, including keys no annotated method declares. Defaults were
        // already written into json, so defaulted keys appear in the result too.
        return json.mapValues {
            // Keys without an annotated method convert with a null IdlParam, so nested objects and
            // arrays become a plain Map and List rather than proxies.
            val (_, knownParam) = methodMap[it.first] ?: return@mapValues it.second.convertValue(null)
            it.second.convertValue(knownParam)
        }
    }

    /**
     * Builds a HashMap, so key order is not kept. checkParam also calls it only for the exceptions
     * its lambda throws and discards the result.
     */
    private fun <R> JSONObject.mapValues(fn: (Pair<String, Any?>) -> R): Map<String, R> {
        val result = HashMap<String, R>()
        keys().forEach {
            result[it] = fn(Pair(it, opt(it)))
        }
        return result
    }

    /**
     * A JSONObject counts as nested only when an IdlParam is present and its type is not Plain;
     * otherwise it is converted generically.
     */
    private fun Any?.isNestedObject(idlParam: IdlParam?): Boolean =
        this is JSONObject && idlParam != null && idlParam.type?.kotlin != XBaseModel.Plain::class

    private fun Any?.isNestedArray(idlParam: IdlParam?): Boolean =
        this is JSONArray && idlParam != null && idlParam.type?.kotlin != XBaseModel.Plain::class

    /**
     * Chooses the default field from the method's return type. For example, a Number getter with
     * DefaultType.LONG yields longValue, and any other type besides DOUBLE yields intValue.
     * Boolean getters, primitive or boxed, get booleanValue, and all other return types get
     * objectValue.
     */
    private fun defaultValue(method: Method, idlParam: IdlParam): Any? {
        val param = idlParam.defaultValue
        val returnType = method.returnType
        return when {
            returnType == Number::class.java ->
                when (param.type) {
                    DefaultType.DOUBLE -> param.doubleValue
                    DefaultType.LONG -> param.longValue
                    else -> param.intValue
                }
            returnType == Boolean::class.javaPrimitiveType || returnType == Boolean::class.javaObjectType ->
                param.booleanValue
            else -> param.objectValue
        }
    }

    /**
     * Only declared methods are scanned, not inherited ones. If two methods share an IdlParam
     * name, the later one replaces the earlier in the map.
     */
    private fun collectAnnotatedMethods(modelClazz: Class<out XBaseModel>?, json: JSONObject): HashMap<String, Pair<Method, IdlParam>>? {
        modelClazz ?: return null

        val methods = modelClazz.declaredMethods
        val methodMap = methods.filter { it.getAnnotation(IdlParam::class.java) != null }
            .map { it.getAnnotation(IdlParam::class.java).name to (it to it.getAnnotation(IdlParam::class.java)) }.toMap(hashMapOf())

        methodMap.filter {
            // The caller's JSONObject is changed here. has() is true for a key holding
            // JSONObject.NULL, so an explicit null is not replaced by the default.
            !json.has(it.key) && it.value.second.defaultValue.type != DefaultType.NONE
        }.forEach { (name, pair) ->
            json.put(name, defaultValue(pair.first, pair.second))
        }
        // Defaults are written before checking, so a required parameter that has a default passes
        // when it is absent from the input.
        checkParam(methodMap, json)
        return methodMap
    }

    /**
     * Validation runs eagerly, so a bad nested object fails during parse instead of on the first
     * getter call. Proxy.newProxyInstance needs modelClazz to be an interface.
     */
    fun createModelProxy(modelClazz: Class<out XBaseModel>?, json: JSONObject): Any? {
        modelClazz ?: return null

        collectAnnotatedMethods(modelClazz, json) ?: return null

        return Proxy.newProxyInstance(modelClazz.classLoader, arrayOf(modelClazz)) { proxy, method, args ->
            if (method.name == "toJSON") {
                return@newProxyInstance modelToJson(modelClazz, json)
            }

            // Methods without IdlParam get identity-based equals, hashCode and toString; any other
            // method returns null.
            val idlParam = method.getAnnotation(IdlParam::class.java)
                ?: return@newProxyInstance when (method.name) {
                    "equals" -> proxy === args?.getOrNull(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "${modelClazz.name}@${Integer.toHexString(System.identityHashCode(proxy))}"
                    else -> null
                }
            // Each getter call reads json again and converts anew, so a nested proxy is rebuilt on
            // every call and later changes to json are visible.
            val value = json.opt(idlParam.name)
            value.convertValue(idlParam)
        }
    }

    /**
     * The output holds only annotated methods whose IdlParam has isNested set to true; all other
     * parameters are left out.
     */
    fun modelToJson(modelClazz: Class<out XBaseModel>?, json: JSONObject): JSONObject {
        modelClazz ?: return JSONObject()
        val methods = modelClazz.declaredMethods.mapNotNull { method ->
            method.getAnnotation(IdlParam::class.java)?.let {
                method
            }.takeIf {
                it?.getAnnotation(IdlParam::class.java)?.isNested == true
            }
        }
        val result = JSONObject()
        methods.forEach {
            val idlParam = it.getAnnotation(IdlParam::class.java)
            val value = json.opt(idlParam.name)
            // The default is written into json while value stays null, so the else branch below
            // rereads json and picks up the default.
            if (value == null && idlParam.defaultValue.type != DefaultType.NONE) {
                val defaultValue = defaultValue(it, idlParam)
                json.put(idlParam.name, defaultValue)
            }
            val kotlinClazz = idlParam.type.kotlin
            result.put(
                idlParam.name,
                when {
                    // A typed nested object is serialized recursively through its own model class.
                    kotlinClazz != XBaseModel.Plain::class && value is JSONObject ->
                        modelToJson(kotlinClazz.java, value)
                    kotlinClazz != XBaseModel.Plain::class && value is JSONArray ->
                        value.convert {
                            // Every array element must be a JSONObject; the cast throws otherwise.
                            modelToJson(kotlinClazz.java, it as JSONObject)
                        }
                    else -> json.opt(idlParam.name)
                }
            )
        }
        return result
    }

    /**
     * Order matters: the typed nested checks run before the generic JSONArray and JSONObject
     * cases, so typed parameters become proxies. JSONObject.NULL maps to null, and all other
     * values pass through unchanged.
     */
    fun Any?.convertValue(idlParam: IdlParam?): Any? {
        return when {
            isNestedObject(idlParam) -> createModelProxy(idlParam?.type, this as JSONObject)
            isNestedArray(idlParam) -> (this as JSONArray).convert {
                createModelProxy(idlParam?.type, it as JSONObject)
            }
            this is JSONArray -> ValueConverter.toList(this)
            this is JSONObject -> ValueConverter.toMap(this)
            this == JSONObject.NULL -> null
            else -> this
        }
    }

    /**
     * Runs three passes per parameter: the required check, then a type check, then an options
     * check. A missing or JSONObject.NULL value is accepted unless the parameter is required.
     */
    private fun checkParam(
        methodMap: HashMap<String, Pair<Method, IdlParam>>,
        json: JSONObject
    ) {
        methodMap.forEach methodForEach@ { it ->
            val idlParam = it.value.second
            val method = it.value.first
            val value = json.opt(it.key)
            if (idlParam.isRequired && (value == null || value == JSONObject.NULL)) {
                throw ParamException("${it.key} param is missing from input")
            }
            val returnType = method.returnType
            // Only String, Number, Boolean, List and Map getters are type-checked, and each is
            // compared exactly, so a getter returning ArrayList is not checked.
            when {
                returnType == String::class.java -> {
                    if (value != null && value !is String && value != JSONObject.NULL) {
                        throw ParamException("${it.key} param has wrong declared type. except string,but ${value::class.java}")
                    }
                }
                returnType == Number::class.java -> {
                    if (value != null && value !is Number && value != JSONObject.NULL) {
                        throw ParamException("${it.key} param has wrong declared type. except number,but ${value::class.java}")
                    }
                }
                returnType == Boolean::class.javaObjectType || returnType == Boolean::class.javaPrimitiveType -> {
                    if (value != null && value !is Boolean && value != JSONObject.NULL) {
                        throw ParamException("${it.key} param has wrong declared type. except boolean,but ${value::class.java}")
                    }
                }
                returnType == List::class.java -> {
                    if (value != null && value != JSONObject.NULL && value !is JSONArray) {
                        throw ParamException("${it.key} param has wrong declared type. except List ,but ${value::class.java}")
                    }
                }
                returnType == Map::class.java -> {
                    if (value != null && value != JSONObject.NULL && value !is JSONObject) {
                        throw ParamException("${it.key} param has wrong declared type. except Map ,but ${value::class.java}")
                    }
                }
            }

            // Options are checked only for a present value when hasOptions is set.
            if (value == null || value == JSONObject.NULL || !idlParam.hasOptions) {
                return@methodForEach
            }

            when {
                method.returnType == String::class.java -> {
                    // When hasOptions is set, a String getter is expected to carry StringOptions.
                    // Matching uses equals against the array.
                    val options = method.getAnnotation(StringOptions::class.java).value
                    if (options.contains(value)) {
                        return@methodForEach
                    }
                    throw ParamException("${it.key} has wrong type.should be one of ${options.contentToString()} but got $value")
                }
                method.returnType == Number::class.java -> {
                    val options = method.getAnnotation(IntOptions::class.java).value
                    // Matching follows toIntKey truncation, so 1.5 passes when the options are [1,
                    // 2].
                    if (options.contains(value.toIntKey())) {
                        return@methodForEach
                    }
                    throw ParamException("${it.key} has wrong value.should be one of ${options.contentToString()} but got $value")
                }
                method.returnType == Map::class.java -> {
                    val strOptions = method.getAnnotation(StringOptions::class.java)
                    if (strOptions != null) {
                        val options = strOptions.value
                        (value as JSONObject).mapValues { pair ->
                            if (options.contains(pair.second)) {
                                return@mapValues
                            }
                            throw ParamException("${it.key} has wrong value.should be one of ${options.contentToString()} but got $value")
                        }
                        return@methodForEach
                    }
                    // IntOptions is consulted only when no StringOptions annotation is present.
                    val intOptions = method.getAnnotation(IntOptions::class.java)
                    if (intOptions != null) {
                        val options = intOptions.value
                        (value as JSONObject).mapValues { pair ->
                            if (options.contains(pair.second.toIntKey())) {
                                return@mapValues
                            }
                            throw ParamException("${it.key} has wrong value.should be one of ${options.contentToString()} but got $value")
                        }
                        return@methodForEach
                    }
                }
            }
        }
    }
}
