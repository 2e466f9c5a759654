/*
 * Bridge handler for "x.uploadImage". handle converts the raw params into FormUploadParams, passes
 * them to the subclass's execute with a callback, and relays the callback's outcome to the bridge
 * callback. A FileReadResult from a success is mapped and sent with sendSuccess. A failure sends
 * only the implementation's code and message, with no data. Params that fail to parse are answered
 * with -3, and a success response that fails to map with -5.
 */
package com.bytedance.ies.xbridge.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod.AccessLevel;
import com.bytedance.ies.xbridge.BridgeMethod.BridgeCallback;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.file.FileReadResult;
import com.bytedance.ies.xbridge.file.FormUploadParams;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class UploadImageMethod extends BaseBridgeHandler {
    public final AccessLevel access = AccessLevel.PROTECT;
    public final String name = "x.uploadImage";

    /**
     * Implementations do the image upload here; the bridge callback gets a reply only once they
     * call onSuccess or onFailure.
     */
    public abstract void execute(FormUploadParams formUploadParams, UploadImageCallback uploadImageCallback, BridgeContext bridgeContext);

    @Override
    public Class<FileReadResult> getParamModelType() {
        return FileReadResult.class;
    }

    @Override
    public Class<FormUploadParams> getResultModelType() {
        return FormUploadParams.class;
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
        FormUploadParams convert = FormUploadParams.converter.parse(params);
        if (convert == null) {
            // Params that cannot be parsed end here with code -3, and mask 12 leaves both the
            // message and the data to sendResult's defaults.
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
        } else {
            execute(convert, new UploadImageCallback() {
                @Override
                public void onSuccess(FileReadResult response, String msg) {
                    Map<String, Object> obj = FileReadResult.converter.toMap(response);
                    // A response that cannot be turned into a map becomes code -5 rather than a
                    // success with no data.
                    if (obj == null) {
                        UploadImageMethod uploadImageMethod = UploadImageMethod.this;
                        BridgeCallback bridgeCallback = callback;
                        BaseBridgeHandler.sendResult$default(uploadImageMethod, bridgeCallback, -5, null, null, 12, null);
                        return;
                    }
                    UploadImageMethod.this.sendSuccess(callback, obj, msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    UploadImageMethod uploadImageMethod = UploadImageMethod.this;
                    BridgeCallback bridgeCallback = callback;
                    // Mask 8 passes the implementation's message through but leaves the data at
                    // its default, so a failure carries no response map.
                    BaseBridgeHandler.sendResult$default(uploadImageMethod, bridgeCallback, code, msg, null, 8, null);
                }
            }, context);
        }
    }

    @Metadata
    public interface UploadImageCallback {
        void onFailure(int code, String msg);

        void onSuccess(FileReadResult response, String msg);

        @Metadata
        final class DefaultImpls {
            // Falls back to an empty message when bit 2 of the mask marks it as omitted.
            public static void onSuccess$default(UploadImageCallback callback, FileReadResult response, String msg, int mask, Object marker) {
                // A non-null marker throws, so this helper serves only direct calls that leave out
                // the message.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                callback.onSuccess(response, (mask & 2) != 0 ? "" : msg);
            }
        }
    }
}
