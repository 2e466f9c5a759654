/*
 * Drives the write-permission request. checkWritePermission starts the delegate screen from the
 * host, and the test builds that screen from the started intent. The test then feeds the screen a
 * permission result, and the TaskCallback records onGranted or the failure message. After a grant,
 * the cached file is saved to the gallery.
 */
package com.ss.android.ugc.aweme.download.component_api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.ss.android.ugc.aweme.download.component_api.activity.DownloadDelegateActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Media save: the write permission is asked through the delegate screen, and once granted the
 * file is saved to the gallery; a refusal answers the callback with the permission refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSaverTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own answer slot.
     */
    private final String[] answer = new String[1];

    @Test
    public void grantedPermissionSavesFileToGallery() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(host.getCacheDir(), "a.jpg");
        // Three bytes give the save a real, non-empty file to copy.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        DownloadDelegateActivity delegate = ask(host);
        // The permission result is delivered by hand, as Robolectric shows no permission dialog.
        delegate.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", answer[0]);
        assertTrue(delegate.isFinishing());
        assertTrue(MediaSaver.saveFileToMedia(host, file.getPath(), "sicily/a.jpg", null));
    }

    @Test
    public void refusedPermissionFailsTheCallback() {
        ShadowChoreographer.setPaused(true);
        DownloadDelegateActivity delegate = ask(Robolectric.buildActivity(Activity.class).setup().get());
        delegate.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        // A refusal reports the refused permission's name after the permission denied prefix.
        assertEquals("permission denied: android.permission.WRITE_EXTERNAL_STORAGE", answer[0]);
    }

    private DownloadDelegateActivity ask(Activity host) {
        DownloadTaskManager.checkWritePermission(host, new DownloadTaskManager.TaskCallback() {
            @Override
            public void onFailed(String message) {
                answer[0] = message;
            }

            @Override
            public void onGranted() {
                answer[0] = "granted";
            }
        });
        // The delegate only exists once the host has started its intent, so it is built from the
        // host's next started activity and set up to the resumed state.
        return Robolectric.buildActivity(DownloadDelegateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
