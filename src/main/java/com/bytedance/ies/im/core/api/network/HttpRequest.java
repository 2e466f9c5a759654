/*
 * Describes an HTTP request with a generic body type and builds it through a fluent Builder from
 * BUILDER.newBuilder(). The Builder creates one HttpRequest at the start, and its with* methods
 * write straight into it. Headers collect in an insertion-ordered LinkedHashMap that build copies
 * into the request. String fields start empty, while requestConfig and body stay null unless set.
 */
package com.bytedance.ies.im.core.api.network;

import com.bytedance.ttnet.config.RequestConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class HttpRequest<REQUEST_BODY> {
   public String url = "";
   public String method = "";
   public RequestConfig requestConfig;
   public Map<String, String> headers = MapsKt.emptyMap();
   public Map<String, String> queries = MapsKt.emptyMap();
   public String tag = "";
   public REQUEST_BODY body;
   public static final HttpRequest.Companion BUILDER = new HttpRequest.Companion((DefaultConstructorMarker)null);

   public HttpRequest() {
   }

   /**
    * The marker argument is ignored; this constructor only delegates to the no-argument one.
    */
   public HttpRequest(DefaultConstructorMarker marker) {
      this();
   }

   @Metadata
   public static final class Builder<REQUEST_BODY> {
      /**
       * Created once per Builder, so every build call on the same Builder returns this same
       * instance.
       */
      public final HttpRequest<REQUEST_BODY> request = new HttpRequest<>((DefaultConstructorMarker)null);
      public final Map<String, String> headerMap = new LinkedHashMap<>();
      public final Map<String, String> queryMap = new LinkedHashMap<>();

      /**
       * Each call replaces headers and queries with fresh copies of the current maps. The copies
       * are taken via MapsKt.toMap, so later addHeader calls do not leak into a built request
       * until build runs again. That rebuild then updates the shared instance any earlier caller
       * holds.
       */
      public final HttpRequest<REQUEST_BODY> build() {
         this.request.headers = MapsKt.toMap(this.headerMap);
         this.request.queries = MapsKt.toMap(this.queryMap);
         return this.request;
      }

      public final HttpRequest.Builder<REQUEST_BODY> withRequestConfig(RequestConfig requestConfig) {
         this.request.requestConfig = requestConfig;
         return this;
      }

      public final HttpRequest.Builder<REQUEST_BODY> withTag(String tag) {
         this.request.tag = tag;
         return this;
      }

      public final HttpRequest.Builder<REQUEST_BODY> withBody(REQUEST_BODY body) {
         this.request.body = body;
         return this;
      }

      public final HttpRequest.Builder<REQUEST_BODY> withMethod(String method) {
         // Null becomes an empty string, so url and method read through the Builder are never
         // null.
         this.request.method = method == null ? "" : method;
         return this;
      }

      public final HttpRequest.Builder<REQUEST_BODY> withUrl(String url) {
         this.request.url = url == null ? "" : url;
         return this;
      }

      public final HttpRequest.Builder<REQUEST_BODY> addHeader(String key, String value) {
         // A repeated key overwrites the earlier value but keeps its original position in the
         // LinkedHashMap; for example, adding A, B, then A again yields order A, B with the newer
         // A value.
         this.headerMap.put(key, value);
         return this;
      }
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      /**
       * Returns a new Builder per call, so separate builders never share a request.
       */
      public final <REQUEST_BODY> HttpRequest.Builder<REQUEST_BODY> newBuilder() {
         return new HttpRequest.Builder<>();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
