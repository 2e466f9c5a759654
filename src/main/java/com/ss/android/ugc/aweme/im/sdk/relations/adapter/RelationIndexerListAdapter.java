/*
 * Binds IM contact rows of an indexed relation list that has no selection check box.
 * onCreateViewHolder hands off to createContactViewHolder, which lets the base class build the
 * empty view and otherwise inflates an IndexerItemViewHolder. On bind, the holder first attaches
 * click listeners for the row, the avatar and the cover image. It then runs bindTypeAndAvatar,
 * which sets the header and subtitle, loads the avatar, hides the cover image and finally calls
 * updateSelectState. updateSelectState fills the name, subtitle, follow icon, verify badge and
 * name drawable. Unlike RelationIndexSelectListAdapter, clicks report raw adapter positions with
 * no empty-count offset.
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
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.AvatarAccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyIconUtils;
import com.ss.android.ugc.aweme.utils.TextDrawableHelper;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class RelationIndexerListAdapter extends RelationIndexBaseAdapter {
    /**
     * Passed to each PatchProxy.proxy call of the adapter; a supported result replaces the method
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Keeps the empty view and layout choice inside createContactViewHolder.
        return createContactViewHolder(viewGroup, i);
    }

    public class IndexerItemViewHolder extends RelationListAdapter.ContactViewHolder {
        public static ChangeQuickRedirect holderPatchRedirect;
        public AvatarImageView avatarView;
        public ImageView badgeView;
        public RemoteImageView coverImage;
        public ImageView followIcon;
        public LinearLayout headerContainer;
        public TextView headerText;
        public View headerView;
        public ImageView inviteIcon;
        public TextView nameText;
        public TextView statusText;
        public TextView subtitleText;
        public TextView descriptionText;

        public IndexerItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onInit() {
            // Unlike SelectItemViewHolder, does not call super.onInit() and does not assign
            // checkBox.
            if (PatchProxy.proxy(new Object[0], this, holderPatchRedirect, false, 26558).isSupported) {
                return;
            }
            this.headerView = this.itemView.findViewById(R.id.header_view);
            this.headerContainer = (LinearLayout) this.itemView.findViewById(R.id.im_member_action_view);
            this.headerText = (TextView) this.itemView.findViewById(R.id.bullet_title_bar_title);
            this.inviteIcon = (ImageView) this.itemView.findViewById(R.id.im_member_arrow_icon);
            // subtitleText shows index item text, descriptionText receives the search subtitle,
            // and statusText is always hidden by updateSelectState.
            this.subtitleText = (TextView) this.itemView.findViewById(R.id.im_relation_detail);
            this.avatarView = (AvatarImageView) this.itemView.findViewById(R.id.im_relation_avatar);
            this.badgeView = (ImageView) this.itemView.findViewById(R.id.im_relation_icon);
            this.nameText = (TextView) this.itemView.findViewById(R.id.profile_action_name);
            this.statusText = (TextView) this.itemView.findViewById(R.id.im_member_follow_tag);
            this.descriptionText = (TextView) this.itemView.findViewById(R.id.im_relation_subtitle);
            this.coverImage = (RemoteImageView) this.itemView.findViewById(2131296630);
            this.followIcon = (ImageView) this.itemView.findViewById(2131297146);
        }

        @Override
        public void bind(IMContact iMContact, int i) {
            // Rows of type -1 are left unchanged, keeping whatever a recycled holder last showed.
            if (PatchProxy.proxy(new Object[]{iMContact, new Integer(i)}, this, holderPatchRedirect, false, 26561).isSupported || iMContact.getType() == -1) {
                return;
            }
            bindClickListener();
            bindTypeAndAvatar(iMContact, i);
            // Tag the clickable views with the bound contact and their click type
            this.coverImage.setTag(83886080, iMContact);
            this.itemView.setTag(83886080, iMContact);
            this.avatarView.setTag(83886080, iMContact);
            this.itemView.setTag(50331648, 50331648);
            // Each clickable view gets its own value under key 50331648, while all three carry the
            // contact under key 83886080.
            this.coverImage.setTag(50331648, 100663296);
            this.avatarView.setTag(50331648, 50331649);
        }

        private void updateSelectState(IMContact iMContact) {
            if (PatchProxy.proxy(new Object[]{iMContact}, this, holderPatchRedirect, false, 26562).isSupported) {
                return;
            }
            // A null result sends the row to the display-name fallback in the else branch.
            IMUser iMUser = ImUserSearcher.toIMUser(iMContact, "RelationIndexerListAdapter-initItemVie");
            VerifyIconUtils.setUserVerifyIcon(this.badgeView, iMUser);
            // Both verify strings stay null without a user, so applyCompoundDrawable then receives
            // two nulls.
            String str = null;
            String enterpriseVerifyReason;
            if (iMUser != null) {
                RelationIndexerListAdapter relationIndexerListAdapter = RelationIndexerListAdapter.this;
                relationIndexerListAdapter.bindSearchName(this.nameText, iMUser, relationIndexerListAdapter.searchKeyword);
                RelationIndexerListAdapter relationIndexerListAdapter2 = RelationIndexerListAdapter.this;
                relationIndexerListAdapter2.bindSearchSubtitle(this.descriptionText, iMUser, relationIndexerListAdapter2.searchKeyword);
                if (iMUser.getFollowStatus() == 2) {
                    this.followIcon.setVisibility(View.VISIBLE);
                } else {
                    this.followIcon.setVisibility(View.GONE);
                }
                // statusText is hidden in both branches, so it never shows in this list.
                this.statusText.setVisibility(View.GONE);
                AvatarAccessibilityUtils.setAvatarAccessibility(this.avatarView, iMUser);
                str = iMUser.getCustomVerify();
                enterpriseVerifyReason = iMUser.getEnterpriseVerifyReason();
            } else {
                this.statusText.setVisibility(View.GONE);
                this.descriptionText.setVisibility(View.GONE);
                this.followIcon.setVisibility(View.GONE);
                if (TextUtils.isEmpty(RelationIndexerListAdapter.this.searchKeyword)) {
                    this.nameText.setText(iMContact.getDisplayName());
                } else {
                    RelationIndexerListAdapter relationIndexerListAdapter3 = RelationIndexerListAdapter.this;
                    relationIndexerListAdapter3.setHighlightedText(this.nameText, iMContact.getDisplayName(), RelationIndexerListAdapter.this.searchKeyword, 0);
                }
                enterpriseVerifyReason = null;
            }
            // Runs for every contact after the name text is set, applying the verify drawables to
            // nameText.
            TextDrawableHelper.applyCompoundDrawable(this.itemView.getContext(), str, enterpriseVerifyReason, this.nameText);
        }

        private void bindClickListener() {
            if (PatchProxy.proxy(new Object[0], this, holderPatchRedirect, false, 26560).isSupported) {
                return;
            }
            // With no itemClickListener, no listeners are attached on this bind.
            if (RelationIndexerListAdapter.this.itemClickListener != null) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26555).isSupported) {
                            return;
                        }
                        // Passes the raw adapter position with no getEmptyCount() offset.
                        RelationIndexerListAdapter.this.itemClickListener.onItemClick(IndexerItemViewHolder.this.itemView, IndexerItemViewHolder.this.getAdapterPosition());
                    }
                });
                this.avatarView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26556).isSupported) {
                            return;
                        }
                        RelationIndexerListAdapter.this.itemClickListener.onItemClick(IndexerItemViewHolder.this.avatarView, IndexerItemViewHolder.this.getAdapterPosition());
                    }
                });
                this.coverImage.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26557).isSupported) {
                            return;
                        }
                        // Still attached on each bind, although bindTypeAndAvatar hides coverImage
                        // every time.
                        RelationIndexerListAdapter.this.itemClickListener.onItemClick(IndexerItemViewHolder.this.coverImage, IndexerItemViewHolder.this.getAdapterPosition());
                    }
                });
            }
        }

        private void bindTypeAndAvatar(IMContact iMContact, int i) {
            if (PatchProxy.proxy(new Object[]{iMContact, new Integer(i)}, this, holderPatchRedirect, false, 26559).isSupported) {
                return;
            }
            this.inviteIcon.setVisibility(View.GONE);
            // For types 5 and 6, type 5 with no keyword shows the friend header and arrow; the
            // divider and subtitle stay hidden here.
            if (iMContact.getType() == 6 || iMContact.getType() == 5) {
                if (iMContact.getType() == 5 && TextUtils.isEmpty(RelationIndexerListAdapter.this.searchKeyword)) {
                    this.headerContainer.setVisibility(View.VISIBLE);
                    this.headerText.setText(R.string.im_member_status_friend);
                    this.inviteIcon.setVisibility(View.VISIBLE);
                    this.headerView.setVisibility(View.GONE);
                } else {
                    this.headerContainer.setVisibility(View.GONE);
                    this.headerView.setVisibility(View.GONE);
                }
                this.subtitleText.setVisibility(View.GONE);
            } else if (iMContact.getType() == 0 || iMContact.getType() == 3) {
                if (iMContact.getType() == 3 && TextUtils.isEmpty(RelationIndexerListAdapter.this.searchKeyword)) {
                    this.headerContainer.setVisibility(View.VISIBLE);
                    this.headerText.setText(R.string.im_member_status_invite);
                    this.inviteIcon.setVisibility(View.GONE);
                    this.headerView.setVisibility(View.VISIBLE);
                } else {
                    this.headerContainer.setVisibility(View.GONE);
                    this.headerView.setVisibility(View.GONE);
                }
                // listMode 1 hides the subtitle. Other modes show the item text, and a null item
                // leaves the subtitle as it was last bound.
                if (RelationIndexerListAdapter.this.listMode != 1) {
                    RelationIndexBaseAdapter.IndexItem item = RelationIndexerListAdapter.this.getItem(i);
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.text)) {
                            this.subtitleText.setText(item.text);
                            this.subtitleText.setVisibility(View.VISIBLE);
                        } else {
                            this.subtitleText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    this.subtitleText.setVisibility(View.GONE);
                }
            }
            // Types outside these branches keep their header views from the last bind. At position
            // 0 the header text is cleared and the arrow hidden; a type 3 first row thus shows an
            // empty header with its divider.
            if (i == 0) {
                this.headerText.setText("");
                this.inviteIcon.setVisibility(View.GONE);
            }
            UrlModel displayAvatar = iMContact.getDisplayAvatar();
            // The URL model is used only when it holds at least one URL; otherwise the default
            // avatar placeholder is shown.
            if (displayAvatar != null && displayAvatar.getUrlList() != null && displayAvatar.getUrlList().size() != 0) {
                ImFrescoHelper.loadImageFromModel(this.avatarView, displayAvatar);
            } else {
                AvatarImageView avatarImageView = this.avatarView;
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarImageView).placeholder(R.drawable.im_default_avatar).config);
            }
            this.coverImage.setVisibility(View.GONE);
            // Called last, after the header, avatar and cover are set, so every bound row also
            // gets its name, subtitle and verify state.
            updateSelectState(iMContact);
        }
    }

    @Override
    public RelationListAdapter.ContactViewHolder createContactViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 26563);
        if (proxy.isSupported) {
            return (RelationListAdapter.ContactViewHolder) proxy.result;
        } else if (i == 1 && this.emptyView != null) {
            return super.createContactViewHolder(viewGroup, i);
        } else {
            // View type 0 inflates its own layout, and every other type shares the layout that the
            // select adapter uses for non-zero types.
            return new IndexerItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(i == 0 ? 2131493437 : 2131493439, viewGroup, false));
        }
    }
}
