package com.ss.android.ugc.sicily.publish.draft;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.edit.ve.VeLibraryManager;

/**
 * Negative-button handler for the plain save dialog. It loads the VE libraries and restores the
 * check point before forwarding the click.
 */
public final class SaveClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final DialogInterface.OnClickListener listener;
    
    public SaveClickListener(Activity activity, DialogInterface.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 55376).isSupported) {
            return;
        }
        VeLibraryManager.getInstance(PublishHolder.getApplication()).initLibraries();
        PublishHolder.getPublishService().getCheckpointManager().showTimeDialog(activity, 0L);
        // The wrapped listener runs only after the libraries are loaded and the restore is started.
        listener.onClick(dialog, which);
    }
}
