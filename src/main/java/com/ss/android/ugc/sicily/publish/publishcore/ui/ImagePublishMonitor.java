/*
 * Reports image publish step outcomes to ApmReporter as rate events: a step error sends value 1,
 * and a step success sends value 0 with a "duration" in milliseconds. onStepStart stores start
 * times for the compile and upload steps, and onStepSuccess reads them, so a step must start on
 * this same listener before its success is timed. If it has not, the stored time is 0 and the
 * duration equals the current epoch time. An error at the auth key, compile, upload or create step
 * also counts once toward the overall image publish failure rate, while overall success is
 * reported only when the create step succeeds. Other steps, and stopped steps, report nothing.
 */
package com.ss.android.ugc.sicily.publish.publishcore.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.wave.core.StepListener;
import com.bytedance.wave.core.TaskCause;
import com.bytedance.wave.core.ValueList;
import com.bytedance.wave.core.WaveException;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.JsonParamBuilder;
import com.ss.android.ugc.sicily.publish.publishcore.PublishStage;

public final class ImagePublishMonitor extends StepListener {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Also marks the start of the whole publish: the create-step success measures its duration
     * from this time, not from a create-step start.
     */
    public long compileStartTime;
    public long uploadStartTime;

    @Override
    public void onStepStart(Object step, ValueList valueList) {
        if (PatchProxy.proxy(new Object[]{step, valueList}, this, quickRedirect, false, 64385).isSupported) {
            return;
        }
        // Steps are compared by identity, so only the PublishStage constants themselves match.
        if (step == PublishStage.COMPILE) {
            this.compileStartTime = System.currentTimeMillis();
        } else if (step == PublishStage.UPLOAD) {
            this.uploadStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStepError(Object step, WaveException exception, int p, int finishCount) {
        if (PatchProxy.proxy(new Object[]{step, exception, p, finishCount}, this, quickRedirect, false, 64387).isSupported) {
            return;
        }
        // Each failing step adds one sample of 1 to the overall rate; compile and upload failures
        // also add one sample to their own step rate.
        if (step == PublishStage.AUTH_KEY) {
            ApmReporter.instance.reportEvent("sicily_image_publish_fail_rate", 1, JsonParamBuilder.create().toJsonObject());
        } else if (step == PublishStage.COMPILE) {
            ApmReporter.instance.reportEvent("sicily_compile_image_fail_rate", 1, JsonParamBuilder.create().toJsonObject());
            ApmReporter.instance.reportEvent("sicily_image_publish_fail_rate", 1, JsonParamBuilder.create().toJsonObject());
        } else if (step == PublishStage.UPLOAD) {
            ApmReporter.instance.reportEvent("sicily_upload_image_fail_rate", 1, JsonParamBuilder.create().toJsonObject());
            ApmReporter.instance.reportEvent("sicily_image_publish_fail_rate", 1, JsonParamBuilder.create().toJsonObject());
        } else if (step == PublishStage.CREATE_AWEME) {
            ApmReporter.instance.reportEvent("sicily_image_publish_fail_rate", 1, JsonParamBuilder.create().toJsonObject());
        }
    }

    @Override
    public void onStepSuccess(Object step, Object result, boolean abortRemaining, int p, int finishCount) {
        if (PatchProxy.proxy(new Object[]{step, result, Byte.valueOf(abortRemaining ? (byte) 1 : (byte) 0), Integer.valueOf(p), Integer.valueOf(finishCount)}, this, quickRedirect, false, 64386).isSupported) {
            return;
        }
        if (step == PublishStage.COMPILE) {
            ApmReporter.instance.reportEvent("sicily_compile_image_fail_rate", 0,
                    JsonParamBuilder.create()
                            .putString("duration", "" + (System.currentTimeMillis() - this.compileStartTime))
                            .toJsonObject());
        } else if (step == PublishStage.UPLOAD) {
            ApmReporter.instance.reportEvent("sicily_upload_image_fail_rate", 0,
                    JsonParamBuilder.create()
                            .putString("duration", "" + (System.currentTimeMillis() - this.uploadStartTime))
                            .toJsonObject());
        } else if (step == PublishStage.CREATE_AWEME) {
            // Duration runs from compile start to create success, e.g. compile started at 10000 ms
            // and create finished at 14500 ms gives "4500", sent as a string.
            ApmReporter.instance.reportEvent("sicily_image_publish_fail_rate", 0,
                    JsonParamBuilder.create()
                            .putString("duration", "" + (System.currentTimeMillis() - this.compileStartTime))
                            .toJsonObject());
        }
    }

    @Override
    public void onStepStopped(Object step, TaskCause taskCause, int index, int count) {
        if (PatchProxy.proxy(new Object[]{step, taskCause, index, count}, this, quickRedirect, false, 64388).isSupported) {
            return;
        }
    }
}
