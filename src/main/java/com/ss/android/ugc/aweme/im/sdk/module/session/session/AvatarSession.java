package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

/**
 * A list row drawn from an image rather than a conversation: payload holds the width (Integer)
 * the avatar is loaded at, key the row's name, title its text and priority its unread mark. The
 * creator gives what a tap does.
 */
public class AvatarSession extends SessionRequest {
    public final String identity;
    public final int type;
    public SessionAction clickAction;

    public AvatarSession(String identity, int type, int avatarWidth, SessionAction clickAction) {
        this.identity = identity;
        this.type = type;
        this.payload = Integer.valueOf(avatarWidth);
        this.clickAction = clickAction;
    }

    @Override
    public SessionAction createAction() {
        return new SessionAction() {
            @Override
            public void doAction(Context context, SessionRequest request, int action, int position) {
                if (clickAction != null) {
                    clickAction.doAction(context, request, action, position);
                }
            }
        };
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void initFields() {
    }
}
