/*
 * Performs blocking HTTP requests through the Retrofit-based client and returns a two-element
 * array: the status code as a string, then the response body. The three public entry points all
 * funnel into doRequest, and differ only in whether a body is sent through p1 or the call goes
 * through p2, what text is joined to the first header, and whether the body goes to a file. Each
 * request is reported to a RequestReporter.ReportBuilder: start first, then either finish or fail,
 * each with a header value taken from the response.
 */
package ms.bd.net;

import com.bytedance.mobsec.matrix.utils.m.TN;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class HttpRequester extends BaseRequester {
    /**
     * Returns the value of the first header whose name matches, ignoring case, the string from
     * StringDecryptor.decrypt. Returns null for a null or empty list, or when no header matches.
     */
    private String findHeaderValue(List<com.bytedance.retrofit2.client.Header> list) {
        if (list != null && list.size() > 0) {
            for (com.bytedance.retrofit2.client.Header header : list) {
                if (header != null && ((String) StringDecryptor.decrypt(16777217, 0, 0L, "",
                        new byte[]{})).equalsIgnoreCase(header.a)) {
                    return header.b;
                }
            }
        }
        return null;
    }

    private Object[] doRequest(String str, byte[] bArr, String str2, String str3, String str4, boolean z) {
        RequestReporter.ReportBuilder reportBuilder = new RequestReporter.ReportBuilder();
        com.bytedance.retrofit2.Call<TypedInput> reqInternal = null;
        com.bytedance.retrofit2.t response = null;
        // Stays -1 when the call fails before any response arrives, so the caller then gets "-1"
        // as the code.
        int code = -1;
        InputStream in = null;
        OutputStream out = null;
        byte[] bArr2;
        try {
            ArrayList<com.bytedance.retrofit2.client.Header> arrayList = new ArrayList<>();
            // Fixed headers whose names and values come from StringDecryptor; only the first one's
            // value varies, with str2 appended to its text.
            arrayList.add(new com.bytedance.retrofit2.client.Header((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + str2));
            arrayList.add(new com.bytedance.retrofit2.client.Header((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{})));
            arrayList.add(new com.bytedance.retrofit2.client.Header((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{})));
            arrayList.add(new com.bytedance.retrofit2.client.Header((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{})));
            // Adds the extra header only when str3 has non-blank text; null, empty or
            // whitespace-only values are skipped.
            if (str3 != null && str3.trim().length() > 0) {
                arrayList.add(new com.bytedance.retrofit2.client.Header((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), str3));
            }
            // Builds a TN service proxy for this URL; z chooses p1, which sends bArr as a
            // TypedByteArray, over p2, which sends only the headers.
            TN tNVar = RetrofitUtils.b(str).a(TN.class);
            if (z) {
                reqInternal = tNVar.p1(str, arrayList, new TypedByteArray((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), bArr, new String[0]));
            } else {
                reqInternal = tNVar.p2(str, arrayList);
            }
            // Timing starts just before execute, which blocks until the response is back.
            reportBuilder.start(str);
            response = reqInternal.execute();
            code = response.a();
            reportBuilder.finish(findHeaderValue(response.b()), code);
            // With a file path in str4 the body streams to disk and the returned body slot is
            // null; otherwise the body is buffered in memory and returned.
            if (str4 != null) {
                out = new FileOutputStream(str4);
            } else {
                out = new ByteArrayOutputStream();
            }
            in = ((TypedInput) response.b).in();
            // Copies in 1024-byte chunks until read returns 0 or -1.
            byte[] bArr3 = new byte[1024];
            while (true) {
                int read = in.read(bArr3, 0, 1024);
                if (read <= 0) {
                    break;
                }
                out.write(bArr3, 0, read);
            }
            out.flush();
            if (out instanceof ByteArrayOutputStream) {
                bArr2 = ((ByteArrayOutputStream) out).toByteArray();
            } else {
                bArr2 = null;
            }
        } catch (Throwable th) {
            try {
                StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
                reportBuilder.fail(response != null ? findHeaderValue(response.b()) : null, code);
            } finally {
                com.bytedance.frameworks.baselib.network.http.d.e.a(in);
                com.bytedance.frameworks.baselib.network.http.d.e.a(out);
                if (reqInternal != null) {
                    reqInternal.cancel();
                }
            }
            return new Object[]{String.valueOf(code), null};
        }
        // On success the streams are released and the call is cancelled before returning the code
        // and the in-memory body, which is null for downloads.
        com.bytedance.frameworks.baselib.network.http.d.e.a(in);
        com.bytedance.frameworks.baselib.network.http.d.e.a(out);
        reqInternal.cancel();
        return new Object[]{String.valueOf(code), bArr2};
    }

    /**
     * Sends no body; str2 is joined to the first fixed header, str3 is the optional extra header,
     * and the body comes back in memory.
     */
    @Override
    public Object[] execute(String str, String str2, String str3) {
        return doRequest(str, null, str2, str3, null, false);
    }

    /**
     * Same as execute, but bArr is sent as the request body through p1.
     */
    @Override
    public Object[] executeWithBody(String str, byte[] bArr, String str2, String str3) {
        return doRequest(str, bArr, str2, str3, null, true);
    }

    /**
     * Here str2 is the file the body is written to, so the body slot comes back null; the first
     * header gets no caller text.
     */
    @Override
    public Object[] download(String str, String str2, String str3) {
        return doRequest(str, null, null, str3, str2, false);
    }
}
