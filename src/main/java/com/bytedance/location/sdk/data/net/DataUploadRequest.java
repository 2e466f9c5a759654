/*
 * Uploads one device-data request, retries on failure and reports the outcome to an optional
 * callback. sendRequest picks JSON when a custom HTTP client is enabled; otherwise it sends an
 * encrypted protobuf body with a fresh random token. Either response handler turns the reply into
 * a ResponseStatus, then calls onResponseEntity on success or handleFailure on error.
 * handleFailure resends through sendRequest until the retry limit, then calls onFailure; both end
 * paths call resetRequestState.
 */
package com.bytedance.location.sdk.data.net;

import android.util.Base64;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.frameworks.encrypt.core.EncryptUtils;
import com.bytedance.location.sdk.base.json.JsonUtils;
import com.bytedance.location.sdk.base.http.HttpClientHolder;
import com.bytedance.location.sdk.client.StreamCallback;
import com.bytedance.location.sdk.client.StringCallback;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.data.net.convert.DataConverter;
import com.bytedance.location.sdk.data.net.convert.RequestConverter;
import com.bytedance.location.sdk.data.net.entity.ResponseStatus;
import com.bytedance.location.sdk.data.net.entity.pb.DataMiningReq;
import com.bytedance.location.sdk.data.net.entity.pb.DataMiningRsp;
import com.bytedance.location.sdk.module.model.LocateRequest;
import com.bytedance.location.sdk.module.util.AesUtil;
import com.bytedance.location.sdk.module.util.RandomUtil;
import com.bytedance.location.sdk.module.util.SafeParseUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class DataUploadRequest extends BaseRequest {
    /**
     * Re-serialized on every attempt, so changes made between attempts reach the server.
     */
    public LocateRequest requestEntity;
    public ResultCallback2 uploadCallback;
    public int timeout;
    /**
     * Failures counted so far; resetFields sets it back to 0.
     */
    public int retryCount;

    @Override
    public void resetFields() {
        this.uploadCallback = null;
        this.retryCount = 0;
    }

    @Override
    public void sendRequest() {
        String url = deviceDataUrl();
        // The JSON path posts the request as is and does not record post_body.
        if (HttpClientHolder.isCustomEnabled()) {
            String body = JsonUtils.toJson(this.requestEntity, LocateRequest.class);
            this.sendJson(url, body);
        } else {
            // Converts the model to the protobuf request and stores its JSON form under post_body.
            // The encoded bytes are encrypted with EncryptUtils and posted with a new token on
            // each attempt.
            DataMiningReq pbReq = (new RequestConverter()).toDataMiningReq(this.requestEntity);
            Class<LocateRequest> clazz = LocateRequest.class;
            String json = JsonUtils.toJson(this.requestEntity, clazz);
            this.putHeader("post_body", json);
            byte[] pbBytes = DataMiningReq.ADAPTER.encode(pbReq);
            byte[] encryptedReq = EncryptUtils.encrypt(pbBytes, pbBytes.length);
            String token = RandomUtil.randomString(32);
            sendPb(url, token, encryptedReq);
        }

    }

    /**
     * Calls back first, then resetRequestState, which may clear the stored bodies.
     */
    public void onResponseEntity(ResponseStatus status) {
        if (this.uploadCallback != null) {
            this.uploadCallback.onSuccess(status);
        }

        this.resetRequestState();
    }

    private void sendJson(String url, String body) {
        HttpClientHolder.postJsonWithHeaders(url, body, this.timeout, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.i("{Location}", "DataMining: upload device data, receive server response, format:Json.");
                ResponseStatus status = JsonUtils.fromJson(response, ResponseStatus.class);
                // A reply that does not parse gives a null status and is treated as a failure with
                // code -1.
                if (status != null && status.isSuccess()) {
                    DataUploadRequest.this.onResponseEntity(status);
                } else {
                    int code = -1;
                    String message = "";
                    if (status != null) {
                        code = status.statusCode;
                        message = status.message;
                    } else {
                        code = -1;
                        message = "response == null";
                    }

                    DataUploadRequest.this.handleFailure(code, message);
                }
            }

            @Override
            public void onError(int code, String error) {
                Logger.i("{Location}",
                        "DataMining: upload device data, server doesn't response, format:Json. code:%d, error:%s", code, error);
                DataUploadRequest.this.handleFailure(code, error);
            }
        });
    }

    /**
     * Worked example: failures one to three raise retryCount to 1, 2 and 3, and each one resends.
     * The fourth raises it to 4, which exceeds 3, so the callback gets that last code and message.
     * At most four attempts are made per request.
     */
    public void handleFailure(int code, String message) {
        ++this.retryCount;
        if (this.retryCount <= 3) {
            Logger.i("{Location}","DataMining: upload device data faild, start to retry %d count.", Integer.valueOf(this.retryCount));
            this.sendRequest();
        } else {
            if (uploadCallback != null) {
                this.uploadCallback.onFailure(code, message);
            }
            this.resetRequestState();
        }

    }

    public DataUploadRequest(LocateRequest requestEntity, int timeout, ResultCallback2 callback) {
        this.requestEntity = requestEntity;
        this.uploadCallback = callback;
        this.timeout = timeout;
    }

    /**
     * The token is encrypted with EncryptUtils and sent Base64-encoded with flag 2, Android's
     * Base64.NO_WRAP, so it has no line breaks. The callback captures the same plain token to
     * decrypt the reply.
     */
    private void sendPb(String url, final String token, byte[] body) {
        byte[] tokenBytes;
        tokenBytes = token.getBytes();
        String encodedToken = Base64.encodeToString(EncryptUtils.encrypt(tokenBytes, tokenBytes.length), 2);
        HttpClientHolder.postProtobufBytes(url, encodedToken, body, this.timeout, new StreamCallback() {
            @Override
            public void onSuccess(Map<String, String> headers, InputStream content) {
                Logger.i("{Location}","DataMining: upload device data, receive server response, format:Pb.");
                if (headers == null) {
                    return;
                }

                String encrypting = headers.get("content-encrypting");
                // Only bodies whose content-encrypting header is ACADD are decrypted; any other or
                // missing value is a failure with code -1.
                if (encrypting != null && encrypting.equalsIgnoreCase("ACADD")) {
                    try {
                        byte[] encryptedBytes = readAllBytes(content);
                        // the first 16 characters of the token are the AES key, the rest the IV
                        byte[] decryptedBytes = AesUtil.decryptCbc(encryptedBytes, token.substring(0, 16), token.substring(16));
                        DataMiningRsp rsp = DataMiningRsp.ADAPTER.decode(decryptedBytes);
                        // Success needs isSuccessStatus; the converted status is stored as JSON
                        // under response_body before the callback runs.
                        if (rsp != null && isSuccessStatus(rsp.status, rsp.message)) {
                            ResponseStatus status = DataConverter.convertDataMiningRsp(rsp);
                            String json = JsonUtils.toJson(status, ResponseStatus.class);
                            DataUploadRequest.this.putHeader("response_body", json);
                            DataUploadRequest.this.onResponseEntity(status);
                        } else {
                            int code = -1;
                            String message = "";
                            if (rsp != null) {
                                // SafeParseUtil.unboxLong turns the boxed status into a long,
                                // which is then narrowed to int for the failure code.
                                code = (int) SafeParseUtil.unboxLong(rsp.status);
                                message = rsp.message;
                            } else {
                                code = -1;
                                message = "response == null";
                            }

                            handleFailure(code, message);
                        }
                    } catch (IOException e) {
                        Logger.i("{Location}","DataMining: pare pb data to DataMiningRsp fail, error: %s", e.getLocalizedMessage());
                        handleFailure(-1, e.getLocalizedMessage());
                    }
                } else {
                    handleFailure(-1, "service resopnse data header Content-Encrypting isn't ACADD.");
                }

            }

            @Override
            public void onError(int code, String error) {
                Logger.i("{Location}", "DataMining: upload device data, server doesn't response, format:Pb. code:%d, error:%s", code, error);
                handleFailure(code, error);
            }
        });
    }
}
