package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies RelationFilter to a whole list of contacts for one view state.
 */
public final class ContactFilters {
    public static final Factory factory = new Factory();

    public final RelationFilter relationFilter;

    public static final class Factory {
        public final ContactFilters create(RelationViewState relationViewState) {
            return new ContactFilters(relationViewState);
        }
    }

    public ContactFilters(RelationViewState relationViewState) {
        this.relationFilter = RelationFilter.factory.create(relationViewState);
    }

    /**
     * The contacts that the filter accepts, in list order. A null list gives null.
     */
    public final List<IMContact> filter(List<? extends IMContact> contacts) {
        if (contacts == null) {
            return null;
        }
        List<IMContact> result = new ArrayList<>();
        for (IMContact contact : contacts) {
            if (relationFilter.accept(contact)) {
                result.add(contact);
            }
        }
        return result;
    }
}
