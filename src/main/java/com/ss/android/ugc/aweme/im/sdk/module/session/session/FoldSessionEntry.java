/*
 * A placeholder session request for the fold entry: it reports identity "fold_session" and type
 * 42, sets up no fields, and returns one shared stateless action whose doAction ignores every
 * call, so gestures on this entry do nothing through this path.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;

@Metadata
public final class FoldSessionEntry extends SessionRequest {

    @Metadata
    public static final class NoOpAction implements SessionAction {
        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override
        public final void doAction(Context context, SessionRequest sessionRequest, int action, int extra) {
        }
    }

    @Override
    public SessionAction createAction() {
        return NoOpAction.INSTANCE;
    }

    @Override
    public String getIdentity() {
        return "fold_session";
    }

    @Override
    public int getType() {
        return 42;
    }

    @Override
    public void initFields() {
    }
}
