/*
 * Shows one contact in a share row with an avatar, a name and a send button. bind loads the avatar
 * or a default image and sets the name. It then styles the button from whether the contact's sec
 * uid is in the process-wide SharedUids set. The selected state, label text and text colour all
 * follow that one membership test, and the set is only read in this file.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class ShareContactViewHolder extends ShareItemViewHolder<SaasIMContact> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView avatar;
    public final TextView name;
    /**
     * A RoundStateButton, so its selected state and text colour resource can be set as well as its
     * text.
     */
    public final RoundStateButton shareButton;

    public ShareContactViewHolder(View view) {
        super(view);
        this.avatar = (ImageView) view.findViewById(R.id.share_contact_avatar);
        this.name = (TextView) view.findViewById(R.id.share_contact_name);
        this.shareButton = (RoundStateButton) view.findViewById(R.id.share_send_button);
    }

    @Override
    public void bind(SaasIMContact saasIMContact, int i) {
        int i2;
        if (PatchProxy.proxy(new Object[]{saasIMContact, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66953).isSupported) {
            return;
        }
        String displayAvatar = saasIMContact.getDisplayAvatar();
        // Only a non-null, non-blank URL is loaded, with ShareAvatarCallback shaping the request.
        // Null, empty or whitespace-only values show the default drawable.
        if (displayAvatar != null && !StringsKt.isBlank(displayAvatar)) {
            ImageLoader.INSTANCE.loadAny(this.avatar, saasIMContact.getDisplayAvatar(), null, new ShareAvatarCallback(saasIMContact));
        } else {
            this.avatar.setImageDrawable(DisplayUtils.getDrawable3(R.drawable.contact_default_avatar));
        }
        TextView textView = this.name;
        String displayName = saasIMContact.getDisplayName();
        if (displayName == null) {
            displayName = "";
        }
        textView.setText(displayName);
        // Membership is checked three times, and the three results agree as long as the set does
        // not change between the calls. Example: if the sec uid is in the set, the button is
        // selected, shows the first label literal and uses text_title_primary. Otherwise it is
        // unselected, shows the second literal and uses follow_button_unfollow_text.
        this.shareButton.setSelected(SharedUids.getSelectedUids().contains(saasIMContact.getSecUid()));
        RoundStateButton roundStateButton = this.shareButton;
        roundStateButton.setText(SharedUids.getSelectedUids().contains(saasIMContact.getSecUid()) ? "已分享" : "分享");
        if (SharedUids.getSelectedUids().contains(saasIMContact.getSecUid())) {
            i2 = R.color.text_title_primary;
        } else {
            i2 = R.color.follow_button_unfollow_text;
        }
        roundStateButton.setTextColorRes(i2);
    }
}
