/*
 * No-op implementation of PublishService2. Every void method does nothing, the boolean queries
 * return false, both counts return 0, and loadThumbnail, findTask and getAllTasks return null.
 * Callers using it must handle those nulls and treat the service as never publishing, with nothing
 * pending. Callbacks passed to showConfirm and startPublish are never invoked.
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

public class DefaultAVPublishService implements PublishService2 {
    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public Bitmap loadThumbnail(PublishTask publishTask) {
        // No bitmap is produced; callers get null.
        return null;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void showTip(Activity activity, String tip) {
    }

    /**
     * The callback is not invoked, so nothing receives an answer from this confirm.
     */
    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void showConfirm(FragmentActivity host, Boolean flag, Function1<Boolean, Void> callback) {
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void handleResponse(BaseResponse baseResponse, List<InteractStickerStruct> list) {
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void publish(PublishDraft publishDraft, boolean flag, FragmentActivity host, boolean extraFlag) {
    }

    /**
     * publishCallback is neither stored nor called, so no onProgress or onFinish arrives for
     * taskId.
     */
    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void startPublish(PublishCallback publishCallback, String taskId) {
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void cancelTask(String taskId) {
    }

    /**
     * Returning false reports the activity result as not handled.
     */
    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public boolean handleActivityResult(FragmentActivity host, Intent intent) {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void release() {
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void removeTask(String taskId) {
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public PublishTask findTask(String taskId) {
        // Returns null for every id, since no tasks are kept.
        return null;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public List<PublishTask> getAllTasks() {
        // Returns null rather than an empty list, so callers must check before iterating.
        return null;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public void retryTask(String taskId) {
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public boolean isPublishing() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public boolean hasPendingTask() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public int getPendingCount() {
        // Zero pending, which matches hasPendingTask returning false.
        return 0;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
    public int getMaxCount() {
        // The maximum is also 0.
        return 0;
    }
}
