/*
 * Adapts the INetwork.NetworkClient interface onto one shared RetrofitHttpClient. The text GET,
 * text POST and byte POST methods convert the caller's NetworkOptions into a RequestContext on
 * each call and delegate to it. openStream instead issues a download through INetworkApi and wraps
 * the body stream.
 */
package com.ss.android.ugc.sicily.network.impl.client;

import android.util.Pair;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkException;
import com.bytedance.frameworks.baselib.network.http.f.m;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.t;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkOptions;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClientNetwork implements INetwork.NetworkClient {

  public static final ClientNetwork instance = new ClientNetwork();

  public static final NetworkClient httpClient = new RetrofitHttpClient();

  public final NetworkClient getHttpClient() {
    return httpClient;
  }

  // Copies the caller's options into the request options of the http client.
  private NetworkClient.RequestContext toRequestOptions(NetworkOptions options) {
    // A null options becomes a null RequestContext, which the shown RetrofitHttpClient overloads
    // treat as encrypted being false.
    if (options != null) {
      NetworkClient.RequestContext requestOptions = new NetworkClient.RequestContext();
      requestOptions.a = options.encrypted;
      requestOptions.b = options.compressed;
      requestOptions.c = options.headers;
      return requestOptions;
    }
    return null;
  }

  @Override
  public String fetchText(String url, Map<String, String> headers, NetworkOptions options)
    throws NetworkException, IOException {
    return httpClient.a(url, headers, toRequestOptions(options));
  }

  @Override
  public String postText(String url, byte[] body, Map<String, String> headers, NetworkOptions options)
    throws NetworkException {
    return httpClient.a(url, body, headers, toRequestOptions(options));
  }

  @Override
  public byte[] postBytes(String url, byte[] body, Map<String, String> headers, NetworkOptions options)
    throws NetworkException {
    return httpClient.b(url, body, headers, toRequestOptions(options));
  }

  @Override
  public InputStream openStream(String url) {
    LinkedHashMap<String,String> params = new LinkedHashMap<>();
    Pair<String, String> urlArgs = m.a(url, params);
    String domain = urlArgs.first;
    String path = urlArgs.second;
    com.bytedance.retrofit2.Call<TypedInput> result = RetrofitUtils.a(domain, INetworkApi.class)
      .downloadFile(true, Integer.MAX_VALUE, path, params);
    try {
      // execute is synchronous, so this blocks the calling thread for the network round trip.
      t<TypedInput> response = result.execute();
      // When this check fails the method falls through and returns null rather than throwing, so
      // callers must handle null.
      if (response.c()) {
        InputStream stream = response.b.in();
        // The same stream is both the wrapped input and the held reference.
        return new ClosingInputStream(stream, stream);
      }
    } catch (Throwable e) {
      // Any Throwable from the call or from opening the body is rethrown inside an unchecked
      // RuntimeException, since openStream declares no checked exceptions.
      throw new RuntimeException(e);
    }
    return null;
  }

  /**
   * close goes through FilterInputStream.close, which closes the wrapped input stream.
   */
  public static final class ClosingInputStream extends FilterInputStream {
    private final InputStream stream;

    public ClosingInputStream(InputStream stream, InputStream in) {
      super(in);
      this.stream = stream;
    }

    @Override
    public void close() throws IOException {
      super.close();
    }
  }
}
