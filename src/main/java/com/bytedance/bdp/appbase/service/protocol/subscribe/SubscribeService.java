/*
 * Abstract service bound to a SandboxAppContext that requests subscription messages described by a
 * JSONArray and reports the outcome through SubScribeMessageCallback: onSuccess with a result map,
 * or onFail with an error code, message and a status map.
 */
package com.bytedance.bdp.appbase.service.protocol.subscribe;

import android.util.ArrayMap;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

import org.json.JSONArray;

@Metadata
public abstract class SubscribeService extends ContextService<SandboxAppContext> {

    public SubscribeService(SandboxAppContext context) {
        super(context);
    }

    public abstract void requestSubScribeMessage(JSONArray jsonArray, SubScribeMessageCallback callback);


    @Metadata
    public interface SubScribeMessageCallback {
        public void onFail(int errCode, String errMsg, ArrayMap<String, String> subscribeStatus);

        public void onSuccess(ArrayMap<String, String> result);
    }

}
