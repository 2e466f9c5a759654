/*
 * Binds a point-of-interest card whose content is PoiContent: a fixed icon, a title, a subtitle or
 * visited count, and up to three cover images. initViews wraps the content container into
 * focusListener and looks up the views, either under contentView or under itemView; bind and
 * bindConversation then use those fields, so they depend on initViews having run first.
 * bindConversation styles the bubble and text colours by whether the message is the user's own,
 * and bind fills the content and tags focusListener with card type, poi id and isSelfMessage.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.PoiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.CountFormatter;

public class GroupCardViewHolder extends BaseChatViewHolder<PoiContent> {

    public static ChangeQuickRedirect quickRedirect;
    
    //地点或话题的头部
    public RemoteImageView coverView;

    //话题或地点的名称
    public DmtTextView titleView;

    //地点地址或者话题的用户数量
    public DmtTextView subtitleView;


    /**
     * The three cover views are filled in order from the first three entries of the content's
     * cover URL list.
     */
    public RemoteImageView cover1View;

    public RemoteImageView cover2View;

    public RemoteImageView cover3View;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15688).isSupported) {
            return;
        }
        super.initViews();
        // focusListener must be assigned before the views are bound and used, since
        // bindConversation sets its background and bind sets its tags.
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.content_container));
        // Views are looked up inside contentView when the base class provides one, otherwise
        // directly under itemView.
        if (contentView != null) {
            bindViews(contentView);
        } else {
            bindViews(itemView);
        }
    }

    private void bindViews(View layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, quickRedirect, false, 15691).isSupported) {
            return;
        }
        coverView = layout.findViewById(R.id.icon);
        titleView = layout.findViewById(R.id.title_view);
        subtitleView = layout.findViewById(R.id.subtitle_view);
        cover1View = layout.findViewById(R.id.music_cover_1);
        cover2View = layout.findViewById(R.id.music_cover_2);
        cover3View = layout.findViewById(R.id.music_cover_3);
    }

    public GroupCardViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    /**
     * Returns the entry at index, or null when the list is shorter; covers must not be null.
     * Example: with two URLs, index 2 returns null and clears cover3View.
     */
    private static <T> T coverAt(RemoteImageView view, List<T> covers, int index) {
        if (index < covers.size()) {
            return covers.get(index);
        }
        // Clears the view, so a recycled holder shows no cover of an earlier card.
        view.setController(null);
        return null;
    }

    @Override
    public void bindConversation(Message2 conversation, int position) {
        if (PatchProxy.proxy(new Object[]{conversation, Integer.valueOf(position)}, this, quickRedirect, false, 15689).isSupported) {
            return;
        }
        // A null conversation leaves the bubble and text colours unchanged.
        if (conversation == null) {
            return;
        }
        // getStyle may return null, in which case no colour or background is applied.
        BubbleStyle bubbleStyle = BubbleStyleProvider.getStyle(conversation.isSelf());
        if (bubbleStyle != null) {
            focusListener.setBackgroundResource(bubbleStyle.backgroundRes);
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), bubbleStyle.titleColor));
            subtitleView.setTextColor(ContextCompat.getColor(subtitleView.getContext(), bubbleStyle.subtitleColor));
        }
    }

    @Override
    public void bind(Message2 message, Message2 mob, PoiContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, mob, content, Integer.valueOf(position)}, this, quickRedirect, false, 15690).isSupported) {
            return;
        }
        super.bind(message, mob, content, position);
        titleView.setText(content.getTitle());

        subtitleView.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats both null and an empty string as empty, so either falls back to
        // the visited count text built from the formatted user count.
        if (TextUtils.isEmpty(content.getSubtitle())) {
            subtitleView.setText(String.format(itemView.getContext().getResources().getString(R.string.im_visited_count_label_format), CountFormatter.formatCount(content.getUserCount())));
        } else {
            subtitleView.setText(content.getSubtitle());
        }

        // Placeholder and failure images are set on the hierarchy before loading, and the load
        // itself uses the fixed icn_shared_default drawable, not a content URL.
        coverView.getHierarchy().setPlaceholderImage(R.drawable.icn_shared_restaurant);
        coverView.getHierarchy().setFailureImage(R.drawable.icn_shared_restaurant);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverView)
                .res(R.drawable.icn_shared_default)
                .config);
        // The cover URL list may hold fewer than three entries; a missing entry leaves its view
        // empty.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(cover1View)
                .setUrlModel(coverAt(cover1View, content.getCoverUrl(), 0))
                .config);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(cover2View)
                .setUrlModel(coverAt(cover2View, content.getCoverUrl(), 1))
                .config);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(cover3View)
                .setUrlModel(coverAt(cover3View, content.getCoverUrl(), 2))
                .config);
        // tag keys: card type, card extra data and whether the message is the user's own
        focusListener.setTag(50331648, 16);
        // Type value, poi id and the own-message flag are tagged exactly as in MapCardViewHolder.
        focusListener.setTag(67108864, content.getPoiId());
        focusListener.setTag(50331649, isSelfMessage());
    }
}
