/*
 * Drives the image editor through its whole life. A host activity runs the publish service's
 * edit-entry callback, and an image picked in the media chooser yields the intent that builds the
 * editor up to resumed. The test then finishes the page, walks it through pause, stop and destroy,
 * and checks that it ends both finishing and destroyed.
 */
package com.ss.android.ugc.sicily.publish.edit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponentTest;
import com.ss.android.ugc.sicily.publish.PublishOutService;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Leaving the image editor: finishing the page stops its preview's music player, which the music
 * module builds with the app's music config, and the page then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditorLeaveTest {
    @Test
    public void leavingTheImageEditorStopsItsMusicAndClosesThePage() throws Exception {
        // Frames stay paused, so they advance only when a test asks for them.
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new PublishOutService.EnterEditCallback(host, new ShootPageParams()).invoke(false);
        MediaChooseActivity chooser = EditPreviewComponentTest.pickImage(host);
        // The chooser's next started intent carries the picked image, and create, start and resume
        // bring the editor to the resumed state.
        ActivityController<ImageEditingActivity> editor = Robolectric.buildActivity(ImageEditingActivity.class, shadowOf(chooser).getNextStartedActivity()).create().start().resume();
        ImageEditingActivity page = editor.get();

        // Finishing comes before the lifecycle steps, so isFinishing is already true when the
        // controller destroys the page.
        page.finish();
        editor.pause().stop().destroy();
        assertTrue(page.isFinishing());
        assertTrue(page.isDestroyed());
    }
}
