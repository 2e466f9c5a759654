package com.ss.android.ugc.aweme.shortvideo.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.asve.editor.EditorProxy;
import com.ss.android.ugc.sicily.publish.PublishOutService;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.edit.preview.EditPreviewPresenter;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;
import com.ss.android.vesdk.VEEditor;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The image editor's preview: the editor opened on a picked image builds its edit preview on the
 * page, which makes the VE editor on the preview's surface and hands it the page's size.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPreviewComponentTest {
    /**
     * Opens the media chooser that host has just started and picks a small image in it; what the
     * pick opens is the chooser's next started activity.
     */
    public static MediaChooseActivity pickImage(Activity host) throws Exception {
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        File png = new File(chooser.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return chooser;
    }

    @Test
    public void imageEditorBuildsTheVeEditorOnThePreviewSurface() throws Exception {
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new PublishOutService.EnterEditCallback(host, new ShootPageParams()).invoke(false);
        MediaChooseActivity chooser = pickImage(host);
        // Not made visible: laying out the image pages needs file descriptors this JVM won't open.
        ImageEditingActivity page = Robolectric.buildActivity(ImageEditingActivity.class, shadowOf(chooser).getNextStartedActivity()).create().start().resume().get();

        EditPreviewPresenter preview = (EditPreviewPresenter) page.preview;
        assertSame(page, preview.getHostActivity());
        assertSame(preview.surfaceView, preview.getSurfaceLive().getValue());
        VEEditor editor = ((EditorProxy) preview.getEditor().api).editor;
        assertSame(preview.surfaceView, editor.surfaceView);
        page.onSizeChanged(720, 1280);
        assertEquals(720, editor.getInitSize().width);
        assertEquals(1280, editor.getInitSize().height);
    }
}
