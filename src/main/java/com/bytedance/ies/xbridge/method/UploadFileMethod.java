/*
 * Bridge handler for "x.uploadFile". handle parses the raw params into MultipartUploadParams, runs
 * the subclass's execute with a callback, and relays that callback's outcome to the bridge
 * callback. A successful FetchResult is mapped and sent with sendSuccess. A failure may also carry
 * a FetchResult, which is mapped and sent with the implementation's code and message, so the
 * caller can still inspect the response. Params that fail to parse get code -3, and a success
 * response that fails to map gets -5.
 */
package com.bytedance.ies.xbridge.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod.AccessLevel;
import com.bytedance.ies.xbridge.BridgeMethod.BridgeCallback;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.file.FetchResult;
import com.bytedance.ies.xbridge.file.MultipartUploadParams;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class UploadFileMethod extends BaseBridgeHandler {
    public final AccessLevel access = AccessLevel.PROTECT;
    public final String name = "x.uploadFile";

    /**
     * Implementations perform the upload; nothing reaches the bridge callback until they call
     * onSuccess or onFailure on the given callback.
     */
    public abstract void execute(MultipartUploadParams multipartUploadParams, UploadFileCallback uploadFileCallback, BridgeContext bridgeContext);

    @Override
    public Class<FetchResult> getParamModelType() {
        return FetchResult.class;
    }

    @Override
    public Class<MultipartUploadParams> getResultModelType() {
        return MultipartUploadParams.class;
    }

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, BridgeCallback callback, BridgeContext context) {
        MultipartUploadParams convert = MultipartUploadParams.converter.parse(params);
        if (convert == null) {
            // Params that fail to parse stop here with code -3, and mask 12 leaves the message and
            // the data to sendResult's defaults.
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
        } else {
            execute(convert, new UploadFileCallback() {
                @Override
                public void onSuccess(FetchResult response, String msg) {
                    Map<String, Object> obj = FetchResult.converter.toMap(response);
                    // A response the converter cannot map is reported as code -5 instead of a
                    // success without data.
                    if (obj == null) {
                        UploadFileMethod uploadFileMethod = UploadFileMethod.this;
                        BridgeCallback bridgeCallback = callback;
                        BaseBridgeHandler.sendResult$default(uploadFileMethod, bridgeCallback, -5, null, null, 12, null);
                        return;
                    }
                    UploadFileMethod.this.sendSuccess(callback, obj, msg);
                }

                @Override
                public void onFailure(int code, String msg, FetchResult response) {
                    Map<String, Object> map;
                    // A missing response turns into an empty LinkedHashMap, so the failure is
                    // still sent with a data map, just an empty one, instead of taking the
                    // fallback below.
                    if (response != null) {
                        map = FetchResult.converter.toMap(response);
                    } else {
                        map = new LinkedHashMap<>();
                    }
                    // Reached only when a non-null response fails to map; mask 8 forwards the code
                    // and message and leaves the data at its default.
                    if (map == null) {
                        UploadFileMethod uploadFileMethod = UploadFileMethod.this;
                        BridgeCallback bridgeCallback = callback;
                        BaseBridgeHandler.sendResult$default(uploadFileMethod, bridgeCallback, code, msg, null, 8, null);
                        return;
                    }
                    // Forwards the implementation's own failure code together with the mapped
                    // response, unlike the fixed codes used for conversion problems.
                    UploadFileMethod.this.sendResult(callback, code, msg, map);
                }
            }, context);
        }
    }

    @Metadata
    public interface UploadFileCallback {
        void onFailure(int code, String msg, FetchResult response);

        void onSuccess(FetchResult response, String msg);

        @Metadata
        final class DefaultImpls {
            // Falls back to an empty message when bit 2 of the mask marks it as omitted.
            public static void onSuccess$default(UploadFileCallback callback, FetchResult response, String msg, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                callback.onSuccess(response, (mask & 2) != 0 ? "" : msg);
            }

            // Falls back to an empty message (bit 2) and no response (bit 4) when omitted.
            public static void onFailure$default(UploadFileCallback callback, int code, String msg, FetchResult response, int mask, Object marker) {
                // A non-null marker throws, so these helpers serve only direct calls that leave
                // out the message or the response.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                callback.onFailure(code, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? null : response);
            }
        }
    }
}
