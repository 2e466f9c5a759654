/*
 * Serializable holder of an invite card's fields, whose getters return them as stored. Any field
 * may be null, including the boxed cardType and scene.
 */
package com.ss.android.ugc.aweme.im.sdk.group.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/** The card of a group invitation: the group, who invited, and the kind of card and scene. */
public class GroupInviteCardInfo implements Serializable {
    public String conversationId;
    public String groupName;
    public UrlModel groupIcon;
    /**
     * The inviter is given twice, as user id and as sec id.
     */
    public String fromUserId;
    public String fromUserSecId;
    public Integer cardType;
    public Integer scene;

    public String getConversationId() {
        return this.conversationId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public UrlModel getGroupIcon() {
        return this.groupIcon;
    }

    public String getFromUserId() {
        return this.fromUserId;
    }

    public String getFromUserSecId() {
        return this.fromUserSecId;
    }

    public Integer getCardType() {
        return this.cardType;
    }

    public Integer getScene() {
        return this.scene;
    }
}
