/*
 * Fills an app-share chat card from an AppShareContent after the base card has bound it. Messages
 * of type 2403 show the content's general title, description and tag. All other messages show the
 * app name and title, plus a game or app label chosen by isGame. When the content has an image URL
 * that image is loaded; otherwise a game or app default drawable is loaded. updateState defers to
 * the base class first.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AppShareContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.R;

public class ShareAppCardViewHolder extends BaseCardViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShareAppCardViewHolder(View itemView, int chatPanelMode) {
        super(itemView, chatPanelMode);
    }

    @Override
    public void updateState() {
        // When PatchProxy reports the call as supported, the method returns at once and skips both
        // the base update and everything after it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15672).isSupported) {
            return;
        }
        super.updateState();
        if (extraCallback != null && extraCallback != null
                && extraCallback.getMsgType() != 2403) {
            switch (extraCallback.getMsgType()) {
                default:
            }
        }
    }

    @Override
    public void bind(Message2 msg, Message2 prev, BaseContent baseContent, int position) {
        if (PatchProxy.proxy(new Object[]{msg, prev, baseContent, position}, this, changeQuickRedirect, false, 15673).isSupported) {
            return;
        }
        super.bind(msg, prev, baseContent, position);
        // The cast requires the content passed to this holder to be an AppShareContent. Any other
        // subtype throws ClassCastException here, after super.bind has already run.
        AppShareContent content = (AppShareContent) baseContent;

        titleText.setMaxLines(1);
        subtitleText.setMaxLines(2);
        subtitleText.setVisibility(View.VISIBLE);

        if (content.getType() == 2403) {
            titleText.setText(((AppShareContent) content).getGeneralTitle());
            subtitleText.setText(((AppShareContent) content).getGeneralDesc());
            amountText.setText(((AppShareContent) content).getTag());
        } else {
            titleText.setText(content.getAppName());
            subtitleText.setText(content.getTitle());
            // TODO: 强制写死是游戏还是应用
            if (content.isGame()) {
                amountText.setText(R.string.imsdk_app_share_tag_game);
            } else {
                amountText.setText(R.string.imsdk_app_share_tag_app);
            }
        }

        if (!TextUtils.isEmpty(content.getImageUrl())) {
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView).setUrl(content.getImageUrl()).config);
        } else {
            // With no image URL, isGame also picks the placeholder, so a type 2403 card still
            // falls back to one of the same two drawables.
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView).res(content.isGame() ? R.drawable.default_im_app_share_game : R.drawable.default_im_app_share_app).config);
        }

        focusListener.setTag(50331648, 20);
    }
}
