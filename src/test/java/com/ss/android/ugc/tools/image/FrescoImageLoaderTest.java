/*
 * Starts the publish flow from a plain host activity, picks an image through the shared helper,
 * and opens the preview from the chooser's creation model. It then polls the preview's drawee view
 * until it has a controller. Finally it checks two things: the exported file exists under the
 * preview's cache directory, and the controller's request equals a Fresco request for that file's
 * Uri decoded as ARGB_8888.
 */
package com.ss.android.ugc.tools.image;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponentTest;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.publish.PublishOutService;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.preview.ImagesPublishPreviewActivity;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The tools' Fresco loader as the publish page's preview uses it: a thumbnail opens the preview,
 * whose page shows the image's exported file through a Fresco request, decoded with alpha and not
 * resized.
 */
@RunWith(RobolectricTestRunner.class)
public class FrescoImageLoaderTest {
    @Test
    public void publishPreviewShowsTheExportedImage() throws Exception {
        // Frames stay paused here as well, so layout and posted work advance only where the loop
        // below idles the looper.
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Enters the edit flow from the host; the image pick below works from that state.
        new PublishOutService.EnterEditCallback(host, new ShootPageParams()).invoke(false);
        MediaChooseActivity chooser = EditPreviewComponentTest.pickImage(host);
        // The publish page's thumbnail opens the preview so.
        ImagesPublishPreviewActivity.Companion.launch(host, CreationModelIntentsKt.getCreationModel(shadowOf(chooser).getNextStartedActivity()), new ImageView(host), 0);
        // Robolectric only records started intents, so the preview is built from the intent the
        // host recorded.
        ImagesPublishPreviewActivity preview = Robolectric.buildActivity(ImagesPublishPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        SimpleDraweeView image = null;
        // This allows up to 100 rounds of 50 ms, about 5 s. The view is looked up again each
        // round, since it may be absent or unbound at first.
        for (int i = 0; i < 100 && (image == null || image.getController() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            image = preview.findViewById(R.id.iv_image);
        }
        File exported = new File(preview.getCacheDir(), "publish_preview/0.jpg");
        assertTrue(exported.isFile());
        // The expected request carries only this decode option and no resize options, so a request
        // that resized the image would not match.
        ImageDecodeOptions argb = ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.ARGB_8888).build();
        // If the loop ran out with no view found, image is still null and this line throws instead
        // of failing the assertion.
        assertTrue(image.getController().isSameImageRequest(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(exported)).setImageDecodeOptions(argb).build()).build()));
    }
}
