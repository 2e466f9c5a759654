/*
 * Binds a city rank card: the title and update time come straight from CityRankContent, the image
 * is the cover URL or a placeholder colour, and focusListener is tagged with the card type plus a
 * map of rank details. bind defers to a patch proxy first and then to the base bind before filling
 * the inherited views.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CityRankContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

import java.util.HashMap;
import java.util.Map;

public class CityRankViewHolder extends BaseCardViewHolder {

    public static ChangeQuickRedirect quickRedirect;
    
    public CityRankViewHolder(View sRootView, int viewType) {
        super(sRootView, viewType);
    }


    @Override
    public void bind(Message2 conversation, Message2 mob, BaseContent baseContent, int position) {
        if (PatchProxy.proxy(new Object[]{conversation, mob, baseContent, Integer.valueOf(position)}, this, quickRedirect, false, 15686).isSupported) {
            return;
        }
        super.bind(conversation, mob, baseContent, position);
        // The cast assumes CityRankContent; another BaseContent subtype throws ClassCastException.
        CityRankContent content = (CityRankContent) baseContent;

        titleText.setText(content.getTitle());

        subtitleText.setVisibility(View.VISIBLE);
        subtitleText.setText(content.getUpdateTime());
        amountText.setText(R.string.im_update_time);
        // A null cover shows the placeholder colour resource instead, so a recycled holder does
        // not keep the previous card's image.
        if (content.getCover() == null) {
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                    .res(R.color.im_ref_msg_cover_placeholder)
                    .config);
        } else {
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                    .setUrlModel(content.getCover())
                    .config);
        }
        // tag keys: card type and card extra data
        focusListener.setTag(50331648, 45);
        // The map carries string values only; for example getCanSwitch true stores "1" under
        // can_switch and false stores "0".
        Map<String, String> rankTags = new HashMap<>();
        rankTags.put("city_code", content.getCityCode());
        rankTags.put("rank_code", content.getRankCode());
        rankTags.put("can_switch", (content.getCanSwitch() ? "1" : "0"));
        focusListener.setTag(67108864, rankTags);
    }
}
