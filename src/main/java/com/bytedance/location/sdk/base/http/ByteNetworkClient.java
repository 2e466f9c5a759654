/*
 * Implements HttpClient on a Retrofit-style stack. Each method turns the caller's header map into
 * a Header list, builds a call from IByteNetworkApiInner, runs it with execute() and reads the
 * result on the calling thread, then reports through the callback. Only a result whose a() equals
 * 200 reaches onSuccess; other values go to onError as the code, and any exception inside the try
 * becomes onError(-1, message). The POST variants wrap the byte body in an anonymous TypedOutput
 * whose writeTo relies on sneakyThrow for IOException. uploadStream prefers an externally
 * configured ByteNetworkApi and falls back to Retrofit only when none is set.
 */
package com.bytedance.location.sdk.base.http;

import android.text.TextUtils;

import com.bytedance.bdlocation.bytelocation.ByteLocationConfig;
import com.bytedance.location.sdk.client.HttpClient;
import com.bytedance.location.sdk.client.ResponseCallback;
import com.bytedance.location.sdk.client.StreamCallback;
import com.bytedance.location.sdk.client.StringCallback;
import com.bytedance.location.sdk.module.util.TextFormatUtil;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.t;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ByteNetworkClient implements HttpClient {

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // treats that branch as ending, though the method never returns.
        throw (T) thrown;
    }

    @Override
    public void get(String url, Map<String, String> headers, final StreamCallback callback) {
        // The header conversion sits outside the try, so a null headers map throws to the caller
        // instead of reaching onError.
        List<Header> headerList = new ArrayList<>();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            headerList.add(new Header(key, value));
        }
        com.bytedance.retrofit2.Call<TypedInput> response = RetrofitUtils.a(url, IByteNetworkApiInner.class).doGet("", -1, headerList);
        try {
            t result = response.execute();
            if (result.a() == 200) {
                List<Header> headers_list = result.b();
                Map<String, String> headers_map = new HashMap<>(headers_list.size());
                for (Header header : headers_list) {
                    // Keys are header.a passed through toLowerCaseSafe, so names that differ only
                    // in case, such as Content-Type and content-type, collapse into one key and
                    // the later entry wins.
                    headers_map.put(TextFormatUtil.toLowerCaseSafe(header.a), header.b);
                }
                if (null != callback) {
                    // The body field is cast to TypedInput and its stream is handed to the
                    // callback unread.
                    callback.onSuccess(headers_map, ((TypedInput) result.b).in());
                }
            } else if (null != callback) {
                callback.onError(result.a(), "response code is not 200");
            }
        } catch (Exception e) {
            if (null != callback) {
                callback.onError(-1, e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void post(String url, Map<String, String> headers, String body, final StringCallback callback) {
        List<Header> headerList = new ArrayList<>();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            headerList.add(new Header(key, value));
        }
        final byte[] body_bytes;
        IByteNetworkApiInner apiInner = RetrofitUtils.a(url, IByteNetworkApiInner.class);
        try {
            // A null body throws NullPointerException here, inside the try, so it is reported as
            // onError(-1, ...). The bytes are encoded once and reused by both length() and
            // writeTo().
            body_bytes = body.getBytes("utf-8");
            com.bytedance.retrofit2.Call<String> response = apiInner.doPostJson("",
                    -1, new TypedOutput() {
                        @Override
                        public long length() {
                            return body_bytes.length;
                        }

                        @Override
                        public void writeTo(OutputStream out) {
                            try {
                                out.write(body_bytes);
                            } catch (IOException e) {
                                throw sneakyThrow(e);
                            }
                        }

                        @Override
                        public String fileName() {
                            return null;
                        }

                        @Override
                        public String md5Stub() {
                            return null;
                        }

                        @Override
                        public String mimeType() {
                            return "application/json";
                        }
                    }
                    , headerList);
            // A non-200 value from result.a() is passed through as the error code; for example 404
            // gives onError(404, "response code is not 200").
            t result = response.execute();
            if (result.a() == 200) {
                if (null != callback) {
                    // doPostJson yields a String call, so the body field is cast to String and
                    // passed whole to onSuccess.
                    callback.onSuccess((String) result.b);
                }
            } else if (null != callback) {
                callback.onError(result.a(), "response code is not 200");
            }
        } catch (Exception e) {
            if (null != callback) {
                callback.onError(-1, e.getLocalizedMessage());
            }

        }
    }

    @Override
    public void upload(String url, Map<String, String> headers, final byte[] body, final ResponseCallback callback) {
        List<Header> headerList = new ArrayList<>();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            headerList.add(new Header(key, value));
        }
        try {
            // Unlike get and post, this method builds the call inside the try, so an exception
            // while building it is also reported as onError(-1, ...).
            IByteNetworkApiInner apiInner = RetrofitUtils.a(url, IByteNetworkApiInner.class);
            com.bytedance.retrofit2.Call<TypedInput> response = apiInner.doPost("",
                    -1, new TypedOutput() {
                        @Override
                        public long length() {
                            return body.length;
                        }

                        @Override
                        public void writeTo(OutputStream out) {
                            try {
                                out.write(body);
                            } catch (IOException e) {
                                throw sneakyThrow(e);
                            }
                        }

                        @Override
                        public String fileName() {
                            return null;
                        }

                        @Override
                        public String md5Stub() {
                            return null;
                        }

                        @Override
                        public String mimeType() {
                            return "application/json";
                        }
                    }
                    , headerList);
            t result = response.execute();
            if (result.a() == 200) {
                List<Header> headers_list = result.b();
                Map<String, String> headers_map = new HashMap<>(headers_list.size());
                for (Header header : headers_list) {
                    headers_map.put(TextFormatUtil.toLowerCaseSafe(header.a), header.b);
                }
                if (null != callback) {
                    callback.onSuccess(headers_map, ((TypedInput) result.b).in());
                }
            } else if (null != callback) {
                callback.onError(result.a(), "response code is not 200");
            }
        } catch (Exception e) {
            if (null != callback) {
                callback.onError(-1, e.getLocalizedMessage());
            }

        }
    }

    @Override
    public void uploadStream(final String url, final Map<String, String> headers, final byte[] body, final StreamCallback callback) {
        List<Header> headerList = new ArrayList<>();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            headerList.add(new Header(key, value));
        }

        try {
            // When ByteLocationConfig supplies a ByteNetworkApi, the request goes there with
            // needGzip set to true and with the original header map rather than the Header list.
            // Its response headers and body are passed on without lowercasing.
            ByteNetworkApi apiInner = ByteLocationConfig.getByteNetworkApi();
            if (null != apiInner) {
                HttpResponse httpResponse = apiInner.request(url, headers, body, true);
                // Each branch checks the callback for null separately, so with a null callback
                // both outcomes are dropped.
                if (httpResponse.statusCode == 200 && null != callback) {
                    callback.onSuccess(httpResponse.headers, httpResponse.body);
                } else if (httpResponse.statusCode != 200 && null != callback) {
                    callback.onError(httpResponse.statusCode, "response code is not 200");
                }
            } else {
                com.bytedance.retrofit2.Call<TypedInput> response = RetrofitUtils.a(url, IByteNetworkApiInner.class).doPost("", -1, new TypedOutput() {
                    @Override
                    public long length() {
                        return body.length;
                    }

                    @Override
                    public void writeTo(OutputStream out) {
                        try {
                            out.write(body);
                        } catch (IOException e) {
                            throw sneakyThrow(e);
                        }
                    }

                    @Override
                    public String fileName() {
                        return null;
                    }

                    @Override
                    public String md5Stub() {
                        return null;
                    }

                    @Override
                    public String mimeType() {
                        // This fallback labels the body as protobuf, matching the content-type
                        // that HttpClientHolder.postProtobufBytes sets.
                        return "application/x-protobuf";
                    }
                }, headerList);
                t result = response.execute();
                // The header list is read before the status check because both the success map and
                // the error message below use it.
                List<Header> headers_list = result.b();
                if (result.a() == 200) {
                    Map<String, String> headers_map = new HashMap<>(headers_list.size());
                    for (Header header : headers_list) {
                        headers_map.put(TextFormatUtil.toLowerCaseSafe(header.a), header.b);
                    }
                    if (null != callback) {
                        callback.onSuccess(headers_map, ((TypedInput) result.b).in());
                    }
                } else {
                    // On failure, each Header whose a field equals X-Tt-Logid ignoring case
                    // appends its b field; a = "x-tt-logid", b = "abc123" gives "response code is
                    // not 200,abc123". With no such header the message ends at the comma, and
                    // TextUtils.isEmpty skips entries with a null or empty a.
                    String error = "response code is not 200,";
                    for (Header header : headers_list) {
                        if (!TextUtils.isEmpty(header.a)) {
                            if (header.a.equalsIgnoreCase("X-Tt-Logid")) {
                                error += header.b;
                            }
                        }
                    }
                    callback.onError(result.a(), error);
                }
            }
        } catch (Exception e) {
            if (null != callback) {
                callback.onError(-1, e.getLocalizedMessage());
            }

        }
    }
}
