package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldGroupSession;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Hint built from the group owner's nickname for special groups with unread owner messages; its
 * shown state is mirrored onto a FoldGroupSession.
 */
@Metadata
public final class GroupOwnerHint extends SessionHint {
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    public final Context context;
    public final SessionRequest session;
    public final Conversation conversation;

    /**
     * Static bridge so the anonymous query callback in loadText can call the private truncateName;
     * the patch hook gets null as the receiver because the method is static.
     */
    public static final String accessTruncateName(GroupOwnerHint groupOwnerHint, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupOwnerHint, str}, null, quickRedirect, true, 22812);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return groupOwnerHint.truncateName(str);
    }

    @Override
    public int getHintType() {
        return 3;
    }

    @Override
    public void onHintShown() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22811).isSupported) {
            super.onHintShown();
            SessionRequest sessionRequest = this.session;
            if (sessionRequest instanceof FoldGroupSession) {
                ((FoldGroupSession) sessionRequest).hasUnreadGroupOwnerMsg = true;
            }
        }
    }

    @Override
    public void reset() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22808).isSupported) {
            super.reset();
            SessionRequest sessionRequest = this.session;
            FoldGroupSession foldGroupSession = (FoldGroupSession) (sessionRequest instanceof FoldGroupSession ? sessionRequest : null);
            if (foldGroupSession != null) {
                foldGroupSession.hasUnreadGroupOwnerMsg = false;
            }
        }
    }

    // Shortens names longer than 7 characters to their first 7 followed by "...".
    private final String truncateName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 22810);
        // Null, empty and names of up to 7 characters are returned as is; "abcdefghij" becomes
        // "abcdefg...".
        return proxy.isSupported ? (String) proxy.result : (TextUtils.isEmpty(str) || str.length() <= 7) ? str : str.substring(0, 7) + "...";
    }

    @Override
    public void loadText(final Function1<? super CharSequence, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 22809).isSupported) {
            return;
        }
        // Either failed check logs the conversation and reports an empty string straight away.
        if (!ImCoreUtils.isSpecialGroup(this.conversation)) {
            ImLog.logError("AirborneSessionHint", this.conversation.toString() + "setGroupOwnerAirborneHint: isNot FansGroup ");
            callback.invoke("");
        } else if (CollectionUtils.isEmpty(this.conversation.getUnreadGroupOwnerMessages())) {
            ImLog.logError("AirborneSessionHint", this.conversation.toString() + "setGroupOwnerAirborneHint: isEmpty(unreadGroupOwnerMsgList) ");
            callback.invoke("");
        } else {
            // Created once per loadText call and filled only inside the query callback, which then
            // passes this same builder on.
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (GroupManager.Companion.getSharedInstance().isOwnerCreatorMatch(this.conversation)) {
                Conversation conversation = this.conversation;
                // The owner is queried only when owner and creator match, core info is present and
                // the current user is not the owner.
                if (!(conversation.getCoreInfo() == null || String.valueOf(conversation.getCoreInfo().getOwner()).equals(ImUserUtils.getCurrentUid()))) {
                    UserQueryCallback ownerCallback = new UserQueryCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onQueryError(Throwable throwable) {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 22807).isSupported) {
                                return;
                            }
                            ImLog.logErrorWithTrace("AirborneSessionHint", "setGroupOwnerAirborneHint onQueryError", throwable);
                            callback.invoke("");
                        }

                        @Override
                        public void onQueryResult(IMUser user) {
                            if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 22806).isSupported) {
                                return;
                            }
                            // A null user, like a failed query, reports an empty string.
                            if (user == null) {
                                callback.invoke("");
                                return;
                            }
                            ImLog.logError("AirborneSessionHint", "setGroupOwnerAirborneHint: onQueryResult-> " + user);
                            SpannableStringBuilder builder = spannableStringBuilder.append(GroupOwnerHint.this.context.getResources()
                                    .getString(2131755879, GroupOwnerHint.accessTruncateName(GroupOwnerHint.this, user.getNickName())));
                            int color = ContextCompat.getColor(GroupOwnerHint.this.context, 2131099869);
                            // The color span covers the whole appended text; 33 is
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            builder.setSpan(new ForegroundColorSpan(color), 0, spannableStringBuilder.length(), 33);
                            callback.invoke(spannableStringBuilder);
                        }
                    };
                    String valueOf = String.valueOf(this.conversation.getCoreInfo().getOwner());
                    IMUserCache.queryUserByIds(valueOf, null, "setGroupOwnerAirborneHint", ownerCallback);
                }
            }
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

    public GroupOwnerHint(Context context, SessionRequest sessionRequest, Conversation conversation) {
        this.context = context;
        this.session = sessionRequest;
        this.conversation = conversation;
    }
}
