package com.ss.android.ugc.aweme.im.service.service;

/**
 * The IM module's service for the navigation bar of the IM screens, as IIMService hands it out.
 */
public interface NavBarService {
}
