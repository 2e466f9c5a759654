/*
 * Holds one request to join a group conversation and fills in its user profile and conversation
 * asynchronously. bind copies the plain fields from a ConversationApplyInfo and stores the
 * completion callback. It then starts a user lookup through IMUserCache and a conversation fetch
 * through ConversationManager. Each success callback writes its field and calls checkAndNotify,
 * which runs onComplete only when both user and conversation are non-null. Normally onComplete
 * therefore runs after the later of the two lookups. Every method first calls PatchProxy and
 * returns early when the result reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.group.review;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.ApplyStatusCode;
import com.bytedance.im.core.proto.ConversationApplyInfo;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.utils.GsonHelper;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public class ApplyModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Decimal string form of the apply info's user_id, as passed to the user lookup.
     */
    public String uid;
    public String secUid;
    public IMUser user;
    public Conversation conversation;
    public long applyId;

    /**
     * Set by bind and run by notifyIfReady whenever it finds both user and conversation present;
     * may stay null, in which case nothing is notified.
     */
    public Function0<Unit> onComplete;
    /**
     * Stays INVALID until bind copies the status from the apply info.
     */
    public ApplyStatusCode applyStatus = ApplyStatusCode.INVALID;
    public long createTime;
    public List<String> fansTags;
    public Integer orderCount30d;
    public String fansTagTrack;
    public boolean handled;

    /**
     * Readiness gate shared by both async paths: returns quietly while either lookup is still
     * outstanding, so the caller's callback sees a fully populated model.
     */
    private final void notifyIfReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20108).isSupported) {
            return;
        }
        if (user == null || conversation == null) {
            return;
        }
        if (onComplete != null) {
            onComplete.invoke();
        }
    }

    /**
     * Static entry point the anonymous callbacks use to reach the private readiness check on the
     * enclosing model.
     */
    public static final void checkAndNotify(ApplyModel applyModel) {
        if (PatchProxy.proxy(new Object[]{applyModel}, null, changeQuickRedirect, true, 20106).isSupported) {
            return;
        }
        applyModel.notifyIfReady();
    }

    public final void bind(ConversationApplyInfo conversationApplyInfo, Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{conversationApplyInfo, function0}, this, changeQuickRedirect, false, 20107).isSupported) {
            return;
        }
        uid = String.valueOf(conversationApplyInfo.user_id.longValue());
        secUid = conversationApplyInfo.sec_uid;
        applyId = conversationApplyInfo.apply_id;
        applyStatus = conversationApplyInfo.apply_status;
        onComplete = function0;
        createTime = conversationApplyInfo.create_time;
        // The ext value under "fans_tag" is parsed as a JSON list; if Gson yields anything other
        // than a List, fansTags is left null. Element types are not checked, so the cast to
        // List<String> is unchecked.
        Object parsedTags = GsonHelper.fromJson(conversationApplyInfo.ext.get("fans_tag"), List.class);
        fansTags = parsedTags instanceof List ? (List<String>) parsedTags : null;
        // A present value such as "12" becomes 12 and a missing key becomes null. A non-numeric
        // value makes parseInt throw NumberFormatException out of bind before either lookup below
        // starts.
        orderCount30d = conversationApplyInfo.ext.get("30d_order_cnt") == null ? null : Integer.valueOf(Integer.parseInt(conversationApplyInfo.ext.get("30d_order_cnt")));
        fansTagTrack = conversationApplyInfo.ext.get("fans_tag_track");
        // A missing track value is stored as an empty string, so readers of fansTagTrack never see
        // null after bind.
        if (fansTagTrack == null) {
            fansTagTrack = "";
        }
        // The user lookup is skipped when user is already set, so binding again does not query the
        // profile a second time.
        if (conversationApplyInfo.user_id != null && user == null) {
            Long userId = conversationApplyInfo.user_id;
            String userIdString = userId != null ? String.valueOf(userId.longValue()) : null;
            String secUidValue = conversationApplyInfo.sec_uid;
            IMUserCache.queryUser(userIdString, secUidValue, "ApplyModel-from", new UserQueryCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onQueryError(Throwable th) {
                    if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 20103).isSupported) {
                        return;
                    }
                }

                @Override
                public void onQueryResult(IMUser iMUser) {
                    if (PatchProxy.proxy(new Object[]{iMUser}, this, changeQuickRedirect, false, 20102).isSupported) {
                        return;
                    }
                    // The user is stored before checking readiness so that notifyIfReady sees it.
                    user = iMUser;
                    ApplyModel applyModel = ApplyModel.this;
                    ApplyModel.checkAndNotify(applyModel);
                }
            });
        }
        // Like the user lookup, the fetch is skipped when a conversation is already attached.
        if (conversationApplyInfo.conv_short_id != null && conversation == null) {
            ConversationManager manager = ConversationManager.Companion.getInstance();
            Long convShortId = conversationApplyInfo.conv_short_id;
            manager.fetchConversation(convShortId != null ? String.valueOf(convShortId.longValue()) : null, new ResultCallback2<Conversation>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(ImError imError) {
                }

                @Override
                public void onSuccess(Conversation conversation) {
                    if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 20105).isSupported) {
                        return;
                    }
                    ApplyModel.this.conversation = conversation;
                    // A successful fetch can still return null; in that case the code falls back
                    // to loadConversationAtTime with conv_short_id passed both as the id string
                    // and as the long argument.
                    if (conversation != null) {
                        ApplyModel applyModel = ApplyModel.this;
                        ApplyModel.checkAndNotify(applyModel);
                    } else {
                        ConversationManager retryManager = ConversationManager.Companion.getInstance();
                        ConversationApplyInfo applyInfo = conversationApplyInfo;
                        String convId = String.valueOf((applyInfo != null ? applyInfo.conv_short_id : null).longValue());
                        ConversationApplyInfo applyInfo1 = conversationApplyInfo;
                        retryManager.loadConversationAtTime(convId, (applyInfo1 != null ? applyInfo1.conv_short_id : null).longValue(), new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFailure(ImError imError) {
                            }

                            @Override
                            public void onSuccess(Conversation conversation) {
                                if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 20104).isSupported) {
                                    return;
                                }
                                // Whatever the fallback returns is assigned, even null;
                                // notifyIfReady's null check then keeps onComplete from running.
                                ApplyModel.this.conversation = conversation;
                                ApplyModel applyModel = ApplyModel.this;
                                ApplyModel.checkAndNotify(applyModel);
                            }
                        });
                    }
                }
            });
        }
    }
}
