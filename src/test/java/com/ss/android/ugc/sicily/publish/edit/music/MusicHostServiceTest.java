package com.ss.android.ugc.sicily.publish.edit.music;

import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The music service's download path goes through the host's music services (MusicServiceLocator):
 * the path lies in the app's music folder and the lookup is logged to the app's logger.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicHostServiceTest {
    @Test
    public void downloadPathIsLoggedThroughTheHost() {
        String path = ServiceLocator2.get().getService(IMusicServiceV2.class).getMusicFilePath("https://example.com/a.mp3", "6801");
        assertTrue(path, path.contains("/files/music/"));
        assertTrue(ShadowLog.getLogsForTag("music").stream().anyMatch(l -> l.msg.contains("getFilePathForDownload") && l.msg.contains(path)));
    }
}
