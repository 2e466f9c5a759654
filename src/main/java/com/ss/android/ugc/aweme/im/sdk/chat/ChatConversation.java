/*
 * Carries a one-to-one chat's launch extras in plain fields filled through setters after
 * construction, with no checks on what is stored. The two single-chat getters override ChatParams
 * so that the other user and their uid are read from fromUser.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashSet;

/**
 * Launch parameters of a one-to-one chat (chat types 0, 1, 2 and 4): the other user, the share
 * and ad extras it was opened with, and the exam ids already logged in this chat.
 */
public class ChatConversation extends ChatParams {
    /**
     * Both single-chat getters below read this field, so replacing it changes who the chat reports
     * as the other user.
     */
    public IMUser fromUser;
    public String shareUserId;
    public String chatExt;
    public String imAdLog;
    /**
     * Stays null until set; the getter returns this same set, so additions through it change this
     * chat's record.
     */
    public HashSet<Long> singleLogSet;

    public final IMUser getFromUser() {
        return this.fromUser;
    }

    public final void setFromUser(IMUser fromUser) {
        this.fromUser = fromUser;
    }

    public final String getShareUserId() {
        return this.shareUserId;
    }

    public final void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public final String getChatExt() {
        return this.chatExt;
    }

    public final void setChatExt(String chatExt) {
        this.chatExt = chatExt;
    }

    public final String getImAdLog() {
        return this.imAdLog;
    }

    public final void setImAdLog(String imAdLog) {
        this.imAdLog = imAdLog;
    }

    public final HashSet<Long> getSingleLogSet() {
        return this.singleLogSet;
    }

    public final void setSingleLogSet(HashSet<Long> singleLogSet) {
        this.singleLogSet = singleLogSet;
    }

    @Override
    public IMUser getSingleChatFromUser() {
        return this.fromUser;
    }

    @Override
    public String getSingleChatFromUserId() {
        // Gives null when no user is set, rather than failing on the uid lookup.
        IMUser user = this.fromUser;
        return user != null ? user.getUid() : null;
    }
}
