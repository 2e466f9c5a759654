package com.ss.android.ugc.aweme.simkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.aweme.simkit.impl.player.SimPlayer;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.sicily.foundationlauncher.LegoTaskProvider;
import com.ss.android.ugc.sicily.video.viewmodel.PlayerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * SimKit player: the start's player kit task configures the kit found in the service registry;
 * the feed's player factory then makes its players, and the kit gives the speed score they
 * play by.
 */
@RunWith(RobolectricTestRunner.class)
public class SimKitStartTest {
    @Test
    public void startConfiguresKitAndFeedMakesPlayers() {
        ShadowChoreographer.setPaused(true);
        LegoTaskRunner.INSTANCE.ensureTaskFinished(LegoTaskProvider.getPlayerKitTask());
        ISimKitService kit = ISimKitService.getInstance();
        assertTrue(kit instanceof SimKitService);
        assertTrue(PlayerFactory.INSTANCE.invoke() instanceof SimPlayer);
        // The preloader hands its measured speed (bits per second) so; the score, in KB/s, needs
        // the speed calculator config that the player kit task gave.
        kit.getSpeedCalculator().setSpeed(8_000_000);
        assertEquals(1000, kit.getSpeedScore());
    }

    @Test
    public void speedScoreWithoutSpeedCalculatorConfigIsNoEstimate() {
        SimKitService kit = (SimKitService) ISimKitService.getInstance();
        ISimKitConfig config = kit.config;
        ISpeedCalculator calculator = kit.speedCalculator;
        kit.config = new ISimKitConfig() {
            @Override
            public ISpeedCalculatorConfig getSpeedCalculatorConfig() {
                return null;
            }
        };
        kit.speedCalculator = null;
        try {
            assertEquals(-1, kit.getSpeedScore());
        } finally {
            kit.config = config;
            kit.speedCalculator = calculator;
        }
    }
}
