/*
 * Serializes a CacheResponse to JSON, encrypts its UTF-8 bytes with EncryptUtils and posts them
 * together with a fresh 32-character random key, which is itself encrypted and Base64-encoded. The
 * reply is used only when its content-encrypting header equals ACADD. That body is decrypted with
 * AES-CBC using the two 16-character halves of the same key, parsed into a ResponseStatus, and a
 * success status triggers notifySuccess. The public sendRequest builds the payload and the private
 * overload handles transport, so the key made in the first reaches the response callback only
 * through the final parameter.
 */
package com.bytedance.location.sdk.data.net;

import android.util.Base64;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.frameworks.encrypt.core.EncryptUtils;
import com.bytedance.location.sdk.base.json.JsonUtils;
import com.bytedance.location.sdk.base.http.HttpClientHolder;
import com.bytedance.location.sdk.client.ResponseCallback;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.data.net.entity.CacheResponse;
import com.bytedance.location.sdk.data.net.entity.ResponseStatus;
import com.bytedance.location.sdk.module.util.AesUtil;
import com.bytedance.location.sdk.module.util.RandomUtil;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

public class ReportUploadTask extends BaseRequest {

    public CacheResponse request;
    public int uploadType;

    /**
     * Optional: the two-argument constructor leaves it null and resetFields clears it, which is
     * why notifySuccess checks for null first.
     */
    public ResultCallback2<ResponseStatus> callback;

    public ReportUploadTask(CacheResponse request, int uploadType) {
        this.request = request;
        this.uploadType = uploadType;
    }

    public ReportUploadTask(CacheResponse request, int uploadType, ResultCallback2<ResponseStatus> callback) {
        this.callback = callback;
        this.request = request;
        this.uploadType = uploadType;
    }

    @Override
    public void resetFields() {
        callback = null;
    }

    @Override
    public void sendRequest() {
        String url = reportUrl();
        try {
            // A failure in serialization, encoding or encryption is caught below and only logged;
            // no callback is told.
            String requestStr = JsonUtils.toJson(request, CacheResponse.class);
            byte[] dataBytes = requestStr.getBytes("utf-8");
            byte[] requestBytes = EncryptUtils.encrypt(dataBytes, dataBytes.length);
            // Exactly 32 characters so that the reply can be decrypted with characters 0–15 and
            // 16–31 as the two AES-CBC arguments.
            String key = RandomUtil.randomString(32);
            sendRequest(url,key, requestBytes);
        } catch (Exception e) {
            Logger.e("{Location}", "Report:upload report data error");
        }
    }

    private void sendRequest(String url, final String key, byte[] body) {
        byte[] keyBytes = key.getBytes();
        byte[] keyByte = EncryptUtils.encrypt(keyBytes, keyBytes.length);
        // NO_WRAP omits line breaks, so the encoded key is a single-line string.
        String encryptKey = Base64.encodeToString(keyByte, Base64.NO_WRAP);

        HttpClientHolder.postJsonBytes(url, encryptKey, body, uploadType, new ResponseCallback() {

            @Override
            public void onSuccess(Map<String, String> headerMaps, InputStream outputStream) {
                Logger.i("{Location}", "Report: upload report data, receive server response, format:Json.");
                if (headerMaps == null) {
                    return;
                }

                String contentEncrypting = headerMaps.get("content-encrypting");
                // The comparison ignores case, so "acadd" also matches; a missing or different
                // value drops the body without any callback.
                if (contentEncrypting == null || !contentEncrypting.equalsIgnoreCase("ACADD")) {
                    return;
                }
                try {
                    // For a 32-character key, substring(0, 16) takes characters 0–15 and
                    // substring(16) takes 16–31; a body not encrypted with these values throws and
                    // is logged below.
                    byte[] outputDecrypt = AesUtil.decryptCbc(readAllBytes(outputStream),
                            key.substring(0, 16), key.substring(16));
                    String correctStr = new String(outputDecrypt);
                    JSONObject jsonObject = new JSONObject(correctStr);
                    // Parsing into a JSONObject first makes a body that is not a JSON object throw
                    // here, before JsonUtils maps the text.
                    final ResponseStatus responseStatus = JsonUtils.fromJson(jsonObject.toString(), ResponseStatus.class);
                    if (responseStatus != null && responseStatus.isSuccess()) {
                        notifySuccess();
                    }
                } catch (Exception e) {
                    Logger.i("{Location}", "Report: parse report data to CommonResponse fail, error: %s", e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Passes null: the callback learns only that the server reported success, not the
     * ResponseStatus itself.
     */
    public void notifySuccess() {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void onFail(int code, String message) {
    }

}
