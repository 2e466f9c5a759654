/*
 * Wraps a dialog's negative listener so that publishing work runs before the wrapped listener on
 * each click. The steps run one after another in onClick. The wrapped listener is reached only if
 * none of the steps throws.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.homepage.HomepageServiceImpl;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.edit.ve.VeLibraryManager;
import com.ss.android.ugc.sicily.publish.publishcore.RetryPublisher;

/**
 * Negative-button handler for type 70 drafts. It loads the VE libraries, switches home to the
 * follow tab and publishes the current draft, then forwards the click.
 */
public final class SaveAndFollowClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    /**
     * This is called unconditionally at the end of onClick, so it must not be null.
     */
    public final DialogInterface.OnClickListener listener;
    
    public SaveAndFollowClickListener(Activity activity, DialogInterface.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 55375).isSupported) {
            return;
        }
        VeLibraryManager.getInstance(PublishHolder.getApplication()).initLibraries();
        HomepageServiceImpl.createIHomepageServicebyMonsterPlugin(false).switchToFollowTab();
        // The publish params are read at click time, not when the dialog was built, so whatever
        // they hold at the click is what gets published.
        RetryPublisher.INSTANCE.retryPublish(
                PublishHolder.getPublishService().getCheckpointManager().getPublishParams(), activity, "", false);
        listener.onClick(dialog, which);
    }
}
