/*
 * Binds a map card for PoiContent onto the inherited card views of BaseCardViewHolder: title, a
 * subtitle or visited count, a fixed last-visit label and the map image from getMapUrl. After the
 * base bind, it tags focusListener with the card type, the poi id and the isSelfMessage flag,
 * which SelfMapCardViewHolder fixes to true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.PoiContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.CountFormatter;

public class MapCardViewHolder extends BaseCardViewHolder {

    public static ChangeQuickRedirect quickRedirect;
    
    public MapCardViewHolder(View sRootView, int viewType) {
        super(sRootView, viewType);
    }

    @Override
    public void bind(Message2 conversation, Message2 mob, BaseContent baseContent, int position) {
        if (PatchProxy.proxy(new Object[]{conversation, mob, baseContent, Integer.valueOf(position)}, this, quickRedirect, false, 15687).isSupported) {
            return;
        }
        super.bind(conversation, mob, baseContent, position);
        // The cast assumes PoiContent; another BaseContent subtype throws ClassCastException.
        PoiContent content = (PoiContent) baseContent;

        titleText.setText(content.getTitle());

        subtitleText.setVisibility(View.VISIBLE);
        // A null or empty subtitle falls back to the visited count format filled with
        // CountFormatter's text for getUserCount.
        if (TextUtils.isEmpty(content.getSubtitle())) {
            subtitleText.setText(String.format(itemView.getContext().getResources().getString(R.string.im_visited_count_label_format), CountFormatter.formatCount(content.getUserCount())));
        } else {
            subtitleText.setText(content.getSubtitle());
        }
        amountText.setText(R.string.im_last_visit);

        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                .setUrlModel(content.getMapUrl())
                .config);
        // tag keys: card type, card extra data and whether the message is the user's own
        focusListener.setTag(50331648, 16);
        focusListener.setTag(67108864, content.getPoiId());
        // Besides type and poi id, this card also tags whether the message is the user's own.
        focusListener.setTag(50331649, isSelfMessage());
    }
}
