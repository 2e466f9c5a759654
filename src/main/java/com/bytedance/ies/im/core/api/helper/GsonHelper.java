/*
 * Converts objects to and from JSON through one shared Gson held in a Kotlin Lazy. The static
 * initializer wraps GsonFactory.INSTANCE, so the first getGson call builds the instance and later
 * calls reuse it. Both toJson2 and fromJson2 go through getGson.
 */
package com.bytedance.ies.im.core.api.helper;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata
public final class GsonHelper {
   public static final Lazy gsonLazy;
   // Reference to the lazily delegated GSON property.
   public static final KProperty[] propertyRefs = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GsonHelper.class), "GSON", "getGSON()Lcom/google/gson/Gson;"))};
   public static final GsonHelper INSTANCE = new GsonHelper();

   public final String toJson2(Object obj) {
      return this.getGson().toJson(obj);
   }

   public final <T> T fromJson2(String json, Class<T> clazz) {
      return this.getGson().fromJson(json, clazz);
   }

   public final Gson getGson() {
      return (Gson)gsonLazy.getValue();
   }

   static {
      // LazyKt.lazy with no mode is synchronized, so concurrent first calls still create only one
      // Gson.
      gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);
   }
}
