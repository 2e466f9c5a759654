package com.ss.android.ugc.sicily.publishapi.publishservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.d_2;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.util.List;

import kotlin.e.a.b_2;

/**
 * A task id string is the key for cancelTask, findTask, removeTask, retryTask and startPublish.
 */
public interface PublishService2 {
    void cancelTask(String taskId);

    /**
     * This can return null; DefaultAVPublishService always does.
     */
    PublishTask findTask(String taskId);

    List<PublishTask> getAllTasks();

    int getMaxCount();

    int getPendingCount();

    boolean handleActivityResult(d_2 host, Intent intent);

    void handleResponse(BaseResponse baseResponse, List<InteractStickerStruct> list);

    boolean hasPendingTask();

    boolean isPublishing();

    Bitmap loadThumbnail(PublishTask publishTask);

    void publish(PublishDraft publishDraft, boolean flag, d_2 host, boolean extraFlag);

    void release();

    void removeTask(String taskId);

    void retryTask(String taskId);

    void showConfirm(d_2 host, Boolean flag, b_2<Boolean, Void> callback);

    void showTip(Activity activity, String tip);

    void startPublish(PublishCallback publishCallback, String taskId);
}
