/*
 * Implements NetworkClient on top of two Retrofit-style service interfaces bound to
 * ApiHosts.API_HOST. The first a overload performs a GET through AppLogGetApi; b and the second a
 * overload POST a byte body through AppLogPostApi. Each service is created on first use and kept
 * in a volatile field for later calls. splitUrl and toHeaders turn the raw URL and header map into
 * the forms those interfaces take. Every request method rethrows failures as NetworkException,
 * with the HTTP status code when the caught exception or its cause is one of the HTTP exception
 * types, and 0 otherwise.
 */
package com.ss.android.ugc.aweme.statistic;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkException;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.HttpStatusException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.config.ApiHosts;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Network client to upload applog.
 */
public class AppLogNetworkClient extends NetworkClient {
  public static ChangeQuickRedirect changeQuickRedirect;

  public volatile AppLogGetApi getApi;
  public volatile AppLogPostApi postApi;
  /**
   * Size in bytes of the chunks b reads the response body in, set to 1024 by the constructor.
   */
  public final int bufferSize;

  public AppLogNetworkClient() {
    bufferSize = 1024;
  }

  private AppLogPostApi getPostApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        39814);
    if (result.isSupported) {
      return (AppLogPostApi) result.result;
    }
    // Builds the POST service on the first call and reuses it afterwards; b and the POST overload
    // of a both obtain it here.
    if (postApi == null) {
      postApi = ServiceLocator.get().getService(RetrofitFactory.class)
          .createBuilder(ApiHosts.API_HOST)
          .build()
          .create(AppLogPostApi.class);
    }
    return postApi;
  }

  public static Pair<String, String> splitUrl(String url) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true,
        39810);
    if (result.isSupported) {
      return (Pair) result.result;
    }
    Uri uri = Uri.parse(url);
    StringBuilder sb = new StringBuilder();
    String scheme = uri.getScheme();
    String host = uri.getHost();
    int pt = uri.getPort();

    if (host != null) {
      if (scheme != null) {
        sb.append(scheme).append("://");
      }

      sb.append(host);
      if (pt > 0) {
        sb.append(':').append(pt);
      }
    }
    String urlBase = sb.toString();

    String path = uri.getPath();
    String query = uri.getQuery();
    if (query != null) {
      path = path + "?" + query;
    }

    return new Pair<>(urlBase, path);
  }

  public static List<Header> toHeaders(Map<String, String> headers) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{headers}, null, changeQuickRedirect,
        true, 39807);
    if (result.isSupported) {
      return (List) result.result;
    }
    // A null map yields null rather than an empty list; the GET overload of a checks for both null
    // and empty.
    if (headers == null) return null;

    List<Header> h = new ArrayList();
    for (Map.Entry<String, String> e : headers.entrySet()) {
      String k = e.getKey();
      String v = e.getValue();
      // One Header per entry, in the map's iteration order.
      h.add(new Header(k, v));
    }
    return h;
  }

  @Override
  public String a(String url, Map<String, String> headers, NetworkClient.RequestContext config)
      throws NetworkException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{url, headers, config}, this,
        changeQuickRedirect, false, 39808);
    if (result.isSupported) {
      return (String) result.result;
    }
    // A null URL returns null before the service is built.
    if (url == null) {
      return null;
    }
    try {
      // The GET service is created lazily inline here, while the POST service goes through
      // getPostApi.
      if (getApi == null) {
        getApi = ServiceLocator.get().getService(RetrofitFactory.class)
            .createBuilder(ApiHosts.API_HOST)
            .build()
            .create(AppLogGetApi.class);
      }

      List<Header> header = toHeaders(headers);
      if ((header != null) && (!header.isEmpty())) {
        // Blocks the calling thread on the future until the response string arrives; the
        // header-less overload is used when the list is null or empty.
        return getApi.getResponse(url, header).get();
      }
      return getApi.getResponse(url).get();
    }
    catch (ExecutionException e) {
      // Failures of the future arrive wrapped in ExecutionException, so its cause is inspected for
      // an HTTP status code.
      if ((e.getCause() instanceof HttpResponseException)) {
        throw new NetworkException(((HttpResponseException) e.getCause()).getStatusCode(),
            e.getMessage());
      }
      throw new NetworkException(0, e.getMessage());
    }
    catch (Exception e) {
      throw new NetworkException(0, e.getMessage());
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public byte[] b(String urlStr, byte[] content, Map<String, String> headers,
      NetworkClient.RequestContext extractor) throws NetworkException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{urlStr, content, headers, extractor},
        this, changeQuickRedirect, false, 39812);
    if (result.isSupported) {
      return (byte[]) result.result;
    }
    InputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;

    try {
      // Only the path part is sent. The host comes from the API built on ApiHosts.API_HOST.
      Pair url = splitUrl(urlStr);
      String path = (String) url.second;

      String contentMime = null;
      // Content-Type is removed from the caller's map, which is modified in place, so it travels
      // as the body's MIME type instead of as a separate header; a null map leaves the MIME type
      // null.
      if (headers != null) {
        contentMime = headers.get("Content-Type");
        headers.remove("Content-Type");
      }
      List headersList = toHeaders(headers);
      // The flag read from the request context feeds the @AddCommonParam argument; a null context
      // sends false.
      boolean encodeUrl = extractor != null && extractor.a;

      String[] noChunks = new String[0];
      TypedOutput output = new TypedByteArray(contentMime, content, noChunks);
      // Unlike the other requests, this one runs synchronously through Call.execute, with -1
      // passed as the @MaxLength value.
      TypedInput txtResponse = (TypedInput) getPostApi()
          .postDataStream(-1, path, output, headersList, encodeUrl).execute().b;
      inputStream = txtResponse.in();
      outputStream = new ByteArrayOutputStream();
      int len = 0;
      byte[] buffer = new byte[bufferSize];
      // Copies the response body into memory bufferSize bytes at a time until read returns -1 at
      // end of stream.
      while ((len = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, len);
      }
      return outputStream.toByteArray();
    } catch (Exception ex){
      // Here the caught exception itself is tested, not its cause as in the future-based requests.
      if (ex instanceof HttpResponseException){
        throw new NetworkException(((HttpResponseException) ex).getStatusCode(), ex.getMessage());
      }
      throw new NetworkException(0, ex.getMessage());
    } finally {
      // Both streams are closed whether the copy succeeded or threw; a failure to close is only
      // printed.
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public String a(String urlStr, byte[] content, Map<String, String> headers,
      NetworkClient.RequestContext extractor) throws NetworkException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{urlStr, content, headers, extractor},
        this, changeQuickRedirect, false, 39811);
    if (result.isSupported) {
      return (String) result.result;
    }
    // NetworkUtils.filterUrl runs first, and a null result returns null without sending anything.
    urlStr = NetworkUtils.filterUrl(urlStr);
    if (urlStr == null) {
      return null;
    }
    try {
      // With headers, the list is built with Content-Encoding first, then Content-Type, then every
      // remaining entry in map order; Content-Type also becomes the body's MIME type.
      if (headers != null) {
        String contentEncoding = headers.get("Content-Encoding");
        String contentMime = headers.get("Content-Type");
        List headersList = new ArrayList();
        if (contentEncoding != null) {
          headersList.add(new Header("Content-Encoding", contentEncoding));
        }
        // An empty Content-Type is not sent as a header, though it is still given to
        // TypedByteArray as the MIME type.
        if ((contentMime != null) && (contentMime.length() > 0)) {
          headersList.add(new Header("Content-Type", contentMime));
        }

        for (Map.Entry<String, String> header : headers.entrySet()) {
          String key = header.getKey();
          String value = header.getValue();
          if (!"Content-Encoding".equals(key) && !"Content-Type".equals(key)) {
            headersList.add(new Header(key, value));
          }
        }

        String[] noChunks = new String[0];
        TypedOutput output = new TypedByteArray(contentMime, content, noChunks);
        // Unlike b, this sends the full filtered URL rather than only its path, with 204800 as the
        // @MaxLength value.
        return (String) getPostApi().doPost(urlStr, output, 204800, headersList).get();
      }
      String[] noChunks = new String[0];
      // Without headers, the body has no MIME type and the header list passed is null.
      TypedOutput output = new TypedByteArray(null, content, noChunks);

      return getPostApi().doPost(urlStr, output, 204800, null).get();
    }
    catch (ExecutionException e) {
      if ((e.getCause() instanceof HttpResponseException)) {
        throw new NetworkException(((HttpResponseException) e.getCause()).getStatusCode(),
            e.getMessage());
      }
      // HttpStatusException is checked as a second source of a status code, which the GET overload
      // does not check.
      if ((e.getCause() instanceof HttpStatusException)) {
        HttpStatusException cause = (HttpStatusException) e.getCause();
        throw new NetworkException(cause.getStatusCode(), cause.getMessage());
      }
      throw new NetworkException(0, e.getMessage());
    }
    catch (Exception e) {
      throw new NetworkException(0, e.getMessage());
    }
  }

  /**
   * Service interfaces whose implementations come from create on the builder that RetrofitFactory
   * returns.
   */
  public static interface AppLogGetApi {

    @GET
    public abstract ListenableFuture<String> getResponse(@Url String paramString);

    @GET
    public abstract ListenableFuture<String> getResponse(
        @Url String paramString, @HeaderList List<Header> paramList);
  }

  public static interface AppLogPostApi {

    @FormUrlEncoded
    @POST
    public abstract ListenableFuture<String> getResponse(@Url String paramString,
        @FieldMap Map<String,String> query, @MaxLength int paramInt);

    @FormUrlEncoded
    @POST
    public abstract ListenableFuture<String> getResponse(@Url String paramString,
        @HeaderList List<Header> paramList,
        @FieldMap Map<String,String> query, @MaxLength int paramInt);

    @POST
    public abstract ListenableFuture<String> doPost(@Url String paramString,
        @Body TypedOutput paramTypedOutput,
        @MaxLength int paramInt, @HeaderList List<Header> paramList);

    /**
     * The only service method here that returns a Call rather than a ListenableFuture, which is
     * why b uses execute instead of get.
     */
    @POST
    public abstract Call<TypedInput> postDataStream(@MaxLength int paramInt,
        @Url String paramString, @Body TypedOutput paramTypedOutput,
        @HeaderList List<Header> paramList,
        @AddCommonParam boolean paramBoolean);
  }
}
