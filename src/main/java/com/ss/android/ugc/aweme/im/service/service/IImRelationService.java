package com.ss.android.ugc.aweme.im.service.service;

import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

/**
 * The IM module's relation service: the user's recent contacts and the lookup of one IM user.
 */
public interface IImRelationService {
    void loadRecentContact(RelationLoadListener listener);

    void queryIMUser(String uid, String secUid, UserQueryCallback callback);

    interface RelationLoadListener {
        /**
         * Gets the recent contacts, an empty list when there are none.
         */
        void authSuccess(List<IMContact> contacts);

        void authFailure(Throwable throwable);
    }
}
