package com.ss.android.ugc.aweme.userservice;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

/**
 * Reads the ids a server call needs from a contact: the sec uid that names the user to the
 * server, and the user name.
 */
public final class UserInfoResolver {

    public String resolveUserId(IMContact contact) {
        return contact != null ? contact.getSecUid() : null;
    }

    public String resolveUserName(IMContact contact) {
        return contact != null ? contact.getUserName() : null;
    }
}
