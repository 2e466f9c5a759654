// Stand-in for the maker's TTNet network SDK (its Cronet kernel is not had here).
// Starts the network: the requests of the retrofit2 fork go through one OkHttp client. Before a
// request goes out, the API process hook gives its URL with the common parameters (when the
// request asks for them); after it, the hook and the event listener hear of its success or
// failure. A response whose status is not 2xx fails with HttpResponseException.
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.a_2;
import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.mime.TypedByteArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

public final class TTNetInit {
    private static final AtomicLong requestIds = new AtomicLong();
    private static volatile c_2 depend;
    private static volatile e_2.b_2 apiProcessHook;
    private static volatile e_2.i eventListener;
    private static volatile OkHttpClient okHttpClient;

    private TTNetInit() {
    }

    public static void setTTNetDepend(c_2 ttnetDepend) {
        depend = ttnetDepend;
    }

    /**
     * Takes the hooks; extraHook and the two flags choose nothing in the stand-in, which has one
     * kernel for every process.
     */
    public static void tryInitTTNet(Context context, Application application, e_2.b_2 apiProcessHook,
                                    e_2.i eventListener, Object extraHook, boolean mainProcess, boolean lazyInit) {
        TTNetInit.apiProcessHook = apiProcessHook;
        TTNetInit.eventListener = eventListener;
        preInitCronetKernel();
    }

    /**
     * Builds the HTTP client now rather than on the first request.
     */
    public static void preInitCronetKernel() {
        okHttpClient();
    }

    private static OkHttpClient okHttpClient() {
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (TTNetInit.class) {
                client = okHttpClient;
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                    okHttpClient = client;
                }
            }
        }
        return client;
    }

    /**
     * The client under the retrofit2 fork.
     */
    public static Client getClient() {
        return TTNetInit::newCall;
    }

    private static Client.ClientCall newCall(Request request) {
        e_2.b_2 hook = apiProcessHook;
        String url = request.getUrl();
        if (hook != null) {
            String withParams = hook.a(url, request.isAddCommonParam());
            if (withParams != null) {
                url = withParams;
            }
        }
        final String requestUrl = url;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(requestUrl);
        for (Header header : request.getHeaders()) {
            if (header.a != null && header.b != null) {
                builder.addHeader(header.a, header.b);
            }
        }
        RequestBody body = null;
        try {
            if (request.getBody() != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                request.getBody().writeTo(out);
                String mimeType = request.getBody().mimeType();
                body = RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), out.toByteArray());
            } else if (HttpMethod.requiresRequestBody(request.getMethod())) {
                body = RequestBody.create(null, new byte[0]);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable request body", e);
        }
        builder.method(request.getMethod(), body);
        final okhttp3.Call call = okHttpClient().newCall(builder.build());
        final String method = request.getMethod();
        return new Client.ClientCall() {
            @Override
            public Response execute() throws IOException {
                long id = requestIds.incrementAndGet();
                a_2 info = new a_2();
                info.a = System.currentTimeMillis();
                long start = System.nanoTime();
                try (okhttp3.Response response = call.execute()) {
                    info.c = response.code();
                    List<Header> headers = new ArrayList<>();
                    for (int i = 0; i < response.headers().size(); i++) {
                        headers.add(new Header(response.headers().name(i), response.headers().value(i)));
                    }
                    ResponseBody responseBody = response.body();
                    byte[] bytes = responseBody == null ? new byte[0] : responseBody.bytes();
                    MediaType type = responseBody == null ? null : responseBody.contentType();
                    if (!response.isSuccessful()) {
                        throw new HttpResponseException(response.code(), response.message());
                    }
                    info.b = System.currentTimeMillis();
                    long time = (System.nanoTime() - start) / 1000000L;
                    e_2.b_2 hook = apiProcessHook;
                    if (hook != null) {
                        hook.a(requestUrl, time, info);
                    }
                    e_2.i listener = eventListener;
                    if (listener != null) {
                        listener.a(id, time, method, requestUrl, info);
                    }
                    return new Response(requestUrl, response.code(), response.message(), headers,
                            new TypedByteArray(type == null ? null : type.toString(), bytes));
                } catch (IOException | RuntimeException e) {
                    info.b = System.currentTimeMillis();
                    long time = (System.nanoTime() - start) / 1000000L;
                    e_2.b_2 hook = apiProcessHook;
                    if (hook != null) {
                        hook.a(requestUrl, e, time, info);
                    }
                    e_2.i listener = eventListener;
                    if (listener != null) {
                        listener.a(id, time, method, requestUrl, info, e);
                    }
                    throw e;
                }
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }
}
