/*
 * Singleton session that reads the signed-in account from ImUserUtils and TokenStore on every call
 * and caches none of it. It is ready only when there is a user id and a token. The conversation id
 * is the user id, and it never reports itself deleted or muted.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.ws;

import com.bytedance.ies.im.core.api.bridge.ImSession;
import com.bytedance.ies.im.core.api.login.LoginInfo;
import com.bytedance.ies.im.core.api.login.LoginListener;
import com.bytedance.ies.im.core.utils.TokenStore;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import org.jetbrains.annotations.NotNull;

/**
 * The host's signed-in account for the IM core, read on each call.
 */
public final class AccountDepend extends ImSession {
    public static final AccountDepend instance = new AccountDepend();

    /**
     * Stored by setListener; nothing in this class calls it.
     */
    private LoginListener listener;

    private AccountDepend() {
    }

    @Override
    public void setListener(@NotNull LoginListener loginListener) {
        this.listener = loginListener;
    }

    @NotNull
    @Override
    public String getIdString() {
        String uid = ImUserUtils.getCurrentUserId();
        // A missing user becomes an empty string, which isReady treats as not signed in.
        return uid != null ? uid : "";
    }

    @Override
    public LoginInfo getInfo() {
        // A new LoginInfo each time, so it reflects the account and token at the moment of the
        // call.
        LoginInfo info = new LoginInfo();
        info.userId = ImUserUtils.getCurrentUserId();
        info.token = TokenStore.INSTANCE.getToken();
        info.secUid = ImUserUtils.getCurSecUserId();
        return info;
    }

    /**
     * The signed-in user's id: the member manager of the signed-in session is keyed by it.
     */
    @NotNull
    @Override
    public String getConversationId() {
        return getIdString();
    }

    @Override
    public boolean isReady() {
        // Both must hold: a user id of "" or a null token gives false.
        return !getIdString().isEmpty() && TokenStore.INSTANCE.getToken() != null;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public boolean isMuted() {
        return false;
    }
}
