/*
 * Binds a user-card message onto the shared card layout of BaseCardViewHolder, in the same steps
 * as the profile card. After the base binding, and only for UserCardContent, it formats the name
 * into the title, hides the amount line, sets a fixed subtitle, clips the avatar to a circle, sets
 * a placeholder, loads the avatar through Fresco and tags focusListener with a type value and the
 * content. Other content types get only the base binding.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.UserCardContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

import java.util.Locale;

public class UserCardViewHolder extends BaseCardViewHolder {
    public static ChangeQuickRedirect quickRedirect;

    public UserCardViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bind(Message2 message2, Message2 message22, BaseContent baseContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, baseContent, Integer.valueOf(i)}, this, quickRedirect, false, 15645).isSupported) {
            return;
        }
        super.bind(message2, message22, baseContent, i);
        if (baseContent instanceof UserCardContent) {
            UserCardContent userCardContent = (UserCardContent) baseContent;
            this.titleText.setText(String.format(Locale.getDefault(), this.titleText.getContext().getString(2131756328), new Object[]{userCardContent.getName()}));
            this.amountText.setVisibility(View.GONE);
            this.subtitleText.setText(2131756327);
            // A new RoundingParams is applied on each bind, before the image request, so both the
            // placeholder and the loaded avatar are drawn round.
            RoundingParams params = new RoundingParams();
            params.setRoundAsCircle(true);
            this.avatarView.getHierarchy().setRoundingParams(params);
            this.avatarView.getHierarchy().setPlaceholderImage(2131232266);
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarView).setUrlModel(userCardContent.getAvatar()).config);
            // These use the same two tag keys as the other cards; the type value differs from the
            // profile and commodity cards' values.
            this.focusListener.setTag(50331648, 35);
            this.focusListener.setTag(67108864, userCardContent);
        }
    }
}
