package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.ss.android.ugc.aweme.im.IMServiceImpl;

/**
 * The IM module's provided service as the notice and push code reaches it: the one IMServiceImpl,
 * which serves both IIMService and IIMServiceForNotice.
 */
public final class IMService {
    private IMService() {
    }

    public static IMServiceImpl inst() {
        return IMServiceImpl.getInstance();
    }
}
