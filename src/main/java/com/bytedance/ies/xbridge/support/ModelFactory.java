/*
 * Turns a Kotlin class reference into its Java Class and passes it to ModelCreator's shared
 * instance to build the model.
 */
package com.bytedance.ies.xbridge.support;

import com.bytedance.ies.xbridge.model.idl.XBaseModel;

import kotlin.Metadata;

@Metadata
public final class ModelFactory {
    public static final <T extends XBaseModel> T createModel(kotlin.reflect.KClass<T> modelClass) {
        return ModelCreator.instance.create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
    }
}
