package com.ss.android.ugc.aweme.im.service.service;

/**
 * The IM module's service for the user's IM contacts and relations, as IIMService hands it out.
 */
public interface RelationService {
}
