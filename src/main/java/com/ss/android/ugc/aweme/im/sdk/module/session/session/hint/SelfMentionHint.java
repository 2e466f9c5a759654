/*
 * Builds a colored notice when the conversation's getUnreadSelfMentionedMessages returns at least
 * one message that is not recalled, and an empty text otherwise. The notice is a string resource
 * coloured with notice_sub_tab_text, resolved against the top activity's context when there is
 * one. It reports type 14 and two downward hints, types 13 and 10, both with appendLeft false.
 * loadText calls the callback synchronously in both cases.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SelfMentionHint extends SessionHint {
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    public final Context context;
    public final SessionRequest session;
    public final Conversation conversation;

    @Override
    public int getHintType() {
        return 14;
    }

    @Override
    public Set<DownwardHint> createDownwardHints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22814);
        // The four-argument constructor with mask 2 forces appendLeft to false, which matches the
        // false passed here.
        return proxy.isSupported ? (Set) proxy.result : SetsKt.setOf(new DownwardHint(13, false, 2, null), new DownwardHint(10, false, 2, null));
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 22813).isSupported) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            Iterable<Message2> unreadSelfMentionedMessages = this.conversation.getUnreadSelfMentionedMessages();
            List<Message2> list = null;
            // A null result from the conversation is treated like an empty list, giving empty
            // text.
            if (unreadSelfMentionedMessages != null) {
                List<Message2> notRecalled = new ArrayList<>();
                for (Message2 message : unreadSelfMentionedMessages) {
                    // Only messages that are not recalled count; if every unread mention was
                    // recalled the text stays empty.
                    if (!message.isRecalled()) {
                        notRecalled.add(message);
                    }
                }
                list = notRecalled;
            }
            if (!(list == null || list.isEmpty())) {
                // The string is read from the application context's resources, not from the
                // context passed to the constructor.
                spannableStringBuilder.append(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756467));
                // Prefer the top activity's context, fall back to the application context.
                Activity activity = ActivityStack.INSTANCE.getTopActivity();
                Context baseContext;
                // A top activity whose base context is null also falls back to the application
                // context.
                if (activity == null || (baseContext = activity.getBaseContext()) == null) {
                    baseContext = AppContextManager.INSTANCE.getApplicationContext();
                }
                int color = ContextCompat.getColor(baseContext, R.color.notice_sub_tab_text);
                // The colour span covers the whole builder, which at this point holds only the
                // notice string.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, spannableStringBuilder.length(), 33);
            }
            // The callback gets the same builder either way; when nothing qualifies it is empty
            // and has no spans.
            callback.invoke(spannableStringBuilder);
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

    public SelfMentionHint(Context context, SessionRequest sessionRequest, Conversation conversation) {
        this.context = context;
        this.session = sessionRequest;
        this.conversation = conversation;
    }
}
