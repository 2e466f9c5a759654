/*
 * Shows one group's details in a list row. Companion.create chooses between two layouts by
 * FansGroupNewStyleExperiment at creation, while bindDetail checks the same flag again on every
 * bind to pick the member count string and to decide whether to fill tags. bindDetail fills the
 * name, member count and entry limit views, then calls bindTags, bindButton and loadImage.
 * bindButton sets the button's look from status and stores the GroupInfo as the button's tag,
 * which a listener from setButtonClickListener can read off the clicked view. A null or empty
 * value hides its view instead of showing it blank, and bindDetail ignores a null GroupInfo.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.abtest.FansGroupNewStyleExperiment;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupInfo;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupTagLayout;

import java.util.Collection;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GroupInfoViewHolder extends BaseFansGroupViewHolder {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The experiment is read once here, so the holder keeps the layout it was created with
         * even if the flag later changes; a supported PatchProxy result replaces the new holder.
         */
        public final GroupInfoViewHolder create(Context context, ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, patchRedirect, false, 19994);
            if (proxy.isSupported) {
                return (GroupInfoViewHolder) proxy.result;
            }
            if (FansGroupNewStyleExperiment.INSTANCE.isEnabled()) {
                return new GroupInfoViewHolder(LayoutInflater.from(context).inflate(2131493442, viewGroup, false));
            }
            return new GroupInfoViewHolder(LayoutInflater.from(context).inflate(2131493441, viewGroup, false));
        }
    }

    public GroupInfoViewHolder(View view) {
        super(view);
    }

    /**
     * The clicked view passed to the listener is the button whose tag bindButton sets to the bound
     * GroupInfo.
     */
    public final void setButtonClickListener(View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 19996).isSupported) {
            ((DmtButton) this.itemView.findViewById(2131297691)).setOnClickListener(onClickListener);
        }
    }

    /**
     * groupInfo must not be null. Tags show only when the experiment is on and groupTags is
     * non-null and non-empty; otherwise the tag layout is set GONE, so a recycled row drops its
     * old tags.
     */
    private final void bindTags(GroupInfo groupInfo) {
        Collection<?> tags;
        if (!PatchProxy.proxy(new Object[]{groupInfo}, this, patchRedirect, false, 19998).isSupported) {
            boolean showTags = false;
            if (FansGroupNewStyleExperiment.INSTANCE.isEnabled() && (tags = groupInfo.groupTags) != null && !tags.isEmpty()) {
                showTags = true;
            }
            if (showTags) {
                ((GroupTagLayout) this.itemView.findViewById(2131297309)).setVisibility(View.VISIBLE);
                ((GroupTagLayout) this.itemView.findViewById(2131297309)).setTags(groupInfo.groupTags);
                return;
            }
            ((GroupTagLayout) this.itemView.findViewById(2131297309)).setVisibility(View.GONE);
        }
    }

    // Button text, color and background follow the group's status
    private final void bindButton(GroupInfo groupInfo) {
        // Status 0 and 1 share one label, and 2 and 3 each have their own, all with color
        // 2131099706 and background 2131231730. Status 4, status 5, and status 6 or 7 use
        // text_secondary with background 2131231737; for example, status 7 takes the same branch
        // as 6. A null status or any other value leaves the text, color and background as the last
        // bind set them, yet the tag is still replaced.
        if (!PatchProxy.proxy(new Object[]{groupInfo}, this, patchRedirect, false, 19995).isSupported) {
            Integer status = groupInfo.status;
            if ((status != null && status.intValue() == 0) || (status != null && status.intValue() == 1)) {
                ((DmtButton) this.itemView.findViewById(2131297691)).setText(this.itemView.getContext().getString(2131756128));
                ((DmtButton) this.itemView.findViewById(2131297691)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), 2131099706));
                ((DmtButton) this.itemView.findViewById(2131297691)).setBackgroundResource(2131231730);
            } else if (status != null && status.intValue() == 2) {
                ((DmtButton) this.itemView.findViewById(2131297691)).setText(this.itemView.getContext().getString(2131756115));
                ((DmtButton) this.itemView.findViewById(2131297691)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), 2131099706));
                ((DmtButton) this.itemView.findViewById(2131297691)).setBackgroundResource(2131231730);
            } else if (status != null && status.intValue() == 3) {
                ((DmtButton) this.itemView.findViewById(2131297691)).setText(this.itemView.getContext().getString(2131756129));
                ((DmtButton) this.itemView.findViewById(2131297691)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), 2131099706));
                ((DmtButton) this.itemView.findViewById(2131297691)).setBackgroundResource(2131231730);
            } else if (status != null && status.intValue() == 4) {
                ((DmtButton) this.itemView.findViewById(2131297691)).setText(this.itemView.getContext().getString(2131756113));
                ((DmtButton) this.itemView.findViewById(2131297691)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.text_secondary));
                ((DmtButton) this.itemView.findViewById(2131297691)).setBackgroundResource(2131231737);
            } else if (status != null && status.intValue() == 5) {
                ((DmtButton) this.itemView.findViewById(2131297691)).setText(this.itemView.getContext().getString(2131756015));
                ((DmtButton) this.itemView.findViewById(2131297691)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.text_secondary));
                ((DmtButton) this.itemView.findViewById(2131297691)).setBackgroundResource(2131231737);
            } else if ((status != null && status.intValue() == 6) || (status != null && status.intValue() == 7)) {
                ((DmtButton) this.itemView.findViewById(2131297691)).setText(this.itemView.getContext().getString(2131756116));
                ((DmtButton) this.itemView.findViewById(2131297691)).setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.text_secondary));
                ((DmtButton) this.itemView.findViewById(2131297691)).setBackgroundResource(2131231737);
            }
            ((DmtButton) this.itemView.findViewById(2131297691)).setTag(67108864, groupInfo);
        }
    }

    @Override
    public void bindDetail(GroupInfo groupInfo, int position) {
        DmtTextView memberCountView;
        Context context;
        String memberCountText;
        // Does nothing for a null groupInfo, so the row keeps its previous content.
        if (!PatchProxy.proxy(new Object[]{groupInfo, new Integer(position)}, this, patchRedirect, false, 19997).isSupported && groupInfo != null) {
            CharSequence groupName = groupInfo.groupName;
            boolean hasName = true;
            if (groupName == null || groupName.length() <= 0) {
                hasName = false;
            }
            // A null or empty name hides the name view instead of showing blank text.
            if (hasName) {
                ((DmtTextView) this.itemView.findViewById(2131299068)).setVisibility(View.VISIBLE);
                ((DmtTextView) this.itemView.findViewById(2131299068)).setText(groupInfo.groupName);
            } else {
                ((DmtTextView) this.itemView.findViewById(2131299068)).setVisibility(View.GONE);
            }
            Number memberCount = groupInfo.groupMemberCount;
            // The member count is hidden when null or negative, and 0 is shown. For a count of 12,
            // the text "12" is formatted into string 2131756119 with the experiment on or into
            // 2131756118 with it off.
            if (memberCount == null || memberCount.intValue() < 0) {
                ((DmtTextView) this.itemView.findViewById(2131299066)).setVisibility(View.GONE);
            } else {
                // String.valueOf gives plain digits without grouping, so 1500 shows as 1500.
                int count = memberCount.intValue();
                if (FansGroupNewStyleExperiment.INSTANCE.isEnabled()) {
                    memberCountView = (DmtTextView) this.itemView.findViewById(2131299066);
                    context = this.itemView.getContext();
                    memberCountText = context.getString(2131756119, new Object[]{String.valueOf(count)});
                } else {
                    memberCountView = (DmtTextView) this.itemView.findViewById(2131299066);
                    context = this.itemView.getContext();
                    memberCountText = context.getString(2131756118, new Object[]{String.valueOf(count)});
                }
                memberCountView.setVisibility(View.VISIBLE);
                memberCountView.setText(memberCountText);
            }
            // A non-empty entryLimit is formatted into string 2131756123, and a null or empty one
            // hides the view.
            CharSequence entryLimit = groupInfo.entryLimit;
            if (entryLimit == null || entryLimit.length() <= 0) {
                ((DmtTextView) this.itemView.findViewById(2131299067)).setVisibility(View.GONE);
            } else {
                DmtTextView entryLimitView = (DmtTextView) this.itemView.findViewById(2131299067);
                Context entryLimitContext = this.itemView.getContext();
                entryLimitView.setVisibility(View.VISIBLE);
                entryLimitView.setText(entryLimitContext.getResources().getString(2131756123, new Object[]{groupInfo.entryLimit}));
            }
            // With the experiment off, bindTags is skipped, so the tag layout's visibility is not
            // touched.
            if (FansGroupNewStyleExperiment.INSTANCE.isEnabled()) {
                bindTags(groupInfo);
            }
            // The icon goes through loadImage, which falls back to the default avatar for a null
            // or empty url.
            bindButton(groupInfo);
            loadImage(groupInfo.groupIcon, (RemoteImageView) this.itemView.findViewById(2131298212));
        }
    }
}
