/*
 * Binds a profile-card message onto the shared card layout of BaseCardViewHolder. After the base
 * binding, and only when the content is a ProfileCardContent, it formats the name into the title,
 * hides the amount line, sets a fixed subtitle and placeholder, loads the avatar through Fresco,
 * and tags focusListener with a type value and the content. Content of any other type keeps only
 * what the base binding set.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ProfileCardContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

import java.util.Locale;

public class ProfileCardViewHolder extends BaseCardViewHolder {
    public static ChangeQuickRedirect quickRedirect;

    public ProfileCardViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bind(Message2 message2, Message2 message22, BaseContent baseContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, baseContent, Integer.valueOf(i)}, this, quickRedirect, false, 15644).isSupported) {
            return;
        }
        super.bind(message2, message22, baseContent, i);
        if (baseContent instanceof ProfileCardContent) {
            ProfileCardContent profileCardContent = (ProfileCardContent) baseContent;
            this.titleText.setText(String.format(Locale.getDefault(), this.titleText.getContext().getString(2131756331), new Object[]{profileCardContent.getName()}));
            this.amountText.setVisibility(View.GONE);
            this.subtitleText.setText(2131756330);
            this.avatarView.getHierarchy().setPlaceholderImage(2131232266);
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarView).setUrlModel(profileCardContent.getAvatar()).config);
            // These use the same two tag keys as the commodity and user cards, with a type value
            // of its own.
            this.focusListener.setTag(50331648, 58);
            this.focusListener.setTag(67108864, profileCardContent);
        }
    }
}
