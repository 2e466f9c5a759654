/*
 * Keeps two boolean flags in the "publish" SharedPreferences and shows the draft-restore tip.
 * isPending reads the pending flag, while setPending and setHandled each write one flag. show
 * builds a two-button dialog each time and changes no flag, so marking the guide as seen is left
 * to its caller.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.bytedance.common.utility.prefs.SharedPrefsEditorCompat;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.publish.PublishHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The one-time tip shown when a post is reopened from its draft. Both flags live in the "publish"
 * preferences, the file the checkpoint store uses; the guide starts pending.
 */
public final class DraftRestoreGuide {
    private static final String KEY_PENDING = "draft_restore_guide_pending";
    /**
     * Only written by this class; nothing here reads it back.
     */
    private static final String KEY_HANDLED = "draft_restore_guide_handled";

    private SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE; the preferences are fetched on each call rather than
        // held in a field.
        return PublishHolder.getApplication().getSharedPreferences("publish", 0);
    }

    public boolean isPending() {
        // True whenever the key was never written, so before any setPending call the guide counts
        // as pending.
        return getPrefs().getBoolean(KEY_PENDING, true);
    }

    public void setPending(boolean pending) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(KEY_PENDING, pending);
        SharedPrefsEditorCompat.apply(edit);
    }

    public void setHandled(boolean handled) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(KEY_HANDLED, handled);
        SharedPrefsEditorCompat.apply(edit);
    }

    /**
     * Continuing keeps the page; leaving runs onLeave.
     */
    public void show(Activity activity, boolean cancelable, final Function0<Unit> onLeave) {
        // cancelable is set on the dialog after showDialog has shown it. With false, back presses
        // and outside touches don't close it, so the user must pick a button.
        new DmtDialog.Builder(activity).setTitle(R.string.draft_restore_guide_title).setNegativeButton(R.string.publish_checkpoint_continue_edit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.publish_checkpoint_leave, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onLeave.invoke();
            }
        }).create().showDialog().setCancelable(cancelable);
    }
}
