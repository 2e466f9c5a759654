/*
 * Shows one mention candidate as an avatar plus a name and reports taps on the row. bind remembers
 * the current item; binding an item equal to it only refreshes the checked look, while a new item
 * resets the check, avatar and name. The name is the remark name when one is set and the follow
 * status is 1 or 2, otherwise the nickname. The click handler reads the remembered item when
 * tapped, so a tap always reports whatever was bound last.
 */
package com.ss.android.ugc.sicily.comment.input.at.mention;

import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.common.ui.image.AvatarWithVerify;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MentionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AvatarWithVerify avatarView;
    /**
     * Last item passed to bind, possibly null; bind compares against it and the click handler
     * reports it.
     */
    public RecommendUserItem currentItem;
    public final TextView nameView;

    private final String getDisplayName(User user) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 47229);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        CharSequence remarkName = user.getRemarkName();
        // Both follow statuses 1 and 2 allow the remark; any other status, or an empty or null
        // remark, falls back to the nickname.
        if (remarkName != null && remarkName.length() > 0 && (user.getFollowStatus() == 1 || user.getFollowStatus() == 2)) {
            return user.getRemarkName();
        }
        return user.getNickname();
    }

    private final void updateCheckState(RecommendUserItem recommendUserItem) {
        if (PatchProxy.proxy(new Object[]{recommendUserItem}, this, changeQuickRedirect, false, 47230).isSupported) {
            return;
        }
        RecommendUserItem recommendUserItem2 = this.currentItem;
        // For an item of rank 1 the check state and text colour are left exactly as they are.
        boolean z = recommendUserItem2 != null && recommendUserItem2.rank == 1;
        if (!z) {
            this.avatarView.setChecked(recommendUserItem != null && recommendUserItem.selected);
            // A selected item gets the hint colour, an unselected or null item the primary title
            // colour, so the name dims along with the checked avatar.
            this.nameView.setTextColor(DisplayUtils.getColor2(recommendUserItem != null && recommendUserItem.selected ? R.color.text_hint : R.color.text_title_primary));
        }
    }

    /**
     * Called for every bind and rebind; Intrinsics.areEqual uses equals, so an equal but distinct
     * item object also takes the short refresh path.
     */
    public final void bind(RecommendUserItem recommendUserItem) {
        if (PatchProxy.proxy(new Object[]{recommendUserItem}, this, changeQuickRedirect, false, 47228).isSupported) {
            return;
        }
        RecommendUserItem recommendUserItem2 = this.currentItem;
        boolean z = true;
        if (recommendUserItem2 == null || !Intrinsics.areEqual(recommendUserItem2, recommendUserItem)) {
            z = false;
        }
        if (z) {
            updateCheckState(recommendUserItem);
            return;
        }
        // Stored before the views are updated so the click handler and updateCheckState already
        // see the new item.
        this.currentItem = recommendUserItem;
        RecommendUserItem recommendUserItem3 = this.currentItem;
        String displayName = null;
        // Only rank 0 enables checking; any other item clears a check left from the earlier item
        // and turns checking off.
        boolean enableCheck = recommendUserItem3 != null && recommendUserItem3.rank == 0;
        if (!enableCheck) {
            this.avatarView.setChecked(false);
        }
        this.avatarView.setEnableCheck(enableCheck);
        // The supplier holds the new item, so the avatar URL is read from that item when the
        // avatar view invokes it.
        this.avatarView.setUser(recommendUserItem != null ? recommendUserItem.user : null, new AvatarUrlSupplier(recommendUserItem));
        TextView textView = this.nameView;
        if (recommendUserItem != null) {
            User user = recommendUserItem.user;
            if (user != null) {
                displayName = getDisplayName(user);
            }
        }
        // A null item or user sets null text, which clears any name left from the earlier item.
        textView.setText(displayName);
        // Runs after enableCheck so a selected rank 0 item shows checked, while a rank 1 item
        // keeps the unchecked state set above.
        updateCheckState(recommendUserItem);
    }

    public MentionViewHolder(View view, MentionAdapter.ItemClickListener itemClickListener) {
        super(view);
        this.avatarView = (AvatarWithVerify) view.findViewById(R.id.mention_item_avatar);
        this.nameView = (TextView) view.findViewById(R.id.mention_item_name);
        // One listener per holder; because it reads currentItem when clicked, a row that has not
        // been bound, or was bound to null, ignores taps.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                RecommendUserItem recommendUserItem;
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 47226).isSupported && (recommendUserItem = MentionViewHolder.this.currentItem) != null) {
                    itemClickListener.onItemClick(recommendUserItem);
                }
            }
        });
    }
}
