/*
 * Picks one IPlayerCreator when the singleton is first built and forwards createPlayer and
 * createDataSource to it unchanged. The choice comes from the bitrate selector type in the SimKit
 * common config. Type 1 wraps registry builder 1 in a BitrateSelectorImpl. Type 2 uses builder 2
 * when it is registered and otherwise builder 1. Any other value uses BitrateSelector2. The choice
 * happens only in the constructor, so later config changes never reach the existing instance.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.aweme.bitrateselector.api.BitrateSelectorRegistry;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerCreator;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

/**
 * Delegates to the bitrate selector chosen by the configured selector type.
 */
public class BitrateSelectorRouter implements IPlayerCreator {

  private static final int MODE_CLOUD_CONTROL_INNER = 1;
  private static final int MODE_CLOUD_CONTROL_RUNTIME = 2;

  public IPlayerCreator delegate;

  /**
   * Class loading of this holder creates the instance on the first getInstance call, and the JVM
   * makes that initialization run once across threads.
   */
  public static class SingletonHolder {

    public final static BitrateSelectorRouter INSTANCE = new BitrateSelectorRouter();
  }

  public static BitrateSelectorRouter getInstance() {
    return SingletonHolder.INSTANCE;
  }

  private BitrateSelectorRouter() {
    int mode = getSelectorMode();
    switch (mode) {
      case MODE_CLOUD_CONTROL_INNER:
        BitrateSelectorService config =
            BitrateSelectorRegistry.getBuilder(1)
                .build();
        delegate = new BitrateSelectorImpl(config);
        break;
      case MODE_CLOUD_CONTROL_RUNTIME:
        // When builder 2 is absent, builder 1 is used so the delegate is still set. Debug builds
        // then throw anyway.
        if (BitrateSelectorRegistry.getBuilder(2) == null) {
          config =
              BitrateSelectorRegistry.getBuilder(1)
                  .build();
          delegate = new BitrateSelectorImpl(config);
          // This throw happens during the holder's static initialization, so the first getInstance
          // call fails with ExceptionInInitializerError, and any later access to the holder fails
          // too.
          if (AppContextHolder.getAppConfig().isDebug()) {
            throw new RuntimeException("no runtime cloud type bitrateselector module");
          }
        } else {
          config =
              BitrateSelectorRegistry.getBuilder(2)
                  .build();
          delegate = new BitrateSelectorImpl(config);
        }
        break;
      default:
        delegate = new BitrateSelector2();
    }
  }

  private int getSelectorMode() {
    int mode = ISimKitService.getInstance().getConfig().getCommonConfig().getBitrateSelectorType();

    return mode;
  }

  @Override
  public PlaySource createPlayer(String path, DubbingProvider provider) {
    return delegate.createPlayer(path, provider);
  }

  @Override
  public BitRateHit createDataSource(PlayItem item, boolean innerType) {
    return delegate.createDataSource(item, innerType);
  }
}
