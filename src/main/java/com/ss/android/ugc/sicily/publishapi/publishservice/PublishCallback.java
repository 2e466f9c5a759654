/*
 * Listener for a publish task's lifecycle, handed to PublishService2.startPublish. It names itself
 * through getTag and receives progress and the final PublishResult, each with the PublishTask
 * concerned. DefaultImpls holds static bodies in the Kotlin interface-default form, taking the
 * callback as their first argument.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.publishcore.PublishStage;

import kotlin.Metadata;

@Metadata
public interface PublishCallback {

    // No-op default implementations; only the hotfix hook runs.
    @Metadata
    public static final class DefaultImpls {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static void onProgress(PublishCallback publishCallback, int progress, PublishTask publishTask) {
            // Passes null as receiver and true as the static flag, since these are static methods;
            // whether or not a patch handles the call, nothing else happens.
            if (PatchProxy.proxy(new Object[]{publishCallback, new Integer(progress), publishTask}, null, changeQuickRedirect, true, 65329).isSupported) {
                return;
            }
        }

        public static void onFinish(PublishCallback publishCallback, PublishResult publishResult, PublishTask publishTask) {
            if (PatchProxy.proxy(new Object[]{publishCallback, publishResult, publishTask}, null, changeQuickRedirect, true, 65328).isSupported) {
                return;
            }
        }

        public static void onEvent(PublishCallback publishCallback, String name, PublishEvent publishEvent, PublishTask publishTask, Object obj) {
            if (PatchProxy.proxy(new Object[]{publishCallback, name, publishEvent, publishTask, obj}, null, changeQuickRedirect, true, 65327).isSupported) {
                return;
            }
        }
    }

    String getTag();

    /**
     * The result is a PublishResult subtype such as CancelResult, CreateSuccess or FailureResult.
     */
    void onFinish(PublishResult publishResult, PublishTask publishTask);

    /**
     * progress arrives as a plain int; no range is checked in this interface.
     */
    void onProgress(int progress, PublishTask publishTask);

    // Called when a publish moves on to another stage; does nothing unless overridden.
    default void onStageUpdate(String publishId, PublishStage publishStage, PublishTask publishTask, Object extra) {
    }
}
