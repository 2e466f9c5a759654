/*
 * Checks that ImageStubHolder, bound to a hand-built root holding the image and action-icon views
 * under the ids it looks up, loads an image into the image view.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageStubHolderTest {
    @Test
    public void withoutEasyEmojiConfigTheFallbackImageIsLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        SmartImageView image = new SmartImageView(context);
        image.setId(R.id.imageview);
        AutoRTLImageView icon = new AutoRTLImageView(context);
        icon.setId(R.id.action_icon);
        root.addView(image);
        root.addView(icon);
        // The ViewStub is never inflated; bindView is given the already-built root instead.
        new ImageStubHolder(new ViewStub(context)).bindView(root);
        // A non-null controller means an image request was set on the view.
        assertNotNull(image.getController());
    }
}
