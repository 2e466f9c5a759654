package com.ss.android.ugc.aweme.im.service.service;

import android.app.Activity;

/**
 * The IM module's service for the navigation bar of the IM screens, as IIMService hands it out.
 */
public interface NavBarService {
    /**
     * Styles the navigation bar of an IM screen; nothing unless the host's IM module does it.
     */
    default void setupNavBar(Activity activity) {
    }
}
