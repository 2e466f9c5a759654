/*
 * Rx error consumer that shows the generic share-failed toast on the bottom activity for any
 * Throwable; the error itself is neither shown nor logged here. SaveImageAction uses the shared
 * INSTANCE as the onError handler of its save stream.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;

@Metadata
public final class ShowErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    public static final ShowErrorConsumer INSTANCE = new ShowErrorConsumer();

    public final void showError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 66829).isSupported) {
            return;
        }
        Activity bottomActivity = ActivityTracker.Companion.getInstance().getBottomActivity();
        String string = DisplayUtils.getString(R.string.share_failed);
        ToastUtils.show(bottomActivity, string);
    }

    @Override
    public void accept(Object e) {
        // The cast relies on this being used as an onError callback, where every value is a
        // Throwable.
        showError((Throwable) e);
    }
}
