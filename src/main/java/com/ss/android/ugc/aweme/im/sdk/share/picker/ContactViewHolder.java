/*
 * Holds one contact row. The constructor wires the share button to adapter.shareTo with whichever
 * contact was bound last, and bind fills in the name, the avatar and the divider.
 */
package com.ss.android.ugc.aweme.im.sdk.share.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final View itemView;

    public IMContact contact;

    public final ContactAdapter adapter;

    public ContactViewHolder(Context context, View itemView,
                             ContactAdapter adapter) {
        super(itemView);

        this.context = context;
        this.itemView = itemView;
        this.adapter = adapter;

        ActivityUtils.applyStatusBarPadding(itemView.findViewById(R.id.button_share));

        View shareButton = itemView.findViewById(R.id.button_share);
        // The contact field is read at click time, so a recycled holder shares its current
        // contact. Before the first bind it is null and the click is ignored.
        shareButton.setOnClickListener(it -> {
            if (contact != null) {
                adapter.shareTo(contact);
            }
        });
    }

    /**
     * The contact is stored first so that clicks use it; the divider shows on every row except the
     * last.
     */
    public void bind(IMContact imContact, boolean isLastItem) {
        contact = imContact;

        DmtTextView nameView = itemView.findViewById(R.id.text_name);
        nameView.setText(imContact.getDisplayName());

        RemoteImageView avatarIV = itemView.findViewById(R.id.iv_avatar);
        // The group avatar adjustment runs on the same view before the avatar image is loaded.
        IMServiceLocator.getInstance().tryToAdjustImGroupNewAvatar(avatarIV, imContact);
        ImageLoadBuilder builder = new ImageLoadBuilder((ImageView) itemView
                .findViewById(R.id.iv_avatar))
                .setUrlModel(imContact.getDisplayAvatar());
        ImFrescoHelper.displayWithFresco(builder.config);

        View divider = itemView.findViewById(R.id.divider);
        divider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
    }
}
