/*
 * Binds an activity card message onto the inherited title, subtitle, amount and image views of
 * BaseCardViewHolder. bind first defers to a patch proxy, then runs the base bind, casts the
 * content to ActivityContent and picks a title string and banner drawable by its type. It then
 * fills the subtitle with the formatted last update time, tags focusListener with the card type
 * and reports the card show to ImEventTracker.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ActivityContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

public class ActivityCardViewHolder extends BaseCardViewHolder {

    public static ChangeQuickRedirect quickRedirect;
    
    public ActivityCardViewHolder(View sRootView, int viewType) {
        super(sRootView, viewType);
    }

    @Override
    public void bind(Message2 conversation, Message2 mob, BaseContent baseContent, int position) {
        // When the proxy reports the call as supported, bind returns here and none of the binding
        // below runs, including super.bind.
        if (PatchProxy.proxy(new Object[]{conversation, mob, baseContent, Integer.valueOf(position)}, this, quickRedirect, false, 15692).isSupported) {
            return;
        }
        super.bind(conversation, mob, baseContent, position);
        // The cast assumes callers pass ActivityContent to this holder; any other BaseContent
        // subtype throws ClassCastException here.
        ActivityContent content = (ActivityContent) baseContent;

        // activity type decides title and banner icon
        switch (content.getType()) {
            // Each case pairs one title string with one banner drawable; a type matching none of
            // the four cases skips them all, so titleText and imageView keep whatever this holder
            // showed before, which on a recycled holder can be an earlier card's.
            case 1801:
                titleText.setText(R.string.im_top_window_title);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                        .res(R.drawable.icn_notice_banner_reward)
                        .config);
                break;
            case 1802:
                titleText.setText(R.string.im_top_2);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                        .res(R.drawable.icn_notice_banner_bilibili)
                        .config);
                break;
            case 1803:
                titleText.setText(R.string.im_top_1);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                        .res(R.drawable.icn_notice_banner_wechat)
                        .config);
                break;
            case 2301:
                titleText.setText(R.string.im_top_0);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                        .res(R.drawable.icn_notice_banner_gift_video_rank)
                        .config);
                break;
        }

        subtitleText.setVisibility(View.VISIBLE);
        // The format string is read from resources and its placeholder is filled with
        // getLastUpdateTime as String.format renders it.
        subtitleText.setText(String.format(itemView.getContext().getResources().getString(R.string.im_update_time_format), content.getLastUpdateTime()));
        // An int argument makes setText resolve it as a string resource id.
        amountText.setText(2131756764);

        // tag key: card type
        focusListener.setTag(50331648, 15);
        ImEventTracker.getInstance().trackCardShow(content, bindListener, extraCallback.getConversationId(), false);
    }
}
