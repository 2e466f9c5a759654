package com.ss.android.ugc.aweme.im.service.service;

/**
 * The ShareService that IIMService hands out when the IM module adds nothing to it.
 */
public class ShareServiceImpl implements ShareService {
}
