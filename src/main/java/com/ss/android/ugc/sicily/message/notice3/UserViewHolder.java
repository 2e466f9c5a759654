/*
 * Shows one user row with avatar, name, signature and follow button, and opens that user's profile
 * when the row, avatar, follow button or name is clicked. The constructor finds the views and
 * installs one shared debounced listener on those four views. onBind stores the user that the
 * listener reads and fills the views. onRecycle does nothing beyond its PatchProxy check.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.ItemBinder;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.core.follow.FollowButton;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.common.ui.image.AvatarWithVerify;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator;
import com.ss.android.ugc.sicily.message.notice2.NoticeViewUtilsKt;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class UserViewHolder extends RecyclerView.ViewHolder implements ItemBinder<UserStruct> {
    public static ChangeQuickRedirect redirect;
    public final AvatarWithVerify avatar;
    public final SmartImageView avatarImage;
    public final FollowButton followButton;
    public final TextView nameText;
    public final TextView signatureText;
    /**
     * Set in onBind and read by the click listener at click time, so a click opens the user
     * currently bound. It is null before the first bind.
     */
    public UserStruct user;

    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 54111).isSupported) {
            return;
        }
    }

    public UserViewHolder(ViewGroup viewGroup) {
        super(ViewUtilsKt.inflate2(viewGroup, R.layout.item_search_user_result));
        this.avatar = (AvatarWithVerify) this.itemView.findViewById(R.id.avatar);
        this.avatarImage = (SmartImageView) this.itemView.findViewById(R.id.avatar_image);
        this.followButton = (FollowButton) this.itemView.findViewById(R.id.follow_button);
        this.nameText = (TextView) this.itemView.findViewById(R.id.userNameText);
        this.signatureText = (TextView) this.itemView.findViewById(R.id.signatureText);
        // Sets a placeholder image on the avatar image's hierarchy once, at construction.
        this.avatarImage.getHierarchy().setPlaceholderImage(NoticeViewUtilsKt.getPlaceholderResId());
        // One listener object serves all four views. It reads the user field when clicked instead
        // of capturing a user.
        View.OnClickListener clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 54109).isSupported) {
                    return;
                }
                // Passes the item view's context and the bound user. Mask 4 leaves the third
                // argument at its default.
                NoticeNavigator.openProfile$default(NoticeNavigator.INSTANCE,
                        UserViewHolder.this.itemView.getContext(), UserViewHolder.this.user, null, 4, null);
            }
        };
        ViewClickKt.setDebouncedClickListener$default(this.itemView, null, clickListener, 1, null);
        ViewClickKt.setDebouncedClickListener$default(this.avatar, null, clickListener, 1, null);
        ViewClickKt.setDebouncedClickListener$default(this.followButton, null, clickListener, 1, null);
        ViewClickKt.setDebouncedClickListener$default(this.nameText, null, clickListener, 1, null);
        // Touch feedback is added to three child views only. The item view gets a background
        // drawable instead.
        TouchEffectUtils.setTouchFeedback(this.avatar);
        TouchEffectUtils.setTouchFeedback(this.followButton);
        TouchEffectUtils.setTouchFeedback(this.nameText);
        this.itemView.setBackgroundResource(R.drawable.delaut_background);
    }

    @Override
    public void onBind(UserStruct userStruct, int position, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{userStruct, new Integer(position), list}, this, redirect, false, 54110).isSupported) {
            return;
        }
        this.user = userStruct;
        // A new FollowParams with the source tag "message" is built on every bind.
        FollowParams followParams = new FollowParams.Builder().sourceTag("message").params;
        // Mask 12 (bits 2 and 3) defaults the last two arguments, so only the user and the params
        // are passed.
        FollowButton.bind$default(this.followButton, userStruct, followParams, null, null, 12, null);
        // Mask 2 defaults the argument that follows the user.
        AvatarWithVerify.setUser$default(this.avatar, userStruct, null, 2, null);
        this.nameText.setText(UserStructUtilsKt.getDisplayName(userStruct));
        this.signatureText.setText(userStruct.getSignature());
    }
}
