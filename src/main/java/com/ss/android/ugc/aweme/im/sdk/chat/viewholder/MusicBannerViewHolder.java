/*
 * Binds a music banner card from MusicContent: song name, a hot count subtitle, a fixed usage
 * label and a cover thumbnail. initViews wraps the content container into focusListener and looks
 * up the views under contentView or itemView, and the click and long-click setters route listeners
 * to that wrapper. bindConversation colours the bubble, texts and background view by whether the
 * message is the user's own, and bind fills the content and tags focusListener with the card type
 * and extraCallback.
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
import com.ss.android.ugc.aweme.im.sdk.utils.BitmapUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.CountFormatter;

public class MusicBannerViewHolder extends BaseChatViewHolder<MusicContent> {

    public static ChangeQuickRedirect quickRedirect;
    
    /**
     * Receives the bubble style's background colour in bindConversation.
     */
    public View backgroundView;

    public RemoteImageView coverView;

    //歌曲标题
    public DmtTextView titleView;
    //用户数量
    public DmtTextView subtitleView;

    /**
     * Shows the fixed use-count label and takes the style's extra colour.
     */
    public DmtTextView statusView;


    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15680).isSupported) {
            return;
        }
        super.initViews();
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.content_container));
        if (contentView != null) {
            bindViews(contentView);
        } else {
            bindViews(itemView);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 15682).isSupported) {
            return;
        }
        // The listener goes both to the base holder and to the wrapped content container.
        super.setClickListener(listener);
        focusListener.setClickListener(listener);
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 15685).isSupported) {
            return;
        }
        // Unlike setClickListener, super is not called here, so this method hands the long-click
        // listener only to focusListener.
        focusListener.setLongClickListener(listener);
    }

    private void bindViews(View layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, quickRedirect, false, 15684).isSupported) {
            return;
        }
        coverView = layout.findViewById(R.id.icon);
        titleView = layout.findViewById(R.id.title_view);
        subtitleView = layout.findViewById(R.id.subtitle_view);
        statusView = layout.findViewById(R.id.status_view);
        backgroundView = layout.findViewById(R.id.background_view);
    }

    public MusicBannerViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public void bindConversation(Message2 conversation, int position) {
        if (PatchProxy.proxy(new Object[]{conversation, Integer.valueOf(position)}, this, quickRedirect, false, 15681).isSupported) {
            return;
        }
        // A null conversation, or a null style from getStyle, leaves every colour and background
        // as it was.
        if (conversation == null) {
            return;
        }
        BubbleStyle bubbleStyle = BubbleStyleProvider.getStyle(conversation.isSelf());
        if (bubbleStyle != null) {
            focusListener.setBackgroundResource(bubbleStyle.backgroundRes);
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), bubbleStyle.titleColor));
            subtitleView.setTextColor(ContextCompat.getColor(subtitleView.getContext(), bubbleStyle.subtitleColor));
            statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), bubbleStyle.extraColor));
            backgroundView.setBackgroundColor(ContextCompat.getColor(backgroundView.getContext(), bubbleStyle.backgroundColor));
        }
    }

    @Override
    public void bind(Message2 message, Message2 mob, MusicContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, mob, content, Integer.valueOf(position)}, this, quickRedirect, false, 15683).isSupported) {
            return;
        }
        super.bind(message, mob, content, position);
        titleView.setText(content.getMusicName());

        subtitleView.setVisibility(View.VISIBLE);
        // The hot count format string gets the user count already turned into text by
        // CountFormatter.
        subtitleView.setText(String.format(itemView.getContext().getResources().getString(R.string.im_hot_count_format), CountFormatter.formatCount(content.getUserCount())));

        statusView.setText(R.string.im_use_count);

        // BitmapUtils receives the thumbnail plus two resource ids, one given as a literal int and
        // one as a drawable constant.
        BitmapUtils.loadImage(coverView, content.getCoverThumb(), 2131232252, R.drawable.icn_chat_cd_14_white);
        // tag keys: card type and card extra data
        focusListener.setTag(50331648, 17);
        // The extra data tag holds the extraCallback object itself, not a value taken from the
        // content.
        focusListener.setTag(67108864, extraCallback);
    }
}
