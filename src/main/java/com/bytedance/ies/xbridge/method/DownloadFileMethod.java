/*
 * Bridge handler for "x.downloadFile". handle parses the raw params into SaveMediaParams, passes
 * them to the subclass's execute with a callback, and forwards what that callback reports to the
 * bridge callback. Unlike a bare failure path, onFailure may carry a DownloadResult, which is
 * mapped and sent with the code and message so the caller still gets whatever data the download
 * produced. Params that fail to parse are answered with -3, and a success result that fails to map
 * is answered with -5.
 */
package com.bytedance.ies.xbridge.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod.AccessLevel;
import com.bytedance.ies.xbridge.BridgeMethod.BridgeCallback;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.file.DownloadResult;
import com.bytedance.ies.xbridge.file.SaveMediaParams;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class DownloadFileMethod extends BaseBridgeHandler {
    public final AccessLevel access = AccessLevel.PROTECT;
    public final String name = "x.downloadFile";

    /**
     * Implementations perform the download and report through the callback; the bridge hears
     * nothing until onSuccess or onFailure is invoked.
     */
    public abstract void execute(SaveMediaParams saveMediaParams, DownloadFileCallback downloadFileCallback, BridgeContext bridgeContext);

    @Override
    public Class<DownloadResult> getParamModelType() {
        return DownloadResult.class;
    }

    @Override
    public Class<SaveMediaParams> getResultModelType() {
        return SaveMediaParams.class;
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
        SaveMediaParams convert = SaveMediaParams.converter.parse(params);
        if (convert == null) {
            // Params that cannot be parsed end here with code -3, and mask 12 leaves the message
            // and the data to sendResult's defaults.
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
        } else {
            execute(convert, new DownloadFileCallback() {
                @Override
                public void onSuccess(DownloadResult result, String msg) {
                    Map<String, Object> it = DownloadResult.converter.toMap(result);
                    // A success result that cannot be mapped becomes code -5 instead of a success
                    // with no data.
                    if (it == null) {
                        DownloadFileMethod downloadFileMethod = DownloadFileMethod.this;
                        BridgeCallback bridgeCallback = callback;
                        BaseBridgeHandler.sendResult$default(downloadFileMethod, bridgeCallback, -5, null, null, 12, null);
                        return;
                    }
                    DownloadFileMethod.this.sendSuccess(callback, it, msg);
                }

                @Override
                public void onFailure(int code, String msg, DownloadResult result) {
                    Map<String, Object> map;
                    // A null result is replaced by an empty LinkedHashMap, so a failure without a
                    // result still sends an empty data map and skips the fallback below.
                    if (result != null) {
                        map = DownloadResult.converter.toMap(result);
                    } else {
                        map = new LinkedHashMap<>();
                    }
                    // Only a non-null result whose conversion returns null lands here; mask 8
                    // keeps the code and message but drops the data.
                    if (map == null) {
                        DownloadFileMethod downloadFileMethod = DownloadFileMethod.this;
                        BridgeCallback bridgeCallback = callback;
                        BaseBridgeHandler.sendResult$default(downloadFileMethod, bridgeCallback, code, msg, null, 8, null);
                        return;
                    }
                    // The implementation's failure code goes out unchanged, unlike the fixed -3
                    // and -5 used for conversion problems.
                    DownloadFileMethod.this.sendResult(callback, code, msg, map);
                }
            }, context);
        }
    }

    @Metadata
    public interface DownloadFileCallback {
        void onFailure(int code, String msg, DownloadResult result);

        void onSuccess(DownloadResult result, String msg);

        @Metadata
        final class DefaultImpls {
            // Falls back to an empty message when bit 2 of the mask marks it as omitted.
            public static void onSuccess$default(DownloadFileCallback callback, DownloadResult result, String msg, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                callback.onSuccess(result, (mask & 2) != 0 ? "" : msg);
            }

            // Falls back to an empty message (bit 2) and no result (bit 4) when omitted.
            public static void onFailure$default(DownloadFileCallback callback, int code, String msg, DownloadResult result, int mask, Object marker) {
                // A non-null marker throws, so these helpers serve only direct calls that leave
                // out arguments.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                callback.onFailure(code, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? null : result);
            }
        }
    }
}
