/*
 * Renders one comment notice row on top of BaseNoticeViewHolder. bindExtra and bindContent fill
 * the base fields sicilyStruct and user from the notice's comment part. onBind calls super.onBind,
 * caches the CommentNoticeStruct in commentNotice and then fills the content text and subtitle.
 * The content text is a deleted placeholder, a sticker label, a reply-formatted string or the raw
 * comment text, and it then gets text extras and emoji processing. onContentClick, getEventParams
 * and getCommentTypeStringRes read the cached commentNotice, so they always reflect the most
 * recently bound item.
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
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.emoji.EmojiTextProcessor;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.CommentNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.CommentType;
import com.ss.android.ugc.sicily.gateway.sicily.IMStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeStructUtilsKt;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Metadata
public final class CommentNoticeViewHolder extends BaseNoticeViewHolder {
    /**
     * Replaced on every onBind and left null when the bound notice has no comment part; every
     * reader null-checks it.
     */
    public CommentNoticeStruct commentNotice;
    public static ChangeQuickRedirect patchRedirect;

    @Metadata
    public static final class AlwaysFalseMentionFilter implements MentionTextView.SpanFilter {
        public static final AlwaysFalseMentionFilter INSTANCE = new AlwaysFalseMentionFilter();

        @Override
        public final boolean filter(TextExtraStruct textExtraStruct) {
            return false;
        }
    }

    public CommentNoticeViewHolder(ViewGroup viewGroup, FluentList<BaseNoticeStructV2, ?, ?> fluentList, ViewModelHolder viewModelHolder, RecyclerView.RecycledViewPool recycledViewPool) {
        super(viewGroup, fluentList, viewModelHolder, recycledViewPool);
    }

    // Subtitle string resource for the current comment type, or -1 when there is none.
    private final int getCommentTypeStringRes() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 54023);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null notice, a null type or a type not listed below all yield -1, which onBind treats
        // as a signal to fall back to the notice's desc. For example, CommentStory gives
        // notice_title_story_comment and ForwardAndForward gives notice_forward.
        CommentNoticeStruct commentNoticeStruct = this.commentNotice;
        if (commentNoticeStruct != null) {
            CommentType commentType = commentNoticeStruct.getCommentType();
            if (commentType != null) {
                switch (commentType) {
                    case NormalComment:
                    case CommentItem:
                    case CommentTuwen:
                    case CommentReplyUserUnderItem:
                    case CommentTuwenReplyUserUnderItem:
                        return R.string.notice_title_comment;
                    case Forward:
                    case ForwardAndForward:
                        return R.string.notice_forward;
                    case CommentItemReplyUser:
                    case CommentTuwenReplyUser:
                    case CommentStoryReplyUser:
                    case CommentForwardReplyUser:
                        return R.string.notice_title_reply;
                    case CommentReplyUserUnderComment:
                    case CommentTuwenReplyUserUnderComment:
                        return R.string.notice_reply_under_comment;
                    case CommentItemFromFriend:
                    case CommentTuwenFromFriend:
                        return R.string.notice_title_friend_comment;
                    case CommentStory:
                        return R.string.notice_title_story_comment;
                    case CommentForward:
                        return R.string.notice_title_forward_comment;
                    case CommentReplyCommentAuthorWithItemD:
                    case CommentReplyCommentReplyUserWithItemD:
                        return R.string.notice_title_reply_under_item;
                    default:
                        return -1;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public void bindExtra(BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, patchRedirect, false, 54025).isSupported) {
            return;
        }
        // A notice without a comment part sets sicilyStruct to null, so a recycled holder does not
        // keep the previous item's value.
        CommentNoticeStruct comment = baseNoticeStructV2.getComment();
        this.sicilyStruct = comment != null ? comment.getAweme() : null;
    }

    @Override
    public void bindContent(BaseNoticeStructV2 baseNoticeStructV2) {
        CommentStruct comment;
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, patchRedirect, false, 54022).isSupported) {
            return;
        }
        // Starts as null, so a missing notice comment or a missing inner comment clears the user
        // left by a previous bind.
        UserStruct userStruct = null;
        CommentNoticeStruct comment2 = baseNoticeStructV2.getComment();
        if (!(comment2 == null || (comment = comment2.getComment()) == null)) {
            userStruct = comment.getUser();
        }
        this.user = userStruct;
    }

    @Override
    public void onBind(BaseNoticeStructV2 baseNoticeStructV2, int i, List<Object> list) {
        boolean isNormalComment;
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2, Integer.valueOf(i), list}, this, patchRedirect, false, 54021).isSupported) {
            return;
        }
        // The base binding runs first, so while it runs commentNotice still holds the previous
        // item's value.
        super.onBind(baseNoticeStructV2, i, list);
        String str = null;
        CommentNoticeStruct comment = baseNoticeStructV2.getComment();
        // Stored even when it is null, so that clicks and event parameters never act on the
        // previous item.
        this.commentNotice = comment;
        if (comment != null) {
            CommentStruct comment2 = comment.getComment();
            // A missing inner comment or a status of 0 shows the deleted placeholder with the text
            // not selected; every other branch marks the text as selected.
            if (comment2 == null || comment2.getStatus() == 0) {
                setTextSelected(false);
                this.contentText.setText(this.context.getString(R.string.notice_comment_deleted));
            } else {
                // Types outside isNormalComment's list show the sticker label instead of the
                // comment text. These include Forward, ForwardAndForward, CommentStory,
                // CommentForward, the two WithItemD types and a null type.
                isNormalComment = isNormalComment(comment.getCommentType());
                if (!isNormalComment) {
                    setTextSelected(true);
                    this.contentText.setText(this.context.getString(R.string.notice_comment_sticker));
                } else {
                    IMStickerStruct sticker = comment2.getSticker();
                    // With a valid animated sticker URL, the text goes through notice_reply_format
                    // with the comment text as its argument; otherwise the raw comment text is
                    // set.
                    if (ImageModelUtilsKt.hasValidUrl(sticker != null ? sticker.getAnimateUrl() : null)) {
                        setTextSelected(true);
                        this.contentText.setText(this.context.getString(R.string.notice_reply_format, comment2.getText()));
                    } else {
                        setTextSelected(true);
                        this.contentText.setText(comment2.getText());
                    }
                }
            }
            // Text extras are applied whenever the inner comment exists, including the status-0
            // case that shows the deleted placeholder.
            if (comment2 != null) {
                this.contentText.setTextExtras(comment2.getTextExtra(), AlwaysFalseMentionFilter.INSTANCE);
            }
            // Runs after setText and setTextExtras, so emoji processing works on the final
            // content.
            EmojiTextProcessor.instance.applyEmojis(this.contentText);
            int commentTypeStringRes = getCommentTypeStringRes();
            // Example: CommentForward gives the notice_title_forward_comment string. An unlisted
            // type with desc "x" gives "x". An unlisted type with a null or empty desc leaves str
            // null, so setSubtitle receives null.
            if (commentTypeStringRes != -1) {
                str = this.context.getString(commentTypeStringRes);
            } else {
                CharSequence desc = comment.getDesc();
                if (!(desc == null || desc.length() == 0)) {
                    str = comment.getDesc();
                }
            }
            setSubtitle(str);
        }
    }

    @Override
    public void onContentClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 54026).isSupported) {
            return;
        }
        // The checks run in this order. CommentStory shows the unavailable toast. Then the two
        // WithItemD types, CommentForward, Forward and ForwardAndForward show the deleted toast.
        // Then a comment with an aliasAweme shows the deleted toast. Everything else, including a
        // null commentNotice or a null type, falls through to the base click handling.
        CommentNoticeStruct commentNoticeStruct = this.commentNotice;
        CommentType commentType = commentNoticeStruct != null ? commentNoticeStruct.getCommentType() : null;
        if (commentType != CommentType.CommentStory) {
            if (!(commentType == CommentType.CommentReplyCommentAuthorWithItemD || commentType == CommentType.CommentReplyCommentReplyUserWithItemD || commentType == CommentType.CommentForward || commentType == CommentType.Forward || commentType == CommentType.ForwardAndForward)) {
                CommentNoticeStruct commentNoticeStruct2 = this.commentNotice;
                if (commentNoticeStruct2 == null) {
                    super.onContentClick();
                    return;
                }
                CommentStruct commentStruct = commentNoticeStruct2.getComment();
                if (!(commentStruct == null || commentStruct.getAliasAweme() == null)) {
                    ToastUtils.show(this.context, R.string.notice_content_deleted);
                    return;
                }
                super.onContentClick();
                return;
            }
            ToastUtils.show(this.context, R.string.notice_content_deleted);
            return;
        }
        ToastUtils.show(this.context, R.string.notice_content_unavailable);
    }

    @Override
    public Map<String, Object> getEventParams() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 54024);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // The map is mutable so the branches below can add keys; "account_type" is present in
        // every result.
        Map<String, Object> params = MapsKt.mutableMapOf(TuplesKt.to("account_type", "comment"));
        CommentNoticeStruct commentNoticeStruct = this.commentNotice;
        CommentStruct commentStruct = null;
        CommentStruct comment = commentNoticeStruct != null ? commentNoticeStruct.getComment() : null;
        // Extra keys are added only when the comment exists and isContentEmpty reports false, and
        // at most one of the three extra keys is ever added.
        if (comment != null && !NoticeStructUtilsKt.isContentEmpty(comment)) {
            CommentNoticeStruct commentNoticeStruct2 = this.commentNotice;
            if (commentNoticeStruct2 != null) {
                commentStruct = commentNoticeStruct2.getLevel1Comment();
            }
            // The level-one comment is passed to isDisplayable even when it is null. When that
            // check reports true, comment_level1_deleted is added and neither of the other two
            // keys is considered.
            if (NoticeStructUtilsKt.isDisplayable(commentStruct)) {
                params.put("comment_level1_deleted", true);
            } else if (comment.getStatus() != 0) {
                CommentNoticeStruct commentNoticeStruct3 = this.commentNotice;
                Integer commentUnvisible;
                if (commentNoticeStruct3 != null) {
                    commentUnvisible = commentNoticeStruct3.getCommentUnvisible();
                } else {
                    commentUnvisible = null;
                }
                // Only a commentUnvisible of exactly 1 adds comment_un_visible; a null or any
                // other value reports the comment's cid instead.
                if (commentUnvisible != null && commentUnvisible.intValue() == 1) {
                    params.put("comment_un_visible", true);
                } else {
                    params.put("cid", comment.getCid());
                }
            }
        }
        return params;
    }

    private final boolean isNormalComment(CommentType commentType) {
        // Returns false for null and for Forward, ForwardAndForward, CommentStory, CommentForward
        // and both WithItemD types. This is why onBind shows the sticker label for those types.
        return commentType == CommentType.NormalComment || commentType == CommentType.CommentItem || commentType == CommentType.CommentTuwen || commentType == CommentType.CommentReplyUserUnderItem || commentType == CommentType.CommentTuwenReplyUserUnderItem || commentType == CommentType.CommentItemReplyUser || commentType == CommentType.CommentTuwenReplyUser || commentType == CommentType.CommentStoryReplyUser || commentType == CommentType.CommentForwardReplyUser || commentType == CommentType.CommentReplyUserUnderComment || commentType == CommentType.CommentTuwenReplyUserUnderComment || commentType == CommentType.CommentItemFromFriend || commentType == CommentType.CommentTuwenFromFriend;
    }
}
