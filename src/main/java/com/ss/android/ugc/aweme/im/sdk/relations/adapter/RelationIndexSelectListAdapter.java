/*
 * Binds IM contact rows of an indexed, selectable relation list to RecyclerView holders.
 * onCreateViewHolder hands off to createContactViewHolder, which lets the base class build the
 * empty view and otherwise inflates a SelectItemViewHolder. On bind, the holder sets the check box
 * state and margin, the section header and description, the avatar, and the name and subtitle,
 * then attaches click listeners. Rows read shared adapter state (selectMode, selectedContacts,
 * searchKeyword, animating, listMode and the index items), so a change to that state shows only
 * after the affected rows are rebound. notifyContactChanged maps a clicked position back into
 * contacts and refreshes every row holding an equal contact.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.AvatarAccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyIconUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class RelationIndexSelectListAdapter extends RelationIndexBaseAdapter {
    /**
     * Passed to each PatchProxy.proxy call of the adapter; when the result is supported, the
     * method returns at once or returns the proxied result instead of running its body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Keeps view type handling in one place, so the empty view and the layout choice are
        // decided only by createContactViewHolder.
        return createContactViewHolder(viewGroup, i);
    }

    /**
     * Relies on checkBox, selectedOffset and normalOffset inherited from ContactViewHolder; onInit
     * rebinds checkBox to this layout's action button.
     */
    public class SelectItemViewHolder extends RelationListAdapter.ContactViewHolder {
        public static ChangeQuickRedirect holderPatchRedirect;
        public AvatarImageView avatarView;
        public ImageView badgeView;
        public TextView descriptionText;
        public ImageView followIcon;
        public LinearLayout headerContainer;
        public TextView headerText;
        public View headerView;
        public ImageView inviteIcon;
        public TextView nameText;
        public TextView statusText;

        public SelectItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onInit() {
            if (PatchProxy.proxy(new Object[0], this, holderPatchRedirect, false, 26547).isSupported) {
                return;
            }
            // The base initialisation runs first, so the lookups below, including checkBox, take
            // the final values.
            super.onInit();
            this.headerView = this.itemView.findViewById(R.id.header_view);
            this.headerContainer = (LinearLayout) this.itemView.findViewById(R.id.im_member_action_view);
            this.headerText = (TextView) this.itemView.findViewById(R.id.bullet_title_bar_title);
            this.inviteIcon = (ImageView) this.itemView.findViewById(R.id.im_member_arrow_icon);
            this.descriptionText = (TextView) this.itemView.findViewById(R.id.im_relation_detail);
            // updateSelectState toggles and shifts this view, so it must be assigned before the
            // first bind.
            this.checkBox = (ImageView) this.itemView.findViewById(R.id.im_relation_action_button);
            this.avatarView = (AvatarImageView) this.itemView.findViewById(R.id.im_relation_avatar);
            this.badgeView = (ImageView) this.itemView.findViewById(R.id.im_relation_icon);
            this.nameText = (TextView) this.itemView.findViewById(R.id.profile_action_name);
            this.statusText = (TextView) this.itemView.findViewById(R.id.im_relation_subtitle);
            this.followIcon = (ImageView) this.itemView.findViewById(2131297146);
        }

        @Override
        public void bind(IMContact iMContact, int i) {
            // Rows of type -1 are left as they are, so a recycled holder keeps whatever it last
            // showed.
            if (PatchProxy.proxy(new Object[]{iMContact, new Integer(i)}, this, holderPatchRedirect, false, 26551).isSupported || iMContact.getType() == -1) {
                return;
            }
            updateSelectState(iMContact);
            bindTypeAndAvatar(iMContact, i);
            bindClickListener();
            // Tag the clickable views with their click type and the bound contact
            this.itemView.setTag(50331648, 50331648);
            this.itemView.setTag(83886080, iMContact);
            this.avatarView.setTag(50331648, 50331649);
            this.avatarView.setTag(83886080, iMContact);
        }

        private void bindClickListener() {
            if (PatchProxy.proxy(new Object[0], this, holderPatchRedirect, false, 26550).isSupported) {
                return;
            }
            // Listeners are attached only when itemClickListener is set; otherwise nothing new is
            // attached on this bind.
            if (RelationIndexSelectListAdapter.this.itemClickListener != null) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26545).isSupported) {
                            return;
                        }
                        // Reports the row position plus getEmptyCount(), the same offset
                        // notifyContactChanged subtracts. For example, adapter position 2 with an
                        // empty count of 1 reports 3. A holder with no position gives -1 plus the
                        // count.
                        RelationIndexSelectListAdapter.this.itemClickListener.onItemClick(SelectItemViewHolder.this.itemView, SelectItemViewHolder.this.getAdapterPosition() + RelationIndexSelectListAdapter.this.getEmptyCount());
                    }
                });
                this.avatarView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26546).isSupported) {
                            return;
                        }
                        // Same position rule as the row listener, but it passes avatarView, so the
                        // listener can tell an avatar tap from a row tap.
                        RelationIndexSelectListAdapter.this.itemClickListener.onItemClick(SelectItemViewHolder.this.avatarView, SelectItemViewHolder.this.getAdapterPosition() + RelationIndexSelectListAdapter.this.getEmptyCount());
                    }
                });
            }
        }

        private void updateSelectState(IMContact iMContact) {
            if (PatchProxy.proxy(new Object[]{iMContact}, this, holderPatchRedirect, false, 26548).isSupported) {
                return;
            }
            // Assumes the check box sits in a parent whose layout params are MarginLayoutParams;
            // any other type fails this cast.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.checkBox.getLayoutParams();
            // In select mode, the checked state follows whether selectedContacts contains this
            // contact.
            if (RelationIndexSelectListAdapter.this.selectMode) {
                if (RelationIndexSelectListAdapter.this.selectedContacts.contains(iMContact)) {
                    this.checkBox.setSelected(true);
                } else {
                    this.checkBox.setSelected(false);
                }
                // Skips the layout update when the margin already matches, so unchanged rows do
                // not relayout on every bind.
                if (marginLayoutParams.getMarginStart() == this.selectedOffset) {
                    return;
                }
                marginLayoutParams.setMarginStart(this.selectedOffset);
                // Start and left margins are both set to the same offset, so the box lands in the
                // same place whichever margin the layout resolves.
                marginLayoutParams.setMargins(this.selectedOffset, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                this.checkBox.setLayoutParams(marginLayoutParams);
                return;
            }
            // Outside select mode, the box is always unchecked and moved to normalOffset.
            this.checkBox.setSelected(false);
            if (marginLayoutParams.getMarginStart() == this.normalOffset) {
                return;
            }
            marginLayoutParams.setMarginStart(this.normalOffset);
            marginLayoutParams.setMargins(this.normalOffset, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            this.checkBox.setLayoutParams(marginLayoutParams);
        }

        private void bindTypeAndAvatar(IMContact iMContact, int i) {
            if (PatchProxy.proxy(new Object[]{iMContact, new Integer(i)}, this, holderPatchRedirect, false, 26549).isSupported) {
                return;
            }
            UrlModel displayAvatar = iMContact.getDisplayAvatar();
            // The URL model is used only when it has at least one URL; a null model, a null list
            // or an empty list falls back to the default avatar placeholder.
            if (displayAvatar != null && displayAvatar.getUrlList() != null && displayAvatar.getUrlList().size() != 0) {
                ImFrescoHelper.loadImageFromModel(this.avatarView, displayAvatar);
            } else {
                AvatarImageView avatarImageView = this.avatarView;
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarImageView).placeholder(R.drawable.im_default_avatar).config);
            }
            // Hidden up front; only the type 5 header path below shows it again.
            this.inviteIcon.setVisibility(View.GONE);
            // For types 1 and 2, a header appears only for type 2 while there is no search
            // keyword; the divider and the description are always hidden.
            if (iMContact.getType() == 1 || iMContact.getType() == 2) {
                if (iMContact.getType() == 2 && TextUtils.isEmpty(RelationIndexSelectListAdapter.this.searchKeyword)) {
                    this.headerText.setText(2131756788);
                    this.headerContainer.setVisibility(View.VISIBLE);
                } else {
                    this.headerContainer.setVisibility(View.GONE);
                }
                this.headerView.setVisibility(View.GONE);
                this.descriptionText.setVisibility(View.GONE);
            } else if (iMContact.getType() == 6 || iMContact.getType() == 5) {
                if (iMContact.getType() == 5 && TextUtils.isEmpty(RelationIndexSelectListAdapter.this.searchKeyword)) {
                    this.headerContainer.setVisibility(View.VISIBLE);
                    this.headerText.setText(R.string.im_member_status_friend);
                    this.inviteIcon.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        this.headerView.setVisibility(View.GONE);
                    } else {
                        this.headerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.headerContainer.setVisibility(View.GONE);
                    this.headerView.setVisibility(View.GONE);
                }
                // The description appears only while animating and when the index item at this
                // position has text; getItem is indexed by the bind position i.
                if (RelationIndexSelectListAdapter.this.animating && !TextUtils.isEmpty(RelationIndexSelectListAdapter.this.getItem(i).text)) {
                    this.descriptionText.setVisibility(View.VISIBLE);
                    this.descriptionText.setText(RelationIndexSelectListAdapter.this.getItem(i).text);
                } else {
                    this.descriptionText.setVisibility(View.GONE);
                }
            } else if (iMContact.getType() == 0 || iMContact.getType() == 3) {
                if (iMContact.getType() == 3 && TextUtils.isEmpty(RelationIndexSelectListAdapter.this.searchKeyword)) {
                    this.headerContainer.setVisibility(View.VISIBLE);
                    this.headerText.setText(R.string.im_member_status_invite);
                    if (i == 0) {
                        this.headerView.setVisibility(View.GONE);
                    } else {
                        this.headerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.headerContainer.setVisibility(View.GONE);
                    this.headerView.setVisibility(View.GONE);
                }
                // listMode 1 always hides the description; other modes show the item text when it
                // is present.
                if (RelationIndexSelectListAdapter.this.listMode != 1) {
                    RelationIndexBaseAdapter.IndexItem item = RelationIndexSelectListAdapter.this.getItem(i);
                    if (!TextUtils.isEmpty(item.text)) {
                        this.descriptionText.setVisibility(View.VISIBLE);
                        this.descriptionText.setText(item.text);
                    } else {
                        this.descriptionText.setVisibility(View.GONE);
                    }
                } else {
                    this.descriptionText.setVisibility(View.GONE);
                }
            }
            // Other types skip the branches above and keep the header and description views from
            // the last bind. At position 0 the header text is cleared and the arrow hidden for any
            // type; a type 5 first row therefore shows an empty header container with no arrow and
            // no divider.
            if (i == 0) {
                this.headerText.setText("");
                this.inviteIcon.setVisibility(View.GONE);
            }
            bindUserInfo(iMContact);
        }

        private void bindUserInfo(IMContact iMContact) {
            if (PatchProxy.proxy(new Object[]{iMContact}, this, holderPatchRedirect, false, 26552).isSupported) {
                return;
            }
            // toIMUser can yield null, which is handled by the else branch that falls back to the
            // contact's display name.
            IMUser iMUser = ImUserSearcher.toIMUser(iMContact, "RelationIndexSelectListAdapter-initItemView");
            // Called before the null check, so it also receives a null user.
            VerifyIconUtils.setUserVerifyIcon(this.badgeView, iMUser);
            if (iMUser != null) {
                AvatarAccessibilityUtils.setAvatarAccessibility(this.avatarView, iMUser);
                RelationIndexSelectListAdapter relationIndexSelectListAdapter = RelationIndexSelectListAdapter.this;
                relationIndexSelectListAdapter.bindSearchName(this.nameText, iMUser, relationIndexSelectListAdapter.searchKeyword);
                RelationIndexSelectListAdapter relationIndexSelectListAdapter2 = RelationIndexSelectListAdapter.this;
                relationIndexSelectListAdapter2.bindSearchSubtitle(this.statusText, iMUser, relationIndexSelectListAdapter2.searchKeyword);
                // Only a follow status of 2 shows followIcon; every other status hides it, so
                // recycled rows do not keep a stale icon.
                if (iMUser.getFollowStatus() == 2) {
                    this.followIcon.setVisibility(View.VISIBLE);
                } else {
                    this.followIcon.setVisibility(View.GONE);
                }
            } else {
                this.statusText.setVisibility(View.GONE);
                this.followIcon.setVisibility(View.GONE);
                // Without a user, the name is plain text when there is no keyword, and otherwise
                // highlighted against the keyword.
                if (TextUtils.isEmpty(RelationIndexSelectListAdapter.this.searchKeyword)) {
                    this.nameText.setText(iMContact.getDisplayName());
                } else {
                    RelationIndexSelectListAdapter relationIndexSelectListAdapter3 = RelationIndexSelectListAdapter.this;
                    relationIndexSelectListAdapter3.setHighlightedText(this.nameText, iMContact.getDisplayName(), RelationIndexSelectListAdapter.this.searchKeyword, 0);
                }
            }
        }
    }

    @Override
    public RelationListAdapter.ContactViewHolder createContactViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 26554);
        if (proxy.isSupported) {
            return (RelationListAdapter.ContactViewHolder) proxy.result;
        } else if (i == 1 && this.emptyView != null) {
            return super.createContactViewHolder(viewGroup, i);
        } else {
            // View type 0 inflates one layout and every other type inflates the second, both
            // wrapped in SelectItemViewHolder.
            return new SelectItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(i == 0 ? 2131493438 : 2131493439, viewGroup, false));
        }
    }

    @Override
    public void notifyContactChanged(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 26553).isSupported) {
            // Converts a list position back to a contacts index. For example, position 5 with an
            // empty count of 2 gives index 3. Positions outside contacts are ignored.
            int emptyCount = i - getEmptyCount();
            if (emptyCount >= 0 && emptyCount < this.contacts.size()) {
                Object contact = this.contacts.get(emptyCount);
                // Refresh every row that shows the same contact
                for (int i2 = 0; i2 < this.contacts.size(); i2++) {
                    // Compares with equals, so every duplicate of the contact is refreshed, each
                    // at its index plus the empty count.
                    if (contact.equals(this.contacts.get(i2))) {
                        notifyItemChanged(getEmptyCount() + i2);
                    }
                }
            }
        }
    }
}
