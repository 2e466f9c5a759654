/*
 * Renders a subscription card message: the sender's avatar and nickname, the receive time, and the
 * first article's title and image. initViews finds the views and wraps the card body as
 * focusListener. bind stores the message and content and fills the views. onViewAttached uses
 * those stored values to log a card show. bind needs the focusListener that initViews sets, and
 * onViewAttached logs nothing until bind has stored a message and a card with articles.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.ViewHolderFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ArticleContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SubscribeContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SubscribeViewHolder extends BaseChatViewHolder<SubscribeContent> {
    public static ChangeQuickRedirect patchRedirect;
    public RemoteImageView articleImageView;
    public TextView articleTitleView;
    public RemoteImageView avatarView;
    public View dividerView;
    /**
     * Kept by bind so onViewAttached can log the message id.
     */
    public Message2 message;
    public TextView nicknameView;
    /**
     * Kept by bind; it supplies the card id and article list for the show log.
     */
    public SubscribeContent subscribeContent;
    public TextView timeView;

    @Override
    public void onViewAttached() {
        // The log runs only when the patch proxy does not handle the call.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15844).isSupported) {
            ArticleContent articleContent = null;
            List<ArticleContent> list = null;
            SubscribeContent subscribeContent = this.subscribeContent;
            if (subscribeContent != null) {
                list = subscribeContent.getArticleList();
            }
            // A show log needs a non-empty article list and, after that, a stored message.
            if (ImUtils.isNotEmpty((Collection) list)) {
                if (list != null) {
                    articleContent = list.get(0);
                }
                Message2 message2 = this.message;
                if (message2 != null) {
                    long msgId = message2.getMsgId();
                    SubscribeContent currentContent = this.subscribeContent;
                    // Only the first article is logged; a null first element logs article id 0.
                    ChatLogUtils.logMessageCardShow("chat_message_card_show", msgId, currentContent != null ? currentContent.getCardId() : 0L, articleContent != null ? articleContent.getArticleId() : 0L);
                }
            }
        }
    }

    public SubscribeViewHolder(View view, int type) {
        super(view, type);
    }

    @Override
    public void bindUser(IMUser iMUser, Message2 msg, int i) {
        if (!PatchProxy.proxy(new Object[]{iMUser, msg, Integer.valueOf(i)}, this, patchRedirect, false, 15845).isSupported) {
            super.bindUser(iMUser, msg, i);
            // A null user passes null both to the avatar loader and to the nickname text.
            ImFrescoHelper.loadImageFromModel(this.avatarView, iMUser != null ? iMUser.getAvatarThumb() : null);
            TextView textView = this.nicknameView;
            if (textView != null) {
                textView.setText(iMUser != null ? iMUser.getNickName() : null);
            }
        }
    }

    @Override
    public void bind(Message2 msg, Message2 message2, SubscribeContent content, int i) {
        long receiveTimeValue;
        Long receiveTime;
        if (!PatchProxy.proxy(new Object[]{msg, message2, content, Integer.valueOf(i)}, this, patchRedirect, false, 15843).isSupported) {
            super.bind(msg, message2, content, i);
            // Stored for the show log in onViewAttached.
            this.message = msg;
            this.subscribeContent = content;
            // Tags the wrapped card view with the factory's baseCode under this fixed key.
            this.focusListener.setTag(50331648, Integer.valueOf(ViewHolderFactory.baseCode));
            ViewGroup.LayoutParams layoutParams = this.focusListener.getLayoutParams();
            // -1 is MATCH_PARENT, so the card spans the row. focusListener must already be set by
            // initViews, or this line fails on null.
            layoutParams.width = -1;
            this.focusListener.setLayoutParams(layoutParams);
            ((ImageView) this.itemView.findViewById(R.id.iv_icon_unread)).setVisibility(View.GONE);
            this.focusListener.setLayoutParams(layoutParams);
            TextView textView = this.timeView;
            UrlModel emptyModel = null;
            if (textView != null) {
                Context context = null;
                if (textView != null) {
                    context = textView.getContext();
                }
                // Missing content or a missing receive time formats time 0.
                if (content == null || (receiveTime = content.getReceiveTime()) == null) {
                    receiveTimeValue = 0L;
                } else {
                    receiveTimeValue = receiveTime.longValue();
                }
                textView.setText(ImDateUtils.formatSessionTime(context, receiveTimeValue));
            }
            List<ArticleContent> articleList = content != null ? content.getArticleList() : null;
            // Only the first article is shown. With an empty or missing list, the title and image
            // keep whatever they showed before.
            if (ImUtils.isNotEmpty((Collection) articleList)) {
                ArticleContent articleContent = articleList != null ? articleList.get(0) : null;
                TextView textView2 = this.articleTitleView;
                if (textView2 != null) {
                    textView2.setText(articleContent != null ? articleContent.getTitle() : null);
                }
                ImFrescoHelper.loadImageFromModel(this.articleImageView, articleContent != null ? articleContent.getArticleImg() : emptyModel);
            }
        }
    }

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15842).isSupported) {
            super.initViews();
            // Wraps the card body; bind later tags and widens this wrapper.
            this.focusListener = ContentViewContainer.wrap(this.itemView.findViewById(R.id.share_link_new_style_content));
            this.avatarView = (RemoteImageView) this.itemView.findViewById(R.id.iv_avatar);
            this.nicknameView = (TextView) this.itemView.findViewById(R.id.tv_nickname);
            this.timeView = (TextView) this.itemView.findViewById(R.id.tv_time);
            this.articleImageView = (RemoteImageView) this.itemView.findViewById(R.id.iv_article_image);
            this.articleTitleView = (TextView) this.itemView.findViewById(R.id.tv_article_title);
            this.dividerView = this.itemView.findViewById(R.id.divider);
        }
    }
}
