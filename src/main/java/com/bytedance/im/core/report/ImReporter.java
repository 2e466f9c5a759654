package com.bytedance.im.core.report;

import com.bytedance.ies.im.core.api.ImDependencies;

/**
 * Reports exceptions of the IM SDK to the host.
 */
public final class ImReporter {
    public static void reportException(Throwable throwable) {
        ImDependencies.INSTANCE.getLoggerDepend().reportException(throwable);
    }
}
