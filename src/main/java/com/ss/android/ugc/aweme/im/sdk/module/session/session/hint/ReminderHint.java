/*
 * Produces reminder text for a session, with emoji spans added for the text view, and reports type
 * 15 with one downward hint of type 11. loadText calls the callback synchronously with either
 * SessionHelper's reminder text or an empty string. The reminder appears only when the
 * conversation has a last message, the reminder time is strictly later than that message's
 * creation time, and GroupMemberManager does not mark the session identity as unavailable.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ReminderHint extends SessionHint {
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    public final Context context;
    public final SessionRequest session;
    public final Conversation conversation;

    public final AppCompatTextView textView;

    @Override
    public int getHintType() {
        return 15;
    }

    @Override
    public Set<DownwardHint> createDownwardHints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22821);
        return proxy.isSupported ? (Set) proxy.result : SetsKt.setOf(new DownwardHint(11, true));
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        // Starts empty so that every rejected case reports an empty string instead of null.
        CharSequence text = "";
        if (!PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 22820).isSupported) {
            // Only shown while the reminder is newer than the last message.
            if (!(this.conversation.getLastMessage() == null || SessionHelper.INSTANCE.getReminderTime(this.conversation) <= this.conversation.getLastMessage().getCreatedAt() || GroupMemberManager.isUnavailableSession(this.session.getIdentity()))) {
                // Equal times count as not newer; the reminder time and getCreatedAt are compared
                // directly, so both must use the same time unit.
                text = SessionHintHelper.INSTANCE.applyEmojiSpans(this.textView, SessionHelper.INSTANCE.getReminderText(this.session, this.conversation), this.context);
            }
            callback.invoke(text);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ReminderHint(Context context, SessionRequest sessionRequest, Conversation conversation, AppCompatTextView appCompatTextView) {
        this.context = context;
        this.session = sessionRequest;
        this.conversation = conversation;
        this.textView = appCompatTextView;
    }
}
