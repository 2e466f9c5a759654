/*
 * Shows one contact in a row of the share contact list. bind fills the share_icon and share_label
 * views, found once in the constructor, with the avatar image and display name of a SaasIMContact.
 * ContactListAdapter creates this holder for ordinary, non-more rows.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class ContactViewHolder extends ShareItemViewHolder<SaasIMContact> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView avatar;
    public final TextView name;

    public ContactViewHolder(View view) {
        super(view);
        this.avatar = (ImageView) view.findViewById(R.id.share_icon);
        this.name = (TextView) view.findViewById(R.id.share_label);
    }

    @Override
    public void bind(SaasIMContact saasIMContact, int i) {
        if (PatchProxy.proxy(new Object[]{saasIMContact, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66956).isSupported) {
            return;
        }
        String displayAvatar = saasIMContact.getDisplayAvatar();
        // A null, empty or whitespace-only avatar URL shows the default drawable, and any other
        // URL is loaded with ContactAvatarCallback shaping the request. The default branch sets
        // the image explicitly, so a recycled holder does not keep the previous contact's picture
        // when the new contact has no avatar.
        if (displayAvatar == null || StringsKt.isBlank(displayAvatar)) {
            this.avatar.setImageDrawable(DisplayUtils.getDrawable3(R.drawable.contact_default_avatar));
        } else {
            ImageLoader.INSTANCE.loadAny(this.avatar, saasIMContact.getDisplayAvatar(), null, new ContactAvatarCallback(saasIMContact));
        }
        TextView textView = this.name;
        String displayName = saasIMContact.getDisplayName();
        // A null display name is shown as an empty label.
        textView.setText(displayName != null ? displayName : "");
    }
}
