/*
 * Background job that uploads cached QoS data: QosManager.scheduleQosUpload hands the shared
 * instance to bolts Task.callInBackground, and call delegates to uploadCachedQos. That method
 * takes the JSON text from QosConfigStore, reports it as the "im_net_qos" event through QosManager
 * and then clears the cache. PatchProxy can replace the upload body.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class QosUploadTask<V> implements Callable {
    public static final QosUploadTask instance = new QosUploadTask<>();
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Object call() {
        uploadCachedQos();
        return Unit.INSTANCE;
    }

    public final void uploadCachedQos() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31159).isSupported) {
            return;
        }
        String unExpectedQosSet = QosConfigStore.INSTANCE.getUnExpectedQosSet();
        // An empty cache means nothing to send and nothing to clear.
        if (unExpectedQosSet.length() > 0) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(unExpectedQosSet);
            } catch (JSONException e) {
                // Text that does not parse is not reported, but the cache is still cleared below,
                // so the same bad text is not retried on every upload.
                jsonObject = null;
            }
            if (jsonObject != null) {
                QosManager.sendMobEvent(QosManager.instance, "im_net_qos", jsonObject);
            }
            // Cleared after the send attempt, so data saved between the read above and this write
            // is lost.
            QosConfigStore.INSTANCE.saveUnExpectedQosSet("");
        }
    }
}
