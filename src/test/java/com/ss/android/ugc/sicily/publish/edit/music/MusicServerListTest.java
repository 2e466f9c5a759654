package com.ss.android.ugc.sicily.publish.edit.music;

import static org.junit.Assert.assertEquals;
import static server.Screens.settle;

import com.ss.android.ugc.sicily.publish.AVInitializerImpl;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.TestServers;

/**
 * The editor's music list (what the music panel shows) against the API server: the hot music of the
 * server's data file (stubs/server/api/music.json), in its order.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServerListTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void musicListShowsTheServersMusic() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The tools set-up that the app's start runs gives the publish services.
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);
        List<String> names = new ArrayList<>();
        // The list comes back on the main thread.
        PublishHolder.getPublishService().getMusicService().getMusicList().subscribe(list -> {
            for (AVMusic music : list) {
                names.add(music.getName());
            }
        });
        settle(() -> !names.isEmpty(), 100);
        assertEquals(Arrays.asList("Morning Walk", "Harbour Lights", "Paper Kites"), names);
    }
}
