/*
 * Sends one location request to the locate endpoint as an encrypted protobuf body and hands the
 * parsed LocateResult, or an error, to an optional callback. sendRequest marks the task done
 * before sending. The response handler decrypts and decodes the reply, then calls onLocateSuccess
 * or one of two failure paths. notifyFailure also sends an error report through a
 * ReportUploadTask, while onLocateFailure only informs the callback. Each outcome is recorded with
 * LocationMonitor under its own code, and nothing is retried.
 */
package com.bytedance.location.sdk.data.net;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.monitor.LocationMonitor;
import com.bytedance.frameworks.encrypt.core.EncryptUtils;
import com.bytedance.location.sdk.base.json.JsonUtils;
import com.bytedance.location.sdk.base.http.HttpClientHolder;
import com.bytedance.location.sdk.client.StreamCallback;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.data.net.convert.DataConverter;
import com.bytedance.location.sdk.data.net.convert.RequestConverter;
import com.bytedance.location.sdk.data.net.entity.CacheResponse;
import com.bytedance.location.sdk.data.net.entity.ErrorInfo;
import com.bytedance.location.sdk.data.net.entity.LocateResult;
import com.bytedance.location.sdk.data.net.entity.pb.LocateReq;
import com.bytedance.location.sdk.data.net.entity.pb.LocateRsp;
import com.bytedance.location.sdk.module.CacheReporter;
import com.bytedance.location.sdk.module.model.LocateTask;
import com.bytedance.location.sdk.module.model.LocationParam;
import com.bytedance.location.sdk.module.util.AesUtil;
import com.bytedance.location.sdk.module.util.RandomUtil;
import com.bytedance.location.sdk.module.util.SafeParseUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class LocateRequest extends BaseRequest {
    /**
     * Task that carries the request parameters and a done flag used to stop a repeated send.
     */
    public LocateTask locateParams;
    public ResultCallback2<LocateResult> locateCallback;
    public int timeout;
    /**
     * Holds the report task created by the last error report; it stays null until one is sent.
     */
    public ReportUploadTask locateTask;

    @Override
    public void resetFields() {
        // Drops only the callback; the task and timeout stay.
        this.locateCallback = null;
    }

    @Override
    public void sendRequest() {
        if (this.locateParams == null) {
            this.onLocateFailure(-1, "定位请求为空");
        } else {
            // When isIdle() is true and done is already set, returns without sending or calling
            // back; a task that is not idle is sent even when done is true.
            if (locateParams.isIdle() && locateParams.done) {
                return;
            }
            // Set before sending, so a later call on an idle task returns early.
            locateParams.done = true;
            try {
                String url = locateUrl();
                Logger.d("LocationHttp", "request url -> " + url);
                LocateReq pbReq = new RequestConverter().toLocateReq(this.locateParams.param);
                String json = JsonUtils.toJson(this.locateParams.param, LocationParam.class);
                putHeader("post_body", json);
                byte[] pbBytes = LocateReq.ADAPTER.encode(pbReq);
                byte[] encryptedReq = EncryptUtils.encrypt(pbBytes, pbBytes.length);
                String token = RandomUtil.randomString(32);
                sendPb(url, token, encryptedReq);
            } catch (Exception e) {
                e.printStackTrace();
                this.onLocateFailure(-1, "请求参数数据转换错误");
            }
        }

    }

    /**
     * Calls back first, then resetRequestState, which may clear post_body and response_body.
     */
    public void onLocateSuccess(LocateResult result) {
        if (locateCallback != null) {
            locateCallback.onSuccess(result);
        }
        resetRequestState();
    }

    public void onLocateFailure(int code, String message) {
        if (this.locateCallback != null) {
            this.locateCallback.onFailure(code, message);
        }
        this.resetRequestState();
    }

    /**
     * The callback sees the failure before the error report is built and sent.
     */
    public void notifyFailure(int errCode, String errMsg, String logId) {
        this.onLocateFailure(errCode, errMsg);
        this.reportLocateError(errCode, errMsg, logId);
    }

    public LocateRequest(LocateTask params, int timeout, ResultCallback2<LocateResult> callback) {
        this.locateParams = params;
        this.locateCallback = callback;
        this.timeout = timeout;
    }

    private void sendPb(String url, final String token, byte[] body) {
        byte[] tokenBytes;
        tokenBytes = token.getBytes();
        // Flag 2 is Android's Base64.NO_WRAP, so the encrypted token goes out as a single line.
        // The plain token stays captured to decrypt the reply.
        String encodeVal = Base64.encodeToString(EncryptUtils.encrypt(tokenBytes, tokenBytes.length), 2);
        Logger.d("LocationApiImpl:locate is request");
        HttpClientHolder.postProtobufBytes(url, encodeVal, body, this.timeout, new StreamCallback() {
            @Override
            public void onSuccess(Map<String, String> headers, InputStream content) {
                Logger.d("LocationApiImpl:locate is onResponse");
                // Missing headers fail with an empty log id, since x-tt-logid cannot be read.
                if (headers == null) {
                    notifyFailure(-1, "service resopnse data header is null.", "");
                    LocationMonitor.byteLocationNetwork(false, 1);
                    return;
                }
                String dataEncrypt = headers.get("content-encrypting");
                // Log id from the reply, passed on to the error report when the call fails.
                String xTtLogid = headers.get("x-tt-logid");
                if (dataEncrypt != null && dataEncrypt.equalsIgnoreCase("ACADD")) {
                    try {
                        byte[] bs = readAllBytes(content);
                        // the first 16 characters of the token are the AES key, the rest the IV
                        byte[] decryptedBytes = AesUtil.decryptCbc(bs, token.substring(0, 16), token.substring(16));

                        LocateRsp locationRsp = LocateRsp.ADAPTER.decode(decryptedBytes);
                        // The status must pass isSuccessStatus before the data is converted; the
                        // result JSON is stored under response_body ahead of the callback.
                        if (locationRsp != null && isSuccessStatus(locationRsp.status, locationRsp.message)) {
                            LocateResult locateResult = DataConverter.toEntity(locationRsp.data);
                            String json = JsonUtils.toJson(locateResult, LocateResult.class);
                            putHeader("response_body", json);
                            Logger.d("LocationApiImpl:locate is notifySuccess");
                            onLocateSuccess(locateResult);
                            LocationMonitor.byteLocationNetwork(true, 0);
                        } else {
                            int code = -1;
                            String message = "";
                            if (locationRsp != null) {
                                code = (int) SafeParseUtil.unboxLong(locationRsp.status);
                                message = locationRsp.message;
                            } else {
                                code = -1;
                                message = "response == null";
                            }
                            Logger.d("LocationApiImpl:locate is notifyFailed");
                            notifyFailure(code, message, xTtLogid);
                            LocationMonitor.byteLocationNetwork(false, 3);
                        }
                    } catch (IOException e) {
                        Logger.d("LocationApiImpl:locate is IOException");
                        Logger.i("{Location}", "Locate: pare pb data to LocationEntity fail, error: %s", e.getLocalizedMessage());
                        onLocateFailure(-1, "parse response data fail: " + e.getLocalizedMessage());
                        LocationMonitor.byteLocationNetwork(false, 4);
                    }
                } else {
                    notifyFailure(-1, "service resopnse data header Content-Encrypting isn't ACADD.", xTtLogid);
                    LocationMonitor.byteLocationNetwork(false, 2);
                }

            }

            @Override
            public void onError(int code, String error) {
                Logger.d("LocationApiImpl:locate is onFailed");
                Logger.i("{Location}", "Locate: request location, service doesn't response, format:Pb. code:%d, error:%s", code, error);
                // Worked example: an error of timeout,abc gives message timeout and log id abc,
                // and sends an error report; parts after the second are dropped. Empty text, or
                // text with no comma, reaches the callback unchanged with no report.
                if (!TextUtils.isEmpty(error)) {
                    // error text may carry "message,logId"
                    String[] parts = error.split(",");
                    if (parts.length >= 2) {
                        notifyFailure(code, parts[0], parts[1]);
                        LocationMonitor.byteLocationNetwork(false, 5);
                        return;
                    }
                }
                onLocateFailure(code, error);
                LocationMonitor.byteLocationNetwork(false, 5);
            }
        });
    }

    /**
     * Builds a CacheResponse holding only the error details and sends it through a new
     * ReportUploadTask with this request's timeout. This happens only when
     * CacheReporter.isModuleDisabled() returns true.
     */
    private void reportLocateError(int errCode, String errMsg, String logId) {
        if (CacheReporter.isModuleDisabled()) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.code = errCode;
            errorInfo.errMsg = errMsg;
            errorInfo.logId = logId;
            CacheResponse response = new CacheResponse();
            response.errorInfo = errorInfo;
            int timeout = this.timeout;
            this.locateTask = new ReportUploadTask(response, timeout);
            this.locateTask.sendRequest();
        }
    }
}
