/*
 * Shows the save-failed toast through the application context, so it needs no view or activity.
 * SaveImageTask runs the shared INSTANCE through Task.call on the UI thread executor when a save
 * fails, and PictureViewHolder shows the same message directly when storage permission is denied.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class ShowSaveFailedToast<V> implements Callable<Unit> {
    /**
     * One shared instance suffices because the class holds no state.
     */
    public static final ShowSaveFailedToast INSTANCE = new ShowSaveFailedToast();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Unit call() {
        showSaveFailedToast();
        return Unit.INSTANCE;
    }

    public final void showSaveFailedToast() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24076).isSupported) {
            return;
        }
        UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), R.string.save_failed);
    }
}
