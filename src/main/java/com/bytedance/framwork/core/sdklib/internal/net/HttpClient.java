/*
 * Sends one HTTP request through HttpURLConnection with 5-second connect and read timeouts, the
 * given request headers and an optional body, and wraps the outcome in HttpResponse. On status 200
 * it reads the body, unzipping it when Content-Encoding is gzip, and keeps the first value of each
 * response header. Any other status gives a response built from the code alone. Any exception
 * thrown inside the try gives null, and the input stream and connection are closed in the finally
 * block either way.
 */
package com.bytedance.framwork.core.sdklib.internal.net;

import android.text.TextUtils;

import com.bytedance.apm6.util.IoUtils;
import com.bytedance.framwork.core.sdkmonitor.StreamUtils;
import com.bytedance.services.apm.api.HttpResponse;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class HttpClient {

    public static String DEFAULT_METHOD = "POST";

    public static HttpResponse request(String urlString, byte[] body,
                                Map<String, String> headerMap) {
        // Uses POST unless a method is given.
        return request(urlString,body,DEFAULT_METHOD,headerMap);
    }

    public static HttpResponse request(String urlString, byte[] body, String method,
                                Map<String, String> headerMap) {
        if (method == null) {
            // Thrown before the try block, so unlike other failures this reaches the caller
            // instead of becoming a null result.
            throw new IllegalArgumentException("request method is not null");
        }
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (headerMap != null && !headerMap.isEmpty()) {
                Set<Map.Entry<String, String>> entries = headerMap.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (entry == null) {
                        continue;
                    }
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Output is enabled only when the method is exactly "POST", case included.
            connection.setDoOutput(TextUtils.equals(method,DEFAULT_METHOD));
            connection.setRequestMethod(method);

            // A null or empty body means nothing is written.
            if (body != null && body.length > 0) {
                OutputStream outputStream = connection.getOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
                dataOutputStream.write(body);
                dataOutputStream.flush();
                dataOutputStream.close();
            }
            // Sends the request if it has not gone out yet and waits for the status line.
            int responeCode = connection.getResponseCode();
            if(responeCode==HttpURLConnection.HTTP_OK){
                inputStream = connection.getInputStream();
                byte[] file;
                String encoding = connection.getContentEncoding();
                // The match ignores case, so "GZIP" also triggers decompression.
                if (!TextUtils.isEmpty(encoding) && encoding.equalsIgnoreCase("gzip")) {
                    GZIPInputStream gis = null;
                    gis = new GZIPInputStream(inputStream);
                    file = StreamUtils.readBytes(gis);
                    gis.close();
                } else {
                    file = StreamUtils.readBytes(inputStream);
                }
                Map<String, List<String>> map = connection.getHeaderFields();
                Map<String ,String> headers = new HashMap<>();
                // HttpURLConnection lists the status line under a null key, which HashMap accepts,
                // so it is kept under null.
                for (String key : map.keySet()) {
                    List<String> strings = map.get(key);
                    if(strings!=null&&strings.size()>0){
                        headers.put(key,strings.get(0));
                    }
                }
                return new HttpResponse(responeCode,headers,file);
            }else{
                // No headers or body are read for non-200 codes.
                return new HttpResponse(responeCode,null);
            }
        } catch (Throwable t) {

        } finally {
            // Runs on success and failure alike; on the gzip path the wrapper stream was already
            // closed after reading.
            IoUtils.closeQuietly(inputStream);
            if (connection!=null){
                try {
                    connection.disconnect();
                }catch (Exception e){

                }
            }
        }
        // Reached only after an exception was caught inside the try block.
        return null;
    }
}
