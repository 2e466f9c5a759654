/*
 * Read-only pre-render settings backed by a mutable Builder: width, height, a URI resolver and an
 * event listener. The builder starts with width and height of 3, an identity resolver and a
 * listener that ignores every event, so build with no setters still yields usable values. Each
 * getter reads the builder at call time.
 */
package com.bytedance.ies.bullet.prerender;

import android.net.Uri;

import com.bytedance.ies.bullet.service.base.CacheItem;
import com.bytedance.ies.bullet.service.base.IPreRenderConfig;
import com.bytedance.ies.bullet.service.base.PreRenderListener;
import com.bytedance.ies.bullet.service.base.UriResolver;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public final class PreRenderConfig implements IPreRenderConfig {
   /**
    * Carries no state or members; it exists only as a shared instance.
    */
   public static final PreRenderConfig.Companion DEFAULTS = new PreRenderConfig.Companion((DefaultConstructorMarker)null);
   public static final PreRenderListener DEFAULT_LISTENER;
   public static final UriResolver DEFAULT_RESOLVER;
   public final PreRenderConfig.Builder config;

   static {
      // Returns its input unchanged, so the default resolution leaves the URI as given.
      DEFAULT_RESOLVER = (UriResolver)(new UriResolver() {
         @Override
         public Uri resolve(Uri uri) {
            return uri;
         }
      });
      // Every callback is empty, so adding, removing or reporting an event for a cache item has no
      // default effect.
      DEFAULT_LISTENER = (PreRenderListener)(new PreRenderListener() {
         @Override
         public void onItemAdded(CacheItem item) {
         }

         @Override
         public void onItemEvent(CacheItem item, JSONObject event) {
         }

         @Override
         public void onItemRemoved(CacheItem item) {
         }
      });
   }

   /**
    * The builder is kept rather than copied, so changing its fields after build changes what this
    * config reports.
    */
   @Override
   public int getWidth() {
      return this.config.width;
   }

   @Override
   public int getHeight() {
      return this.config.height;
   }

   @Override
   public UriResolver getUriResolver() {
      return this.config.uriResolver;
   }

   @Override
   public PreRenderListener getListener() {
      return this.config.listener;
   }

   public PreRenderConfig(PreRenderConfig.Builder config) {
      this.config = config;
   }

   /**
    * Only forwards to the one-argument constructor; the marker is ignored.
    */
   public PreRenderConfig(Builder config, DefaultConstructorMarker marker) {
      this(config);
   }

   @Metadata
   public static final class Builder {
      public int height;
      public int width;

      public Builder() {
         this.height = this.width = 3;
         // These defaults come from the outer class's static fields, which its static initializer
         // sets.
         this.uriResolver = PreRenderConfig.DEFAULT_RESOLVER;
         this.listener = PreRenderConfig.DEFAULT_LISTENER;
      }

      public PreRenderListener listener;
      public UriResolver uriResolver;

      public final PreRenderConfig build() {
         return new PreRenderConfig(this, null);
      }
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
