/*
 * Implements the GET and POST-text overloads of NetworkClient on top of ICommonApi. Each call
 * splits the URL through RequestHelper into a base and a path, then gets an ICommonApi service for
 * that base from RetrofitUtils. It converts the header map to a header list, executes
 * synchronously and returns the String from the response. The flag sent to AddCommonParam is
 * RequestContext field a, or false with no context.
 */
package com.ss.android.ugc.sicily.network.impl.client;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkException;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RetrofitHttpClient extends NetworkClient {

  public static final RequestHelper helper = new RequestHelper();

  @Override
  public String a(String url, Map<String, String> headers, final RequestContext options) {
    // Exceptions from execute pass through unwrapped here, unlike in the POST overload, which
    // turns them into NetworkException.
    Pair<String, String> urlArgs = helper.parseUrl(url);
    String domain = urlArgs.first;
    String path = urlArgs.second;
    // The -1 fills the MaxLength parameter, and a null header map becomes a null header list.
    return RetrofitUtils.a(domain, ICommonApi.class).get(
      -1, path, helper.toHeaderList(headers), options != null ? options.a : false
    ).execute().b;
  }

  @Override
  public String a(String url, byte[] body, Map<String, String> headers, final RequestContext options)
    throws NetworkException {
    try {
      Pair<String, String> urlArgs = helper.parseUrl(url);
      String domain = urlArgs.first;
      String path = urlArgs.second;
      String contentType = null;
      if (headers != null) {
        // The lookup is case-sensitive on a plain map, so a header named content-type stays among
        // the headers and contentType remains null.
        contentType = headers.get("Content-Type");
        // This edits the caller's map; an immutable map makes remove throw, which ends up as
        // NetworkException with code 0.
        headers.remove("Content-Type");
      }
      return RetrofitUtils.a(domain, ICommonApi.class).postData(
        -1, path,
        new TypedByteArray(contentType, body, new String[0]),
        helper.toHeaderList(headers),
        options != null ? options.a : false
      ).execute().b;
    } catch (Exception e) {
      // An HTTP error keeps its status, so a 404 response becomes NetworkException with code 404;
      // any other exception, from parseUrl or the request, gets code 0.
      if (e instanceof com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException) {
        com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException error = (com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException) e;
        throw new NetworkException(error.getStatusCode(), e.getMessage());
      } else {
        throw new NetworkException(0, e.getMessage());
      }
    }
  }

  public static final class RequestHelper {

    // Splits a URL into its scheme, host and port part and its path with the query.
    private Pair<String, String> parseUrl(String url) {
      Uri uri = Uri.parse(url);
      StringBuilder sb = new StringBuilder();
      String scheme = uri.getScheme();
      String host = uri.getHost();
      int port = uri.getPort();
      // With no host, as in a relative URL, the domain is empty and the scheme is dropped too.
      if (host != null) {
        if (scheme != null) {
          sb.append(scheme);
          sb.append("://");
        }
        sb.append(host);
        // getPort returns -1 when no port is written, so a default port stays implicit.
        if (port > 0) {
          sb.append(':');
          sb.append(port);
        }
      }
      String domain = sb.toString();
      // getPath and getQuery return decoded text, so the rebuilt path is not the raw text of the
      // URL.
      String path = uri.getPath();
      String query = uri.getQuery();
      if (query != null) {
        path += "?" + query;
      }
      return new Pair<>(domain, path);
    }

    private List<com.bytedance.retrofit2.client.Header> toHeaderList(Map<String, String> headers) {
      // A null map gives null rather than an empty list; entries keep the map's iteration order
      // and null values are copied as they are.
      if (headers == null) return null;
      List<com.bytedance.retrofit2.client.Header> list = new ArrayList<>();
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        String name = entry.getKey();
        String value = entry.getValue();
        list.add(new com.bytedance.retrofit2.client.Header(name, value));
      }
      return list;
    }
  }
}
