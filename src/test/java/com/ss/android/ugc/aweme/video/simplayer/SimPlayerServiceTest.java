package com.ss.android.ugc.aweme.video.simplayer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.video.simplayer.tt.TTSimPlayerServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed's player kit looks up the engine service at start: it is found and builds players.
 */
@RunWith(RobolectricTestRunner.class)
public class SimPlayerServiceTest {
    @Test
    public void engineServiceIsFoundAndBuildsPlayers() {
        ISimPlayerService service = ISimPlayerService.get();
        assertTrue(service instanceof TTSimPlayerServiceImpl);
        assertNotNull(service.createPlayer(false, false));
    }
}
