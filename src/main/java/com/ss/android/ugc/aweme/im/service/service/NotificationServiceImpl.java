package com.ss.android.ugc.aweme.im.service.service;

/**
 * The NotificationService that IIMService hands out when the IM module adds nothing to it.
 */
public class NotificationServiceImpl implements NotificationService {
}
