/*
 * Drives a hint for special group conversations that have unread messages from the group owner.
 * loadText returns a coloured label only when CouponHelper finds an expired coupon among those
 * messages; otherwise it returns an empty builder or an empty string. onHintShown sets
 * hasUnreadCoupon on a FoldGroupSession and reset clears it, so the flag stays true from showing
 * until reset. createDownwardHints reports three DownwardHint entries. Each early exit in loadText
 * logs its reason through ImLog under the tag FansCouponSessionHint.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.CouponHelper;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldGroupSession;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FansGroupOwnerHint extends SessionHint {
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
    public void onHintShown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22830).isSupported) {
            // The superclass runs first; sessions that are not fold groups see no flag change.
            super.onHintShown();
            SessionRequest sessionRequest = this.sessionInfo;
            if (sessionRequest instanceof FoldGroupSession) {
                ((FoldGroupSession) sessionRequest).hasUnreadCoupon = true;
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public void reset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22827).isSupported) {
            super.reset();
            SessionRequest sessionRequest = this.sessionInfo;
            // A request that is not a FoldGroupSession, including a null one, becomes null, so one
            // null check below covers both cases.
            if (!(sessionRequest instanceof FoldGroupSession)) {
                sessionRequest = null;
            }
            FoldGroupSession foldGroupSession = (FoldGroupSession) sessionRequest;
            if (foldGroupSession != null) {
                foldGroupSession.hasUnreadCoupon = false;
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public Set<DownwardHint> createDownwardHints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22829);
        if (proxy.isSupported) {
            // When the hook reports the call as supported, its result replaces the set built
            // below.
            return (Set) proxy.result;
        }
        // The three entries take first arguments 14, 13 and 10. The returned set is a new mutable
        // set on each call, so a caller can change it without affecting later calls.
        DownwardHint[] downwardHintArr = new DownwardHint[3];
        downwardHintArr[0] = new DownwardHint(14, false, 2, null);
        downwardHintArr[1] = new DownwardHint(13, false, 2, null);
        downwardHintArr[2] = new DownwardHint(10, false, 2, null);
        return SetsKt.mutableSetOf(downwardHintArr);
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22828).isSupported) {
            // Conversations that ImCoreUtils does not treat as special groups stop here with empty
            // text, after the conversation is logged.
            if (!ImCoreUtils.isSpecialGroup(this.conversation)) {
                ImLog.logInfo("FansCouponSessionHint", this.conversation.toString() + "setGroupOwnerAirborneHint: isNot FansGroup ");
                callback.invoke("");
                return;
            }
            List<Message2> unreadGroupOwnerMessages = this.conversation.getUnreadGroupOwnerMessages();
            // An empty list of unread owner messages also yields empty text, with its own log
            // line.
            if (CollectionUtils.isEmpty(unreadGroupOwnerMessages)) {
                ImLog.logInfo("FansCouponSessionHint", this.conversation.toString() + "setGroupOwnerAirborneHint: isEmpty(unreadGroupOwnerMsgList) ");
                callback.invoke("");
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // With unread owner messages but no expired coupon, the builder stays empty, and an
            // empty SpannableStringBuilder rather than a plain string reaches the callback.
            if (CouponHelper.hasExpiredCoupon(unreadGroupOwnerMessages)) {
                spannableStringBuilder.append(this.context.getResources().getString(2131755878));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, 2131099869)), 0, spannableStringBuilder.length(), 33);
            }
            callback.invoke(spannableStringBuilder);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public int getHintType() {
        return 2;
    }

    public FansGroupOwnerHint(Context context, SessionRequest sessionRequest, Conversation conversation) {
        this.context = context;
        this.sessionInfo = sessionRequest;
        this.conversation = conversation;
    }
}
