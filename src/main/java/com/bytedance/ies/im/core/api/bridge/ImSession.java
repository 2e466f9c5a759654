package com.bytedance.ies.im.core.api.bridge;

import com.bytedance.ies.im.core.api.login.LoginInfo;
import com.bytedance.ies.im.core.api.login.LoginListener;

import org.jetbrains.annotations.NotNull;

public abstract class ImSession {
    /**
     * Not a group unless a subclass overrides this.
     */
    public boolean isGroup() {
        return false;
    }

    /**
     * Throws NumberFormatException if the id string is not a decimal long, for example "abc".
     */
    public final long getNumericId() {
        return Long.parseLong(getIdString());
    }

    /**
     * The login token. Falls back to "" when there is no LoginInfo or its token is null, so it
     * never returns null.
     */
    @NotNull
    public final String getToken() {
        String token;
        LoginInfo info = getInfo();
        if (info != null && (token = info.token) != null) {
            return token;
        }
        return "";
    }

    public abstract void setListener(@NotNull LoginListener loginListener);

    @NotNull
    public abstract String getIdString();

    public abstract LoginInfo getInfo();

    @NotNull
    public abstract String getConversationId();

    public abstract boolean isReady();

    public abstract boolean isDeleted();

    public abstract boolean isMuted();
}
