package com.ss.android.ugc.aweme.im.service.service;

/**
 * The NavBarService that IIMService hands out when the IM module adds nothing to it.
 */
public class NavBarServiceImpl implements NavBarService {
}
