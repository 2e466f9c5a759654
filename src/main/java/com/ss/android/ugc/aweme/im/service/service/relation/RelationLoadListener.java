package com.ss.android.ugc.aweme.im.service.service.relation;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

/**
 * Hears the end of a contact load of the relation service: the contacts loaded, or why none were.
 */
public interface RelationLoadListener {
    void onContactsLoaded(List<IMContact> contacts);

    void onLoadFailed(Throwable throwable);
}
