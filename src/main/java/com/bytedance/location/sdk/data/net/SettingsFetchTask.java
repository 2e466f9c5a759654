/*
 * Fetches SDK settings from the server as an encrypted protobuf reply and delivers them as an
 * SdkConfig through a ResultCallback2. Each attempt makes a new 32-character random key, sends it
 * encrypted and Base64-encoded, then decrypts the reply with AES-CBC using the key's two halves
 * before decoding a SettingsRsp. A success status is converted with DataConverter, stored as JSON
 * under the response_body header and passed to notifyResult. HTTP errors, a wrong
 * content-encrypting header, a bad status and decode failures go through onFail, which re-runs
 * sendRequest until retryCount passes three. Both final outcomes end with resetRequestState.
 */
package com.bytedance.location.sdk.data.net;

import android.util.Base64;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.frameworks.encrypt.core.EncryptUtils;
import com.bytedance.location.sdk.base.json.JsonUtils;
import com.bytedance.location.sdk.base.http.HttpClientHolder;
import com.bytedance.location.sdk.client.StreamCallback;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.data.net.convert.DataConverter;
import com.bytedance.location.sdk.data.net.entity.SdkConfig;
import com.bytedance.location.sdk.data.net.entity.pb.SettingsRsp;
import com.bytedance.location.sdk.module.util.AesUtil;
import com.bytedance.location.sdk.module.util.RandomUtil;
import com.bytedance.location.sdk.module.util.SafeParseUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class SettingsFetchTask extends BaseRequest {
    public ResultCallback2<SdkConfig> callback;
    public int requestType;
    /**
     * Incremented in onFail before the comparison with three, so the first three failures each
     * start a new attempt and the fourth is reported.
     */
    public int retryCount;

    public SettingsFetchTask(ResultCallback2<SdkConfig> callback, int requestType) {
        this.callback = callback;
        this.requestType = requestType;
    }

    @Override
    public void sendRequest() {
        String url = settingsUrl();
        // Made anew on every call, retries included, so each reply is decrypted with the key sent
        // in its own request.
        String key = RandomUtil.randomString(32);
        sendRequest(url, key);
    }

    @Override
    public void resetFields() {
        callback = null;
    }

    private void sendRequest(String url, final String key) {
        byte[] keyBytes = key.getBytes();
        byte[] keyByte = EncryptUtils.encrypt(keyBytes, keyBytes.length);
        final String encryptKey = Base64.encodeToString(keyByte, Base64.NO_WRAP);
        HttpClientHolder.postProtobufWithHeaders(url, encryptKey, requestType, new StreamCallback() {
            @Override
            public void onError(int code, String responseString) {
                Logger.i("{Location}", "Setting: request setting, service doesn't response, format:Pb. code:%d, error:%s", code, responseString);
                onFail(code, responseString);
            }

            @Override
            public void onSuccess(Map<String, String> headerMaps, InputStream outputStream) {
                Logger.i("{Location}", "Setting: request setting, receive server response, format:Pb.");
                // A null header map ends the attempt here: neither onFail nor the callback runs,
                // so no retry follows.
                if (headerMaps == null) {
                    return;
                }

                String contentEncrypting = headerMaps.get("content-encrypting");
                // Case-insensitive match; a missing or different header counts as a failure with
                // code -1 and may trigger a retry.
                if (contentEncrypting == null || !contentEncrypting.equalsIgnoreCase("ACADD")) {
                    onFail(-1, "service resopnse data header Content-Encrypting isn't ACADD.");
                    return;
                }

                try {
                    byte[] outputDecrypt = AesUtil.decryptCbc(readAllBytes(outputStream),
                            key.substring(0, 16), key.substring(16));
                    SettingsRsp configData = SettingsRsp.ADAPTER.decode(outputDecrypt);
                    // Needs both a decoded response and a success status; otherwise the response's
                    // own status and message become the failure code and text.
                    if (configData != null && isSuccessStatus(configData.status, configData.message)) {
                        DataConverter dataConverter = new DataConverter();
                        SdkConfig config = dataConverter.toSettingsEntity(configData.data);
                        // The JSON form of the config is stored under response_body before
                        // notifyResult runs.
                        SettingsFetchTask.this.putHeader("response_body", JsonUtils.toJson(config, SdkConfig.class));
                        notifyResult(config);
                    } else {
                        // Example: a null decode gives code -1 with "response == null"; a decoded
                        // response whose status is 5 gives code 5 and its own message.
                        int errorCode = -1;
                        if (configData != null) {
                            errorCode = (int) SafeParseUtil.unboxLong(configData.status);
                        }
                        String errorMessage = "response == null";
                        if (configData != null) {
                            errorMessage = configData.message;
                        }
                        onFail(errorCode, errorMessage);
                    }
                } catch (IOException e) {
                    Logger.i("{Location}", "Setting: pare pb data to SettingsRsp fail, error: %s", e.getLocalizedMessage());
                    onFail(-1, e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * The config may be null when the response carried no settings data, since toSettingsEntity
     * returns null for null input.
     */
    public void notifyResult(SdkConfig sdkConfig) {
        if (callback != null) {
            callback.onSuccess(sdkConfig);
        }
        resetRequestState();
    }
    
    // Retries up to three times before reporting the failure.
    public void onFail(int code, String message) {
        // Pre-increment: failures 1, 2 and 3 resend at once with no delay; at the fourth,
        // retryCount is 4 and the code and message of that last failure go to the callback.
        if (++retryCount <= 3) {
            Logger.i("{Location}", "Setting: fetch setting faild, start to retry %d count.", retryCount);
            sendRequest();
        } else {
            if (callback != null) {
                callback.onFailure(code, message);
            }
            resetRequestState();
        }
    }

}
