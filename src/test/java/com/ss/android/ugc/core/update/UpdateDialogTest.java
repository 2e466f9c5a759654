/*
 * Feeds a parsed update answer straight into the update observer while the homepage is up. It then
 * idles the main looper briefly so posted work can run, checks the dialog's title and text, and
 * checks that Back leaves the dialog open.
 */
package com.ss.android.ugc.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.google.gson.Gson;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app update: the update server's answer of a forced newer version shows the update dialog
 * over the homepage at once, with the version's title and what is new; it can't be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    @Test
    public void forcedUpdateShowsTheDialog() {
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The doubled backslash in the Java literal leaves a literal backslash-n in the parsed
        // whats_new. The dialog shows it as a real line break and adds a trailing newline, as the
        // message assertion expects.
        UpdateInfoResponse answer = new Gson().fromJson("{\"data\":{\"tip_version_code\":2000000000,"
                + "\"real_version_code\":2000000001,\"title\":\"Version 9\",\"whats_new\":\"Faster\\\\nSafer\","
                + "\"force_update\":1,\"download_url\":\"https://download.example/app.apk\"}}", UpdateInfoResponse.class);
        // A fresh observer is called directly, skipping any request; onNext receives the answer as
        // if the server had sent it.
        new UpdateManager.UpdateInfoObserver().onNext(answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        UpdateDialog update = (UpdateDialog) dialog;
        assertEquals("Version 9", update.titleView.getText().toString());
        assertEquals("Faster\nSafer\n", update.messageView.getText().toString());
        // Back would dismiss a cancelable dialog, so the dialog still showing afterwards shows
        // that cancelling is turned off.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
