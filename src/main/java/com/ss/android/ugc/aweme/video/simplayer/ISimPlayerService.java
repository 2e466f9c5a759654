package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.framework.services.ServiceRegistry;

/**
 * The player engine service.
 */
public interface ISimPlayerService {
    static ISimPlayerService get() {
        return ServiceRegistry.getInstance().getService(ISimPlayerService.class);
    }

    boolean isEnabled();
}
