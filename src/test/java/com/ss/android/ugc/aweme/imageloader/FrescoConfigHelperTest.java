package com.ss.android.ugc.aweme.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.sicily.foundationlauncher.LegoTaskProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Image loading: the start's Fresco task sets the loader up from the app's image config: RGB_565
 * bitmaps, the main disk cache in the picture cache folder, sized 10 to 40 MiB by free space.
 */
@RunWith(RobolectricTestRunner.class)
public class FrescoConfigHelperTest {
    @Test
    public void startSetsUpLoaderFromImageConfig() {
        ShadowChoreographer.setPaused(true);
        LegoTaskRunner.INSTANCE.ensureTaskFinished(LegoTaskProvider.getFrescoTask());
        ImagePipelineConfig config = Fresco.getImagePipeline().getConfig();
        assertEquals(Bitmap.Config.RGB_565, config.getBitmapConfig());
        DiskCacheConfig disk = config.getMainDiskCacheConfig();
        assertEquals("picture", disk.getBaseDirectoryPathSupplier().get().getName());
        assertTrue(disk.getDefaultSizeLimit() >= 10 << 20 && disk.getDefaultSizeLimit() <= 40 << 20);
    }
}
