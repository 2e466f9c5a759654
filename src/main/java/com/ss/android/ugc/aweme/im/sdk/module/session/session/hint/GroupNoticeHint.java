/*
 * Marks group sessions that have a non-empty group notice. loadText asks the GroupManager
 * singleton for the stored conversation's notice and, if it has text, returns a bracketed label
 * coloured with notice_sub_tab_text. Without a notice the callback receives an empty
 * SpannableStringBuilder. createDownwardHints reports one DownwardHint entry with first argument
 * 10.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GroupNoticeHint extends SessionHint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public final Context context;

    public final SessionRequest sessionInfo;

    public final Conversation conversation;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public Set<DownwardHint> createDownwardHints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22834);
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        // Unless the hook supplies its own result, each call returns a new mutable set holding a
        // single entry.
        return SetsKt.mutableSetOf(new DownwardHint[]{new DownwardHint(10, false, 2, null)});
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22833).isSupported) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Only whether the notice is non-empty matters; the notice text itself is never added
            // to the label.
            CharSequence notice = GroupManager.Companion.getInstance().getGroupNotice(this.conversation);
            if (notice != null && notice.length() > 0) {
                // The label is "[" plus a string resource read from the application context plus
                // "]", and the colour span below covers all of it.
                spannableStringBuilder.append("[" + AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131755405) + "]");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.notice_sub_tab_text)), 0, spannableStringBuilder.length(), 33);
            }
            callback.invoke(spannableStringBuilder);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public int getHintType() {
        return 13;
    }

    public GroupNoticeHint(Context context, SessionRequest sessionRequest, Conversation conversation) {
        this.context = context;
        this.sessionInfo = sessionRequest;
        this.conversation = conversation;
    }
}
