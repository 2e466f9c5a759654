package com.ss.android.ugc.aweme.im.service.service;

/**
 * The IM module's service for the IM module's notifications, as IIMService hands it out.
 */
public interface NotificationService {
}
