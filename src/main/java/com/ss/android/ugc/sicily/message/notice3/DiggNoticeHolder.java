/*
 * Shows a like ("digg") notice row. onBind stores the notice's DiggNoticeStruct in notice3, sets
 * the content text, and binds the list of users who liked. The text is the server's contentIcon
 * text, or a string picked from the digg type and merge count when that text is empty. bindContent
 * and bindExtra override base hooks: they take the first liker as the row's user and the liked
 * aweme as sicilyStruct. onContentClick and getEventParams read notice3, so they reflect the last
 * onBind, and before any bind they fall back to base clicking and bare params. Each method first
 * calls PatchProxy and returns its result instead when isSupported is true.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.ui.text.MentionTextView;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.ContentWithIconStruct;
import com.ss.android.ugc.sicily.gateway.sicily.DiggNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.DiggType;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeStructUtilsKt;

import java.util.List;
import java.util.Map;

public final class DiggNoticeHolder extends BaseNoticeViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect94;
    /**
     * Reassigned on every onBind from notice.getDigg(). It is null before the first bind and
     * whenever the notice has no digg payload.
     */
    public DiggNoticeStruct notice3;

    @Override
    public void onContentClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect94, false, 54033).isSupported) {
            return;
        }
        DiggNoticeStruct diggNoticeStruct = this.notice3;
        DiggType type = diggNoticeStruct != null ? diggNoticeStruct.getDiggType() : null;
        // A null type covers both an unbound holder and a digg without a type; both use the base
        // click handling.
        if (type == null) {
            super.onContentClick();
            return;
        }
        // Story likes show an "unavailable" toast, and avatar, moment and color-emotion likes show
        // a "deleted" toast. Every other type reaches super.onContentClick. The inner switch only
        // sees non-story types, so the two switches act as one.
        switch (type) {
            case DiggStory:
            case DiggNewStory:
                ToastUtils.show(this.context, R.string.notice_content_unavailable);
                return;
            default:
                switch (type) {
                    case DiggAvatar:
                    case DiggMoment:
                    case DiggColorEmotion:
                        ToastUtils.show(this.context, R.string.notice_content_deleted);
                        return;
                    default:
                        super.onContentClick();
                        return;
                }
        }
    }

    @Override
    public Map<String, Object> getEventParams() {
        CommentStruct comment;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect94, false, 54031);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // account_type=like is always present. A comment key is added only when the digg has a
        // comment whose content is not empty and whose status is not 0.
        Map params = kotlin.collections.MapsKt.mutableMapOf(kotlin.TuplesKt.to("account_type", "like"));
        DiggNoticeStruct diggNoticeStruct = this.notice3;
        if (diggNoticeStruct != null && (comment = diggNoticeStruct.getComment()) != null && !NoticeStructUtilsKt.isContentEmpty(comment) && comment.getStatus() != 0) {
            DiggNoticeStruct diggNoticeStruct2 = this.notice3;
            // commentUnvisible equal to 1 records comment_un_visible=true in place of the cid. A
            // null value, or any other value such as 2, reports the cid.
            if (diggNoticeStruct2 == null || diggNoticeStruct2.getCommentUnvisible() == null || diggNoticeStruct2.getCommentUnvisible().intValue() != 1) {
                params.put("cid", comment.getCid());
            } else {
                params.put("comment_un_visible", true);
            }
        }
        return params;
    }

    @Override
    public void bindContent(BaseNoticeStructV2 notice) {
        if (PatchProxy.proxy(new Object[]{notice}, this, changeQuickRedirect94, false, 54030).isSupported) {
            return;
        }
        DiggNoticeStruct digg = notice.getDigg();
        List<UserStruct> fromUser = digg != null ? digg.getFromUser() : null;
        // getOrNull(…, 0) gives the first liker, or null for an empty list, so user is null when
        // nobody is listed.
        this.user = fromUser != null ? kotlin.collections.CollectionsKt.getOrNull(fromUser, 0) : null;
    }

    @Override
    public void bindExtra(BaseNoticeStructV2 notice) {
        if (PatchProxy.proxy(new Object[]{notice}, this, changeQuickRedirect94, false, 54032).isSupported) {
            return;
        }
        DiggNoticeStruct digg = notice.getDigg();
        // Null when the notice has no digg payload.
        this.sicilyStruct = digg != null ? digg.getAweme() : null;
    }

    @Override
    public void onBind(BaseNoticeStructV2 notice, int position, List<Object> payloads) {
        if (PatchProxy.proxy(new Object[]{notice, new Integer(position), payloads}, this, changeQuickRedirect94, false, 54029).isSupported) {
            return;
        }
        super.onBind(notice, position, payloads);
        // This runs after super.onBind, so any base code reached during super.onBind still sees
        // the previous notice's notice3.
        this.notice3 = notice.getDigg();
        DiggNoticeStruct diggNoticeStruct = this.notice3;
        // With no digg payload, neither the text nor the user list is touched, and those views
        // keep what the previous bind set.
        if (diggNoticeStruct != null) {
            ContentWithIconStruct contentIcon = diggNoticeStruct.getContentIcon();
            CharSequence content = contentIcon != null ? contentIcon.getContent() : null;
            MentionTextView mentionTextView2 = this.contentText;
            // Without server text, build it from the digg type and the merge count
            if (content == null || content.length() == 0) {
                Integer mergeCount = diggNoticeStruct.getMergeCount();
                DiggType type = diggNoticeStruct.getDiggType();
                // A null count, or any count other than 1, takes the merged strings with
                // mergeCount as the format argument. For example, mergeCount 5 on DiggForward
                // gives notice_digg_forward_merged formatted with 5. A null count is passed
                // through as a null argument.
                if (mergeCount == null || mergeCount.intValue() != 1) {
                    if (type == null) {
                        content = this.context.getString(R.string.notice_digg_merged, mergeCount);
                    } else {
                        switch (type) {
                            case DiggStory:
                            case DiggNewStory:
                                content = this.context.getString(R.string.notice_digg_story_merged, mergeCount);
                                break;
                            case DiggComment:
                            case DiggForwardComment:
                                content = this.context.getString(R.string.notice_digg_comment_merged, mergeCount);
                                break;
                            case DiggForward:
                                content = this.context.getString(R.string.notice_digg_forward_merged, mergeCount);
                                break;
                            case DiggCommentFollower:
                                content = this.context.getString(R.string.notice_digg_comment_follower_merged, mergeCount);
                                break;
                            case DiggItemFollower:
                                content = this.context.getString(R.string.notice_digg_item_follower_merged, mergeCount);
                                break;
                            case DiggAvatar:
                                content = this.context.getString(R.string.notice_digg_avatar_merged, mergeCount);
                                break;
                            case DiggMoment:
                                content = this.context.getString(R.string.notice_digg_moment_merged, mergeCount);
                                break;
                            case DiggColorEmotion:
                                // Here the struct's own content is used as is, so it may stay null
                                // or empty; there is no default-string fallback like the
                                // single-like path has.
                                content = diggNoticeStruct.getContent();
                                break;
                            default:
                                content = this.context.getString(R.string.notice_digg_merged, mergeCount);
                                break;
                        }
                    }
                } else {
                    // Each single-like case with its own string breaks out of this block. A null
                    // type, or a type not listed (for example DiggItemFollower), falls through to
                    // the content-with-default lines below.
                    singleDigg:
                    {
                        if (type != null) {
                            switch (type) {
                                case DiggStory:
                                case DiggNewStory:
                                    content = this.context.getString(R.string.notice_digg_story);
                                    break singleDigg;
                                case DiggComment:
                                case DiggForwardComment:
                                // DiggCommentFollower shares the plain single-comment string here,
                                // though the merged path gives it its own follower string.
                                case DiggCommentFollower:
                                    content = this.context.getString(R.string.notice_digg_comment);
                                    break singleDigg;
                                case DiggForward:
                                    content = this.context.getString(R.string.notice_digg_forward);
                                    break singleDigg;
                                case DiggMoment:
                                    content = this.context.getString(R.string.notice_digg_moment);
                                    break singleDigg;
                                case DiggAvatar:
                                    content = this.context.getString(R.string.notice_digg_avatar);
                                    break singleDigg;
                                case DiggColorEmotion:
                                    content = diggNoticeStruct.getContent();
                                    break singleDigg;
                                default:
                                    break;
                            }
                        }
                        // Reached only for a null or unlisted type. An empty or null server
                        // content becomes notice_digg_default.
                        content = diggNoticeStruct.getContent();
                        if (content == null || content.length() == 0) {
                            content = this.context.getString(R.string.notice_digg_default);
                        }
                    }
                }
            }
            // content can still be null here, for example for DiggColorEmotion with no content.
            mentionTextView2.setText(content);
            // Passes the whole liker list, which may be null, while bindContent keeps only its
            // first entry.
            bindUserList(diggNoticeStruct.getFromUser());
        }
    }

    /**
     * The recycled view pool comes from DiggNoticeHolderFactory, so all holders built by one
     * factory share it.
     */
    public DiggNoticeHolder(ViewGroup viewGroup, FluentList<BaseNoticeStructV2, ?, ?> fluentList, ViewModelHolder feedCallback, RecyclerView.RecycledViewPool recyclerViewPool) {
        super(viewGroup, fluentList, feedCallback, recyclerViewPool);
    }
}
