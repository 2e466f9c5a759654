/*
 * Binds one fans-group row: the icon through loadImage, the name, the member count (0 when
 * unknown), and a toggle image that is selected when FansGroupStatusKt.isShowing holds for the
 * group. The group is stored on the toggle as a view tag. Whatever listener setItemClickListener
 * installs can then recover the group from the clicked view alone.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroupStatusKt;

/**
 * One of the owner's fans groups in the list: icon, name, member count, and the button that shows
 * or hides it on the profile. The button carries the group under tag key 67108864, where
 * SelfFansGroupViewModel.onIconClick reads it.
 */
public final class FansGroupMemberViewHolder extends BaseFansGroupViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final FansGroupMemberViewHolder create(ViewGroup viewGroup) {
            return new FansGroupMemberViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_item_fans_group_member, viewGroup, false));
        }
    }

    public FansGroupMemberViewHolder(View view) {
        super(view);
    }

    public final void setItemClickListener(View.OnClickListener listener) {
        // Only the toggle gets the listener, not the whole row. Binding does not set it, so it
        // must be called for each holder.
        this.itemView.findViewById(R.id.im_fans_group_item_toggle).setOnClickListener(listener);
    }

    @Override
    public void bindFansGroup(FansGroup fansGroup, int position) {
        // A null group leaves every view of the holder untouched.
        if (fansGroup == null) {
            return;
        }
        loadImage(fansGroup.groupIcon, (RemoteImageView) this.itemView.findViewById(R.id.im_fans_group_item_icon));
        ((DmtTextView) this.itemView.findViewById(R.id.im_fans_group_item_name)).setText(fansGroup.groupName);
        Integer count = fansGroup.groupMemberCount;
        ((DmtTextView) this.itemView.findViewById(R.id.im_fans_group_item_count)).setText(String.valueOf(count != null ? count : 0));
        ImageView toggle = (ImageView) this.itemView.findViewById(R.id.im_fans_group_item_toggle);
        // The key must match the one the click handler passes to getTag. Re-tagging on every bind
        // makes a recycled toggle report the group it now shows.
        toggle.setTag(67108864, fansGroup);
        // The selected state drives how the toggle looks. It is set on every bind because holders
        // are reused.
        toggle.setSelected(FansGroupStatusKt.isShowing(fansGroup));
    }
}
