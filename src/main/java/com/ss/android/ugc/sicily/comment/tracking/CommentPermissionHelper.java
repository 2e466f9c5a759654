/*
 * Answers permission and state questions about a feed item and its comments for the comment UI.
 * Author and follow checks read the feed's author through FeedStructKt and compare it with the
 * signed-in account; getCommentPermission builds on them to decide whether the viewer may post,
 * while getCommentViewPermission decides whether comments are shown at all. The digg and sticky
 * helpers read and mutate CommentStruct fields in place, and buildCommentText uses isSticky to
 * decorate the text. All members are static, and each method returns a PatchProxy result first
 * when one is reported.
 */
package com.ss.android.ugc.sicily.comment.tracking;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.panel.comment.span.TagSpan;
import com.ss.android.ugc.sicily.comment.permission.CommentPermission2;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.CommentPermission;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentPermissionHelper {
    /**
     * Redirect handed to every PatchProxy.proxy call below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;

    // Falls back to the application context when no tracked context is available.
    public static final Context getAppContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 47793);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        // Nothing is cached; each call re-reads the tracker, so the result follows whichever
        // activity is on top at call time.
        Context topActivity = ActivityTracker.Companion.getInstance().getTopActivity();
        return topActivity != null ? topActivity : AppInfo2.instance.getContext();
    }

    /**
     * True only when the feed has an author whose uid equals the current account uid; a missing
     * author counts as not the author.
     */
    public static final boolean isAuthor(SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, quickRedirect, true, 47795);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        UserStruct author = FeedStructKt.getAuthor(sicilyStruct);
        if (author != null) {
            return Intrinsics.areEqual((Object) author.getUid(), (Object) AccountProxy2.shared.currentUid());
        }
        return false;
    }

    /**
     * One-way following and mutual following both count; a missing author yields false.
     */
    public static final boolean isFollowing(SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, quickRedirect, true, 47798);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        UserStruct author = FeedStructKt.getAuthor(sicilyStruct);
        if (author != null) {
            if (author.getFollowStatus() == RelationStatus.FollowingStatus || author.getFollowStatus() == RelationStatus.FollowEachOtherStatus) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Stricter than isFollowing: only the mutual status counts, and a missing author yields false.
     */
    public static final boolean isMutualFollow(SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, quickRedirect, true, 47797);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        UserStruct author = FeedStructKt.getAuthor(sicilyStruct);
        if (author != null) {
            return author.getFollowStatus() == RelationStatus.FollowEachOtherStatus;
        }
        return false;
    }

    /**
     * Only userDigged == 1 counts as digged; 0 or any other value is false.
     */
    public static final boolean isDigged(CommentStruct commentStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentStruct}, null, quickRedirect, true, 47791);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (commentStruct.getUserDigged() == 1) {
            return true;
        }
        return false;
    }

    /**
     * A null stick position or any value other than 1 means not sticky; setSticky writes exactly 1
     * or 0, which matches this check.
     */
    public static final boolean isSticky(CommentStruct commentStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentStruct}, null, quickRedirect, true, 47794);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Integer stickPosition = commentStruct.getStickPosition();
        if (stickPosition == null || stickPosition.intValue() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Changes the liked flag and keeps diggCount in step, returning early when the state already
     * matches so repeated calls never double count: with count 5 and not digged, setDigged(true)
     * gives flag 1 and count 6, and a second setDigged(true) leaves 6.
     */
    public static final void setDigged(CommentStruct commentStruct, boolean digged) {
        if (PatchProxy.proxy(new Object[]{commentStruct, new Byte(digged ? (byte) 1 : 0)}, null, quickRedirect, true, 47792).isSupported || digged == isDigged(commentStruct)) {
            return;
        }
        if (digged) {
            commentStruct.setUserDigged(1);
            commentStruct.setDiggCount(commentStruct.getDiggCount() + 1);
        } else {
            commentStruct.setUserDigged(0);
            commentStruct.setDiggCount(commentStruct.getDiggCount() - 1);
        }
    }

    /**
     * Overwrites whatever stick position was stored with 1 or 0.
     */
    public static final void setSticky(CommentStruct commentStruct, boolean sticky) {
        if (PatchProxy.proxy(new Object[]{commentStruct, new Byte(sticky ? (byte) 1 : 0)}, null, quickRedirect, true, 47796).isSupported) {
            return;
        }
        commentStruct.setStickPosition(sticky ? 1 : 0);
    }

    /**
     * Decides whether the current viewer may post a comment; when the feed has no permission data
     * or no comment permission, the result comes back as built.
     */
    public static final CommentPermission2 getCommentPermission(SicilyStruct sicilyStruct) {
        CommentPermission commentPermission;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, quickRedirect, true, 47801);
        if (proxy.isSupported) {
            return (CommentPermission2) proxy.result;
        }
        // Built from constructor defaults; only the branches below set disable and a tip, so every
        // path that sets nothing returns it unchanged.
        CommentPermission2 commentPermission2 = new CommentPermission2(false, null, 3, null);
        SicilyPermissionStruct permission = FeedStructKt.getPermission(sicilyStruct);
        if (permission != null && (commentPermission = permission.getCommentPermission()) != null) {
            // Turning comments off applies even to the author and wins over any status; the server
            // tip is used when present, else the local comment_disabled_tips string.
            if (!commentPermission.getEnableComment()) {
                commentPermission2.disable = true;
                String disableCommentTips = commentPermission.getDisableCommentTips();
                commentPermission2.setDisableTips(disableCommentTips == null ? DisplayUtils.getString(R.string.comment_disabled_tips) : disableCommentTips);
            } else if (!isAuthor(sicilyStruct)) {
                // Status 0 allows everyone, 1 followers, 2 mutual followers, 3 only the author.
                Integer commentPermissionStatus = commentPermission.getCommentPermissionStatus();
                // Reached only for viewers who are not the author, so the author is never blocked
                // by a status. A null status or any value outside 1 to 3 enters or skips this
                // block without setting anything, so posting stays allowed.
                if (commentPermissionStatus == null || commentPermissionStatus.intValue() != 0) {
                    if (commentPermissionStatus != null && commentPermissionStatus.intValue() == 1) {
                        // Example: status 1 and the viewer does not follow the author gives
                        // disable with comment_disabled_by_author; one-way or mutual following
                        // leaves posting allowed.
                        if (!isFollowing(sicilyStruct)) {
                            commentPermission2.disable = true;
                            commentPermission2.setDisableTips(DisplayUtils.getString(R.string.comment_disabled_by_author));
                        }
                    } else if (commentPermissionStatus != null && commentPermissionStatus.intValue() == 2) {
                        // Example: status 2 with only one-way following still disables, with
                        // comment_disabled_private; only mutual following passes.
                        if (!isMutualFollow(sicilyStruct)) {
                            commentPermission2.disable = true;
                            commentPermission2.setDisableTips(DisplayUtils.getString(R.string.comment_disabled_private));
                        }
                    } else if (commentPermissionStatus != null && commentPermissionStatus.intValue() == 3 && !isAuthor(sicilyStruct)) {
                        commentPermission2.disable = true;
                        commentPermission2.setDisableTips(DisplayUtils.getString(R.string.comment_disabled_review));
                    }
                }
            }
        }
        return commentPermission2;
    }

    /**
     * Decides whether comments are visible; disable is set only when permission data exists and
     * enableShowComment is false, so missing data leaves comments visible.
     */
    public static final CommentPermission2 getCommentViewPermission(SicilyStruct sicilyStruct) {
        CommentPermission commentPermission;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, quickRedirect, true, 47800);
        if (proxy.isSupported) {
            return (CommentPermission2) proxy.result;
        }
        CommentPermission2 commentPermission2 = new CommentPermission2(false, null, 3, null);
        SicilyPermissionStruct permission = FeedStructKt.getPermission(sicilyStruct);
        if (permission != null && (commentPermission = permission.getCommentPermission()) != null && !commentPermission.getEnableShowComment()) {
            commentPermission2.disable = true;
            String disableShowCommentTips = commentPermission.getDisableShowCommentTips();
            // The server-supplied tip is preferred; when it is null the local comment_hidden_tips
            // string is used.
            commentPermission2.setDisableTips(disableShowCommentTips == null ? DisplayUtils.getString(R.string.comment_hidden_tips) : disableShowCommentTips);
        }
        return commentPermission2;
    }

    /**
     * Builds the display text: the raw comment text as is, plus, for sticky comments only, a space
     * and a label styled by TagSpan.
     */
    public static final CharSequence buildCommentText(CommentStruct commentStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentStruct}, null, quickRedirect, true, 47799);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        String text = commentStruct.getText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (isSticky(commentStruct)) {
            spannableStringBuilder.append(" ");
            // The label is read through the application context's resources, not through
            // getAppContext, so it does not depend on the top activity.
            String string = AppInfo2.instance.getContext().getResources().getString(R.string.comment_menu_block);
            SpannableString spannableString = new SpannableString(string);
            // The span covers the whole label and not the separating space or the comment text
            // before it.
            spannableString.setSpan(new TagSpan(), 0, string.length(), 33);
            spannableStringBuilder.append(spannableString);
        }
        return spannableStringBuilder;
    }
}
