package com.ss.android.ugc.aweme.im.service.service;

import com.ss.android.ugc.aweme.im.service.service.relation.RelationLoadListener;

/**
 * The IM module's service for the user's IM contacts and relations, as IIMService hands it out.
 */
public interface RelationService {
    /** Loads the contacts to offer first when sharing; the listener hears the result. */
    void loadShareContacts(RelationLoadListener listener);
}
