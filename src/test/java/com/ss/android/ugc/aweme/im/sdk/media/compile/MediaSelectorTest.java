/*
 * Checks the code MediaSelector.selectMedia hands its callback for two paths: a media store
 * content URI, answered by a content provider registered under the media store's authority, and a
 * file path that does not exist. check builds one item per path, runs the selector and returns the
 * code the callback received.
 */
package com.ss.android.ugc.aweme.im.sdk.media.compile;

import static org.junit.Assert.assertEquals;

import android.content.ContentUris;
import android.provider.MediaStore;

import com.ss.android.ugc.aweme.im.saas.ChatPictureServerTest;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The album's items carry the media store's content URI: a picture picked by its URI joins the
 * selection, one whose file is gone is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectorTest {
    @Test
    public void aPictureIsTakenByItsContentUriAndAGoneFileRefused() {
        // The provider must be registered before check runs, so queries on the content URI reach
        // it.
        Robolectric.setupContentProvider(ChatPictureServerTest.Pictures.class, MediaStore.AUTHORITY);
        // ContentUris appends id 1 to the external images URI, giving that URI followed by /1, and
        // the selector is expected to answer 0 for it.
        assertEquals(0, check(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1).toString()));
        assertEquals(2, check("/sdcard/DCIM/Camera/gone.png"));
    }

    private static int check(String path) {
        MediaItem2 item = new MediaItem2(1);
        item.setFilePath(path);
        item.setWidth(41);
        item.setHeight(30);
        // A one-element array lets the lambda write the code. check reads it as soon as
        // selectMedia returns, so it relies on the callback having run by then; otherwise -1 comes
        // back.
        int[] result = {-1};
        MediaSelector.selectMedia(item, checked -> {
            result[0] = checked;
            // The callback is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return result[0];
    }
}
