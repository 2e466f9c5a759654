/*
 * Mutable holder that a Config2 constructor block writes into; Config2 then copies every public
 * field, so a field added here also needs a matching field and assignment there.
 */
package com.bytedance.config2;

import android.content.Context;

import com.bytedance.config2.support.Cache;
import com.bytedance.config2.support.Logger;
import com.bytedance.config2.support.Reporter;
import com.bytedance.config2.support.Tracker;
import com.google.gson.JsonObject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ConfigBuilder {
   public static final ConfigBuilder.Companion Companion = new ConfigBuilder.Companion((DefaultConstructorMarker) null);
   public Long versionCode;
   public Long timeoutMillis;
   public Logger logger;
   public Reporter reporter;
   public Cache cache;
   public Tracker tracker;
   public boolean enabled;
   public boolean logEnabled;
   public boolean active;
   public boolean batchEnabled;
   public JsonObject extras;
   public Context context;
   /**
    * Default sample rate, passed through Config2 to ConfigManager and from there to the ParseHooks
    * it creates.
    */
   public int sampleRate = 100;
   public boolean crashEnabled;
   public boolean fpsEnabled;
   public boolean sceneEnabled;
   public boolean fallbackEnabled;
   public int level;

   /**
    * Defaults for anything the block leaves unset: the crash, fps, scene and fallback flags start
    * true and level starts at 3, while the other booleans start false and the object fields start
    * null.
    */
   public ConfigBuilder() {
      this.crashEnabled = true;
      this.fpsEnabled = true;
      this.sceneEnabled = true;
      this.fallbackEnabled = true;
      this.level = 3;
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
