package com.ss.android.ugc.aweme.im.service.service;

import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.service.relation.RelationLoadListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The RelationService that IIMService hands out when the IM module adds nothing to it.
 */
public class RelationServiceImpl implements RelationService {
    /**
     * The share contacts are those of the share panel: the contact loader in share mode (state 1,
     * selectable). Its first page goes to the listener, as a list it may change.
     */
    @Override
    public void loadShareContacts(final RelationLoadListener listener) {
        RelationViewState state = new RelationViewState(1, false);
        state.isSelected = true;
        ContactListLoader loader = new ContactRelationLoader("RelationService-loadShareContacts", state);
        ContactListLoader.subscribe$default(loader, (contacts, hasMore) -> {
            listener.onContactsLoaded(contacts != null ? new ArrayList<IMContact>((List<IMContact>) contacts) : new ArrayList<IMContact>());
            return Unit.INSTANCE;
        }, throwable -> {
            listener.onLoadFailed((Throwable) throwable);
            return Unit.INSTANCE;
        }, null, null, 12, null);
        loader.refresh();
    }
}
