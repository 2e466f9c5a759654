package com.bytedance.im.core.config;

import java.util.Set;

/**
 * Thread settings of the IM SDK: whether commands may leave the serial queue, which commands stay
 * core, whether the core manager is created late, and whether to fall back to the default one.
 */
public final class SdkThreadConfig {
    public final boolean enableRemoveSerial;
    public final Set<Integer> coreCmdSet;
    public final boolean delayInstCoreRm;
    public final boolean fallBackToDefaultRm;

    public SdkThreadConfig(boolean enableRemoveSerial, Set<Integer> coreCmdSet, boolean delayInstCoreRm, boolean fallBackToDefaultRm) {
        this.enableRemoveSerial = enableRemoveSerial;
        this.coreCmdSet = coreCmdSet;
        this.delayInstCoreRm = delayInstCoreRm;
        this.fallBackToDefaultRm = fallBackToDefaultRm;
    }
}
