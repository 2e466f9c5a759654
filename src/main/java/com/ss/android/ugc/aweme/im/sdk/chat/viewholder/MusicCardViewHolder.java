/*
 * Binds a music card from MusicContent: a fixed disc icon, the song name, a hot count subtitle and
 * three video cover images. initViews wraps the content container into focusListener and then
 * looks up the views under contentView or itemView, and the click setters route listeners to that
 * wrapper. bindConversation sets the bubble background and text colours from the style for own or
 * other messages, and bind fills the views and tags focusListener with the card type and
 * extraCallback.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.MusicContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.CountFormatter;

public class MusicCardViewHolder extends BaseChatViewHolder<MusicContent> {

    public static ChangeQuickRedirect quickRedirect;
    
    public RemoteImageView iconView;

    //歌曲标题
    public DmtTextView titleView;

    //用户数量
    public DmtTextView subtitleView;

    /**
     * The three cover views show entries 0, 1 and 2 of getAwemeCoverList in that order.
     */
    public RemoteImageView cover1View;

    public RemoteImageView cover2View;

    public RemoteImageView cover3View;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15674).isSupported) {
            return;
        }
        super.initViews();
        // focusListener is assigned here before any listener or tag is set on it, so
        // setClickListener, setLongClickListener and bind rely on initViews having run.
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.content_container));
        if (contentView != null) {
            bindViews(contentView);
        } else {
            bindViews(itemView);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 15676).isSupported) {
            return;
        }
        super.setClickListener(listener);
        // The listener is set on the base holder and on the wrapped container as well.
        focusListener.setClickListener(listener);
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 15679).isSupported) {
            return;
        }
        // super is not called, so the long-click listener reaches only focusListener.
        focusListener.setLongClickListener(listener);
    }

    private void bindViews(View layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, quickRedirect, false, 15678).isSupported) {
            return;
        }
        iconView = layout.findViewById(R.id.icon);
        titleView = layout.findViewById(R.id.title_view);
        subtitleView = layout.findViewById(R.id.subtitle_view);

        cover1View = layout.findViewById(R.id.music_cover_1);
        cover2View = layout.findViewById(R.id.music_cover_2);
        cover3View = layout.findViewById(R.id.music_cover_3);
    }

    public MusicCardViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public void bindConversation(Message2 conversation, int position) {
        if (PatchProxy.proxy(new Object[]{conversation, Integer.valueOf(position)}, this, quickRedirect, false, 15675).isSupported) {
            return;
        }
        // Returns without styling when the conversation is null; a null style from getStyle also
        // leaves the colours unchanged.
        if (conversation == null) {
            return;
        }
        BubbleStyle bubbleStyle = BubbleStyleProvider.getStyle(conversation.isSelf());
        if (bubbleStyle != null) {
            focusListener.setBackgroundResource(bubbleStyle.backgroundRes);
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), bubbleStyle.titleColor));
            subtitleView.setTextColor(ContextCompat.getColor(subtitleView.getContext(), bubbleStyle.subtitleColor));
        }
    }

    @Override
    public void bind(Message2 message, Message2 mob, MusicContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, mob, content, Integer.valueOf(position)}, this, quickRedirect, false, 15677).isSupported) {
            return;
        }
        super.bind(message, mob, content, position);
        titleView.setText(content.getMusicName());

        subtitleView.setVisibility(View.VISIBLE);
        // The formatted user count text fills the hot count format string read from resources.
        subtitleView.setText(String.format(itemView.getContext().getResources().getString(R.string.im_hot_count_format), CountFormatter.formatCount(content.getUserCount())));

        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(iconView)
                .res(R.drawable.icn_chat_cd_16)
                .config);
        // getAwemeCoverList is read three times with fixed indices, so it must hold at least three
        // entries; with fewer, List.get throws IndexOutOfBoundsException before the later covers
        // load.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(cover1View)
                .setUrlModel(content.getAwemeCoverList().get(0))
                .config);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(cover2View)
                .setUrlModel(content.getAwemeCoverList().get(1))
                .config);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(cover3View)
                .setUrlModel(content.getAwemeCoverList().get(2))
                .config);
        // tag keys: card type and card extra data
        focusListener.setTag(50331648, 17);
        // The extra data tag is the extraCallback object, the same value MusicBannerViewHolder
        // tags.
        focusListener.setTag(67108864, extraCallback);
    }
}
