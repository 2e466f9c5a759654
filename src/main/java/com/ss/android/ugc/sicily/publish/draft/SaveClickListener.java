package com.ss.android.ugc.sicily.publish.draft;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.EditConstants;
import com.ss.android.ugc.sicily.publish.edit.ve.VeLibraryManager;

/**
 * Negative-button handler for the plain save dialog. It releases the editor and finishes editing
 * before forwarding the click.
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
        VeLibraryManager.INSTANCE.get(EditConstants.EDITOR_KEY).release();
        EditConstants.Companion.getSessionManager().finishEdit(activity, 0L);
        // The wrapped listener runs only after the editor is released and editing is finished.
        listener.onClick(dialog, which);
    }
}
