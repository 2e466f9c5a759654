package com.ss.android.ugc.aweme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the recorder for a shot to send from a chat. The host's recorder screen stands nowhere in
 * the tree, so the shoot intent, with the chat's extras on it, goes to the camera app that records
 * a video.
 */
public final class RecordLauncher {
    public static final RecordLauncher INSTANCE = new RecordLauncher();

    private RecordLauncher() {
    }

    /**
     * The two flags are the host recorder's own options; the camera app takes neither. Nothing is
     * started when no app can record.
     */
    public final void dispatchIntent(Context context, Intent intent, boolean hostOption1, boolean hostOption2) {
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
