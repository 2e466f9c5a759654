/*
 * Bridge handler for the private method "x.copy". handle parses the incoming params into
 * CopyParams and rejects empty content with code -3. Otherwise it passes the text to the
 * subclass's execute, together with a callback adapter. The adapter turns onFailure into a result
 * carrying the given code and message, and turns onSuccess into a success result whose data is the
 * StorageResult converted to a map. Subclasses only implement execute and report through that
 * callback.
 */
package com.bytedance.ies.xbridge.secure.copy;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;

import java.util.Map;

import kotlin.Metadata;

public abstract class AbstractCopyMethod extends BaseBridgeHandler {
    public final String name;
    public final BridgeMethod.AccessLevel access;

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Name and access level are final and fixed here, so every subclass answers with the same
     * method name and access level.
     */
    public AbstractCopyMethod() {
        name = "x.copy";
        access = BridgeMethod.AccessLevel.PRIVATE;
    }

    @Metadata
    public interface ResultCallback {
        void onSuccess(StorageResult result, String msg);

        void onFailure(int code, String msg);
    }

    public abstract void execute(CopyParams params, ResultCallback callback, BridgeContext context);

    @Override
    public void handle(BridgeParams params, BridgeMethod.BridgeCallback callback, BridgeContext type) {
        CopyParams copyParams = CopyParams.FACTORY.parse(params);
        // A null parse result means the content was empty: content "" gives -3 without ever
        // calling execute.
        if (copyParams == null) {
            BaseBridgeHandler.sendResult$default(this, callback, -3, "The content parameter should not be empty.", null, 8, null);
        } else {
            execute(copyParams, new ResultCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    BaseBridgeHandler.sendResult$default(AbstractCopyMethod.this, callback, code, msg, null, 8, null);
                }

                @Override
                public void onSuccess(StorageResult result, String msg) {
                    Map<String, Object> map = StorageResult.Companion.toMap(result);
                    AbstractCopyMethod.this.sendSuccess(callback, map, msg);
                }
            }, type);
        }
    }
}
