/*
 * Turns comment-panel requests and comment items into analytics events and profile-navigation
 * parameters. Each method first asks PatchProxy for a replacement result and returns it when one
 * is reported. Otherwise request ids and the MobExtra tab, impression and flow values are copied
 * into either a Bundle or an EventLogger builder, which is sent under a fixed event name. The
 * tracker keeps no per-call state, so its methods may be called in any order.
 */
package com.ss.android.ugc.sicily.comment.tracking;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.comment.api.model.BaseRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.api.model.SimpleCommentItem;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentMobTracker {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared instance; the class has no instance fields, so every caller gets the same stateless
     * behavior.
     */
    public static final CommentMobTracker instance = new CommentMobTracker();

    public final <T extends BaseRequest<T>> GotoProfileParams buildProfileEvent(T request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 47788);
        if (proxy.isSupported) {
            return (GotoProfileParams) proxy.result;
        }
        // mobExtra is dereferenced below without a null check, so any request reaching this point
        // must carry one.
        MobExtra mobExtra = request.getMobExtra();
        GotoProfileParams gotoProfileParams = new GotoProfileParams();
        // The same SUid fills both userId and the author_id extra, so the opened profile and the
        // logged author always match.
        gotoProfileParams.userId = request.getSUid();
        gotoProfileParams.enterFrom = "click";
        Bundle bundle = new Bundle();
        bundle.putString("tab_name", mobExtra.getTabName());
        bundle.putString("impr_id", mobExtra.getImprId());
        bundle.putString("flow_type", mobExtra.getFlowType());
        bundle.putString("group_id", request.getSid());
        bundle.putString("author_id", request.getSUid());
        gotoProfileParams.extras = bundle;
        return gotoProfileParams;
    }

    /**
     * Logs "post_comment"; the content type is the feed type name of the request's sicily item,
     * and entry, tab, impression and flow come from MobExtra, which must be non-null.
     */
    public final <T extends BaseRequest<T>> void sendPostCommentEvent(T request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 47789).isSupported) {
            return;
        }
        MobExtra mobExtra = request.getMobExtra();
        EventLogger.helper.newEvent().contentType(FeedStructKt.getFeedTypeName(request.getSicily())).groupId(request.getSid())
                .authorId(request.getSUid()).enterFrom(mobExtra.getEnterFrom()).tabName(mobExtra.getTabName())
                .imprId(mobExtra.getImprId()).flowType(mobExtra.getFlowType()).send("post_comment");
    }

    /**
     * Sends "comment_duration" for one comment item with the given duration, but only when the
     * item holds a comment and is one of the recognized item types; any other case returns without
     * logging.
     */
    public final <T extends BaseRequest<T>> void reportCommentDuration(T request, CommentItem commentItem, long duration) {
        String relation;
        String category;
        if (PatchProxy.proxy(new Object[]{request, commentItem, new Long(duration)}, this, quickRedirect, false, 47790).isSupported) {
            return;
        }
        CommentStruct comment = commentItem.getComment();
        if (comment != null) {
            // Top-level items count as "original"; a ReplyComment becomes "reply_to_reply" when
            // hasReplyToReply is true, else "reply".
            if ((commentItem instanceof SimpleCommentItem) || (commentItem instanceof ReplyCommentPager)) {
                category = "original";
            } else if (!(commentItem instanceof ReplyComment)) {
                return;
            } else {
                category = ((ReplyComment) commentItem).hasReplyToReply() ? "reply_to_reply" : "reply";
            }
            // Relation is tested in order: own comment, then mutual follow, then one-way follow;
            // e.g. a commenter who follows back yields "friends", not "following".
            if (Intrinsics.areEqual((Object) comment.getUser().getUid(), (Object) AccountProxy2.shared.currentUid())) {
                relation = "creator";
            } else if (comment.getUser().getFollowStatus() == RelationStatus.FollowEachOtherStatus) {
                relation = "friends";
            } else if (comment.getUser().getFollowStatus() == RelationStatus.FollowingStatus) {
                relation = "following";
            } else {
                relation = "stranger";
            }
            // The group id comes from the comment's aweme id rather than the request, so the event
            // can still be built when request is null.
            EventLogger.EventBuilder builder = EventLogger.helper.newEvent().groupId(comment.getAwemeId()).duration(duration);
            String sUid;
            // A null request or a null SUid sends an empty author_id instead of skipping the
            // event.
            if (request == null || (sUid = request.getSUid()) == null) {
                sUid = "";
            }
            EventLogger.EventBuilder event = builder.authorId(sUid).put("comment_category", category).put("comment_id", comment.getCid()).put("relation", relation);
            // The commenter's nickname is only attached in debuggable builds.
            if (AppInfo2.instance.isDebuggable()) {
                event.put("cmt_user", comment.getUser().getNickname());
            }
            event.send("comment_duration");
        }
    }
}
