/*
 * Supplies the Gson used by GsonHelper's lazy property. As a zero-argument Kotlin function, each
 * invoke builds a new Gson with GsonBuilder defaults.
 */
package com.bytedance.ies.im.core.api.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GsonFactory extends Lambda implements Function0 {
   public static final GsonFactory INSTANCE = new GsonFactory();

   public GsonFactory() {
      super(0);
   }

   public final Gson createGson() {
      return new GsonBuilder().create();
   }

   @Override
   public Object invoke() {
      return this.createGson();
   }
}
