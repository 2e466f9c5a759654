package com.ss.android.ugc.aweme.im.service.activestatus;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public interface UserQueryCallback {
    /**
     * Called with the result of the query.
     */
    void onQueryResult(IMUser user);

    /**
     * Called when the query fails.
     */
    void onQueryError(Throwable t);
}
