// Stand-in for the maker's TTNet network SDK.
// Makes Retrofit instances of the retrofit2 fork over TTNet. The interceptors added with
// a(interceptor) run, in the order added, before a service's own on every Retrofit made after.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.p;
import com.bytedance.ttnet.TTNetInit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RetrofitUtils {
    private static final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();

    private RetrofitUtils() {
    }

    /** Body compressions. */
    public enum a_2 {
        GZIP
    }

    /**
     * Compresses a body: the compressed bytes and their Content-Encoding name, or null when it
     * fails.
     */
    public static android.util.Pair<byte[], String> a(byte[] data, a_2 type) {
        if (data == null || type != a_2.GZIP) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (java.io.IOException e) {
            return null;
        }
        return new android.util.Pair<>(out.toByteArray(), "gzip");
    }

    /**
     * Downloads url into dir/fileName (through a ".tmp" file in tmpDir, or in dir when null), at
     * most maxLength bytes; true when the file was written whole. The listener, task key and
     * extra arguments of the TTNet call are not used here.
     */
    public static boolean a(int maxLength, String url, String dir, String tmpDir, String fileName,
                            Object listener, String taskKey, Object extra1, Object extra2, Object extra3,
                            Object extra4) throws java.io.IOException {
        java.io.File target = new java.io.File(dir, fileName);
        java.io.File tmp = new java.io.File(tmpDir != null ? tmpDir : dir, fileName + ".tmp");
        if (tmp.getParentFile() != null) {
            tmp.getParentFile().mkdirs();
        }
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            long total = 0;
            try (java.io.InputStream in = connection.getInputStream();
                 java.io.OutputStream out = new java.io.FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    total += n;
                    if (maxLength > 0 && total > maxLength) {
                        tmp.delete();
                        return false;
                    }
                    out.write(buffer, 0, n);
                }
            }
            return tmp.renameTo(target);
        } finally {
            connection.disconnect();
        }
    }

    public static void a(Interceptor interceptor) {
        if (interceptor != null && !interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public static p a(String baseUrl, List<Interceptor> serviceInterceptors, List<e.a_2> converterFactories,
                      List<c_2.a_2> callAdapterFactories) {
        List<Interceptor> all = new ArrayList<>(interceptors);
        if (serviceInterceptors != null) {
            all.addAll(serviceInterceptors);
        }
        return new p(baseUrl, TTNetInit.getClient(), all, converterFactories, callAdapterFactories);
    }

    /**
     * A service on baseUrl with no converter or call adapter factory: its methods return Call of
     * String or TypedInput.
     */
    public static <S> S a(String baseUrl, Class<S> service) {
        return a(baseUrl, null, null, null).a(service);
    }
}
