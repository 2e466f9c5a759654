/*
 * Contract for the publishing service. publish starts a job from a PublishDraft, and tasks are
 * tracked by string id for lookup, retry, cancel and removal. startPublish attaches a
 * PublishCallback to a task, while the remaining queries report publishing state and pending and
 * maximum counts. DefaultAVPublishService implements every method as a no-op.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface PublishService2 {
    void cancelTask(String taskId);

    PublishTask findTask(String taskId);

    List<PublishTask> getAllTasks();

    int getMaxCount();

    int getPendingCount();

    boolean handleActivityResult(FragmentActivity host, Intent intent);

    void handleResponse(BaseResponse baseResponse, List<InteractStickerStruct> list);

    boolean hasPendingTask();

    boolean isPublishing();

    Bitmap loadThumbnail(PublishTask publishTask);

    void publish(PublishDraft publishDraft, boolean flag, FragmentActivity host, boolean extraFlag);

    void release();

    void removeTask(String taskId);

    void retryTask(String taskId);

    /**
     * callback is a Kotlin Function1 that takes the Boolean answer and returns Void.
     */
    void showConfirm(FragmentActivity host, Boolean flag, Function1<Boolean, Void> callback);

    void showTip(Activity activity, String tip);

    void startPublish(PublishCallback publishCallback, String taskId);
}
