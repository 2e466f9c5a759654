/*
 * Rx consumer for a successful unpin response. It shows the unpin-success toast on the bottom
 * activity, sends an UNPIN InteractionEvent for the stored struct to the cache service's operate,
 * and flags the profile's PUBLISH tab for refresh. The BaseResponse content is not inspected, so
 * any emitted response is treated as success.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.cache.SicilyCacheServiceImpl;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;

@Metadata
public final class UnpinSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The item that was unpinned, captured when UnpinAction started the request.
     */
    public final SicilyStruct sicilyStruct;

    public UnpinSuccessConsumer(SicilyStruct sicilyStruct) {
        this.sicilyStruct = sicilyStruct;
    }

    @Override
    public void accept(Object t) {
        // The cast assumes the unpin stream emits BaseResponse values.
        onUnpinSuccess((BaseResponse) t);
    }

    public final void onUnpinSuccess(BaseResponse it) {
        if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 66840).isSupported) {
            return;
        }
        Activity bottomActivity = ActivityTracker.Companion.getInstance().getBottomActivity();
        int unpinSuccess = R.string.share_unpin_success;
        ToastUtils.show(bottomActivity, unpinSuccess);
        // Mask 4 leaves the last argument at its default
        InteractionEvent unpinEvent = new InteractionEvent(this.sicilyStruct, InteractionType.UNPIN, false, 4, null);
        SicilyCacheServiceImpl.getInstance(false).operate(unpinEvent);
        // Marks the PUBLISH profile tab as needing a refresh, after the cache has been updated.
        com.ss.android.ugc.core.profile_api.ProfileServiceProxy.instance.setNeedRefreshTab(com.ss.android.ugc.core.profile_api.ProfileTabId.PUBLISH);
    }
}
