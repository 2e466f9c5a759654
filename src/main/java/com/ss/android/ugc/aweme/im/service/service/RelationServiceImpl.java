package com.ss.android.ugc.aweme.im.service.service;

/**
 * The RelationService that IIMService hands out when the IM module adds nothing to it.
 */
public class RelationServiceImpl implements RelationService {
}
