/*
 * Binds a mention-notice row on top of BaseNoticeViewHolder, filling the base class's hooks from
 * the notice's at struct. onBind stores that struct in currentStruct and picks the content text
 * and subtitle from its subtype. bindContent supplies the user, bindExtra the mentioned post,
 * resolveCoverUrl a fallback cover and canShowContent an item-status check. getEventParams and
 * onContentClick read currentStruct later, so they reflect whichever notice was bound last.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.common.ui.text.MentionTextView;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.IMStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeTextType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserAtNoticeStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeStructUtilsKt;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

@kotlin.Metadata
public final class UserAtNoticeHolder extends BaseNoticeViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on every onBind from the notice's at struct, and null when that struct is missing.
     */
    public UserAtNoticeStruct currentStruct;

    @Override
    public Map<String, Object> getEventParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54061);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // i acts as a flag. It becomes 1 when no comment id can be pulled from the schema URL, and
        // then only account_type is returned.
        int i = 0;
        Map<String, Object> params = MapsKt.mutableMapOf(kotlin.TuplesKt.to("account_type", "mention"));
        UserAtNoticeStruct userAtNoticeStruct = this.currentStruct;
        CharSequence extractCid = NoticeStructUtilsKt.extractCid(userAtNoticeStruct != null ? userAtNoticeStruct.getSchemaUrl() : null);
        if (extractCid == null || extractCid.length() == 0) {
            i = 1;
        }
        if (i != 0) {
            return params;
        }
        UserAtNoticeStruct userAtNoticeStruct2 = this.currentStruct;
        // When isDisplayable is true for the level-1 comment, the map gets comment_level1_deleted
        // and no cid. The status and visibility checks run only otherwise.
        if (NoticeStructUtilsKt.isDisplayable(userAtNoticeStruct2 != null ? userAtNoticeStruct2.getLevel1Comment() : null)) {
            params.put("comment_level1_deleted", true);
        } else {
            UserAtNoticeStruct userAtNoticeStruct3 = this.currentStruct;
            Integer commentStatus = userAtNoticeStruct3 != null ? userAtNoticeStruct3.getCommentStatus() : null;
            // A comment status of exactly 0 returns without a cid, while null or any other value
            // continues. For example, status 2 with commentUnvisible 0 yields account_type plus
            // cid, and commentUnvisible 1 yields comment_un_visible instead of a cid.
            if (commentStatus != null && commentStatus.intValue() == 0) {
                return params;
            }
            UserAtNoticeStruct userAtNoticeStruct4 = this.currentStruct;
            Integer commentUnvisible = userAtNoticeStruct4 != null ? userAtNoticeStruct4.getCommentUnvisible() : null;
            if (commentUnvisible != null && commentUnvisible.intValue() == 1) {
                params.put("comment_un_visible", true);
                return params;
            }
            params.put("cid", extractCid);
        }
        return params;
    }

    @Override
    public UrlStruct resolveCoverUrl(SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 54065);
        if (proxy.isSupported) {
            return (UrlStruct) proxy.result;
        }
        UrlStruct resolveCoverUrl = super.resolveCoverUrl(sicilyStruct);
        // The at struct's image URL is used only when the base class finds no cover. A null notice
        // or at struct leaves the result null.
        if (resolveCoverUrl == null) {
            BaseNoticeStructV2 baseNoticeStructV2 = this.notice;
            resolveCoverUrl = null;
            if (baseNoticeStructV2 != null) {
                UserAtNoticeStruct at = baseNoticeStructV2.getAt();
                if (at != null) {
                    return at.getImageUrl();
                }
            }
        }
        return resolveCoverUrl;
    }

    @Override
    public void bindExtra(BaseNoticeStructV2 baseNoticeStructV2) {
        SicilyStruct aweme;
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, changeQuickRedirect, false, 54062).isSupported) {
            return;
        }
        UserAtNoticeStruct at = baseNoticeStructV2.getAt();
        if (at != null) {
            aweme = at.getAweme();
        } else {
            aweme = null;
        }
        // Overwrites sicilyStruct on every call, with null when there is no mentioned post, so a
        // recycled holder does not keep the previous row's post.
        this.sicilyStruct = aweme;
    }

    @Override
    public boolean canShowContent(BaseNoticeStructV2 baseNoticeStructV2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, changeQuickRedirect, false, 54060);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        UserAtNoticeStruct at = baseNoticeStructV2.getAt();
        if (at == null) {
            return false;
        }
        Integer itemStatus = at.getItemStatus();
        // Only an item status equal to 1 allows content. A missing at struct, a null status or any
        // other value returns false.
        return itemStatus != null && ((long) itemStatus.intValue()) == 1;
    }

    public UserAtNoticeHolder(ViewGroup viewGroup, com.bytedance.ies.fluent.FluentList<BaseNoticeStructV2, ?, ?> fluentList, ViewModelHolder viewModelHolder, RecyclerView.RecycledViewPool recycledViewPool) {
        super(viewGroup, fluentList, viewModelHolder, recycledViewPool);
    }

    @Override
    public void onContentClick() {
        NoticeTextType noticeTextType = null;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54063).isSupported) {
            return;
        }
        UserAtNoticeStruct userAtNoticeStruct = this.currentStruct;
        if (userAtNoticeStruct != null) {
            noticeTextType = userAtNoticeStruct.getSubType();
        }
        // Only the four post and comment subtypes open content through the base click. ReactAt,
        // Game2DAt, any other subtype, a null subtype or a null currentStruct show the
        // deleted-content toast instead.
        if (noticeTextType == NoticeTextType.CreateAwemeAt || noticeTextType == NoticeTextType.CreateForwardAt || noticeTextType == NoticeTextType.CommentPublishAt || noticeTextType == NoticeTextType.ForwardCommentAt) {
            super.onContentClick();
        } else {
            ToastUtils.show(this.context, R.string.notice_content_deleted);
        }
    }

    private final String getSubTypeText(UserAtNoticeStruct userAtNoticeStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userAtNoticeStruct}, this, changeQuickRedirect, false, 54064);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        NoticeTextType subType = userAtNoticeStruct.getSubType();
        // The null check is needed because switching on a null enum throws NullPointerException.
        if (subType != null) {
            switch (subType) {
                case CreateAwemeAt:
                    return this.context.getString(R.string.notice_at_in_new_post);
                case CreateForwardAt:
                    return this.context.getString(R.string.notice_at_in_repost);
                case CommentPublishAt:
                case ForwardCommentAt:
                    return this.context.getString(R.string.notice_at_in_comment);
                // These two subtypes use the struct's own title as the subtitle. Any other subtype
                // falls through to null, which is what onBind passes to setSubtitle.
                case ReactAt:
                case Game2DAt:
                    return userAtNoticeStruct.getTitle();
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public void bindContent(BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, changeQuickRedirect, false, 54059).isSupported) {
            return;
        }
        UserAtNoticeStruct at = baseNoticeStructV2.getAt();
        // The row's user comes from the at struct, or is null when the notice has none.
        this.user = at != null ? at.getUserInfo() : null;
    }

    @Override
    public void onBind(BaseNoticeStructV2 baseNoticeStructV2, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2, Integer.valueOf(i), list}, this, changeQuickRedirect, false, 54058).isSupported) {
            return;
        }
        super.onBind(baseNoticeStructV2, i, list);
        UserAtNoticeStruct at = baseNoticeStructV2.getAt();
        // currentStruct is replaced after the base bind, with null too, so getEventParams never
        // reads a previous row's struct.
        this.currentStruct = at;
        // With no at struct, this method changes neither contentText nor the subtitle.
        if (at != null) {
            this.contentText.setVisibility(View.VISIBLE);
            NoticeTextType subType = at.getSubType();
            if (subType == null) {
                this.contentText.setText(this.context.getString(R.string.notice_at_default));
            } else {
                switch (subType) {
                    case CreateAwemeAt:
                    case CreateForwardAt:
                        // When enabled is false the post line is hidden, not shown unselected.
                        if (this.enabled) {
                            setTextSelected(false);
                            this.contentText.setText(this.context.getString(R.string.notice_at_in_post));
                            break;
                        } else {
                            this.contentText.setVisibility(View.GONE);
                            break;
                        }
                    case CommentPublishAt:
                    case ForwardCommentAt:
                        Integer commentStatus = at.getCommentStatus();
                        // A comment status of 0 shows the deleted-comment text. A null or any
                        // other status shows the comment content, wrapped in the reply format when
                        // the sticker has a valid animated URL.
                        if (commentStatus == null || commentStatus.intValue() != 0) {
                            setTextSelected(true);
                            MentionTextView view = this.contentText;
                            IMStickerStruct sticker = at.getSticker();
                            view.setText(ImageModelUtilsKt.hasValidUrl(sticker == null ? null : sticker.getAnimateUrl()) ? this.context.getString(R.string.notice_reply_format, at.getContent()) : at.getContent());
                            // Emoji processing runs after setText so it acts on the final text,
                            // reply wrapper included.
                            com.ss.android.ugc.sicily.emoji.EmojiTextProcessor.instance.applyEmojis(this.contentText);
                            break;
                        } else {
                            setTextSelected(false);
                            this.contentText.setText(this.context.getString(R.string.notice_comment_deleted));
                            break;
                        }
                    // These subtypes get the same default text as the default branch; they differ
                    // only in the subtitle that getSubTypeText returns.
                    case ReactAt:
                    case Game2DAt:
                        this.contentText.setText(this.context.getString(R.string.notice_at_default));
                        break;
                    default:
                        this.contentText.setText(this.context.getString(R.string.notice_at_default));
                        break;
                }
            }
            // Set for every non-null at struct, after the content text. A null from getSubTypeText
            // is passed through as the subtitle.
            setSubtitle(getSubTypeText(at));
        }
    }
}
