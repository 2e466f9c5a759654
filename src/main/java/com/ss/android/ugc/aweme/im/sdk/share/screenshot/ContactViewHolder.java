/*
 * Row view for one contact in the screenshot share list. bind stores the contact, fills in its
 * name and avatar, and restores its selected look from the adapter's selection list. A tap hands
 * this holder and its contact back to the adapter. The adapter then either flips the row through
 * setSelected or shares at once, depending on its mode.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public class ContactViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until bind runs. The click handler reads it at tap time, so a recycled holder acts on
     * whatever contact it currently shows.
     */
    public IMContact contact;
    public final View containerView;
    public final ScreenshotContactAdapter adapter;

    public ContactViewHolder(View view, ScreenshotContactAdapter screenshotContactAdapter) {
        super(view);
        this.containerView = view;
        this.adapter = screenshotContactAdapter;
        this.containerView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 28446).isSupported) {
                    return;
                }
                // Taps that arrive before the first bind are ignored because no contact is set
                // yet.
                IMContact boundContact = ContactViewHolder.this.contact;
                if (boundContact != null) {
                    ContactViewHolder.this.adapter.toggleSelection(ContactViewHolder.this, boundContact);
                }
            }
        });
    }

    public void bind(IMContact contact) {
        if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 28448).isSupported) {
            return;
        }
        this.contact = contact;
        ((DmtTextView) this.containerView.findViewById(R.id.profile_action_name)).setText(contact.getDisplayName());
        // The avatar view goes to the service locator for adjustment before the display avatar is
        // loaded into that same view.
        IMServiceLocator.getInstance().tryToAdjustImGroupNewAvatar((RemoteImageView) this.containerView.findViewById(R.id.im_relation_avatar), contact);
        ImFrescoHelper.loadImageFromModel((SimpleDraweeView) this.containerView.findViewById(R.id.im_relation_avatar), contact.getDisplayAvatar());
        // Holders are recycled, so the selected look is recomputed from the adapter's list on
        // every bind rather than kept in the holder.
        setSelected(this.adapter.selectedContacts.contains(contact));
    }

    public final void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28447).isSupported) {
            return;
        }
        // Selected rows dim the avatar to half opacity and show the second image view. Unselected
        // rows restore full opacity and hide that view with GONE, so it takes no space.
        if (selected) {
            ((AvatarImageView) this.containerView.findViewById(R.id.im_relation_avatar)).setAlpha(0.5f);
            ((ImageView) this.containerView.findViewById(2131297219)).setVisibility(View.VISIBLE);
            return;
        }
        ((AvatarImageView) this.containerView.findViewById(R.id.im_relation_avatar)).setAlpha(1.0f);
        ((ImageView) this.containerView.findViewById(2131297219)).setVisibility(View.GONE);
    }
}
