/*
 * Supplies a session row's content hint only when its last send failed. For sessions of type 0 or
 * 20 whose ImSession status is FAILED, loadText passes the inherited content text to the callback;
 * in every other case it passes an empty string. The constructor hands all views and models to
 * ContentHint unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ImSession;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FailedStatusPresenter extends ContentHint {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int getHintType() {
        return 1;
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        // When the PatchProxy redirect reports the call as supported, this method returns without
        // invoking the callback.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22861).isSupported) {
            return;
        }

        // The cast below treats any session of type 0 or 20 as an ImSession; all other types go
        // straight to the empty text.
        if (session.getType() == 0 || session.getType() == 20) {
            if (ImSession.SendStatus.FAILED == ((ImSession) session).status) {
                callback.invoke(getContentText());
                return;
            }
        }

        callback.invoke("");
    }

    public FailedStatusPresenter(Context context, SessionRequest session, Conversation conversation, SmartImageView imageAvatar, AppCompatTextView textUserName) {
        super(context, session, conversation, imageAvatar, textUserName);
    }
}
