/*
 * Shows a fans group's banner row: Companion.create inflates the row, and bindFansGroup reads
 * fansGroup.banner to load the background into image view 2131296451 and to put mainTitle and
 * subTitle into two text views. The bound group is stored as a tag on that image view and the
 * banner in the banner field. A listener set through setAvatarClickListener receives that same
 * view when clicked, tag included. A missing group or banner makes every value null rather than
 * skipping the bind.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupBanner;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FansGroupBannerViewHolder extends BaseFansGroupViewHolder {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the last banner bound; it is replaced on every bindFansGroup and is null when the
     * group or its banner was null.
     */
    public GroupBanner banner;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates with attachToRoot false, leaving the RecyclerView to add the view; a null
         * viewGroup gives LayoutInflater a null context.
         */
        public final FansGroupBannerViewHolder create(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 19999);
            if (proxy.isSupported) {
                return (FansGroupBannerViewHolder) proxy.result;
            }
            Context context = null;
            if (viewGroup != null) {
                context = viewGroup.getContext();
            }
            return new FansGroupBannerViewHolder(LayoutInflater.from(context).inflate(2131493458, viewGroup, false));
        }
    }

    public FansGroupBannerViewHolder(View view) {
        super(view);
    }

    /**
     * Attaches to the same image view whose tag bindFansGroup sets, so the clicked view handed to
     * onClickListener carries the bound group.
     */
    public final void setAvatarClickListener(View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 20001).isSupported) {
            ((RemoteImageView) this.itemView.findViewById(2131296451)).setOnClickListener(onClickListener);
        }
    }

    @Override
    public void bindFansGroup(FansGroup fansGroup, int position) {
        String subTitle = null;
        if (!PatchProxy.proxy(new Object[]{fansGroup, new Integer(position)}, this, patchRedirect, false, 20000).isSupported) {
            this.banner = fansGroup != null ? fansGroup.banner : null;
            GroupBanner imageBanner;
            // Each value is read with a null check on both the group and its banner, so a missing
            // banner passes null instead of throwing.
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder((ImageView) this.itemView.findViewById(2131296451)).url((fansGroup == null || (imageBanner = fansGroup.banner) == null) ? null : imageBanner.backgroundUrl).config);
            GroupBanner titleBanner;
            ((DmtTextView) this.itemView.findViewById(2131296453)).setText((fansGroup == null || (titleBanner = fansGroup.banner) == null) ? null : titleBanner.mainTitle);
            DmtTextView subTitleView = (DmtTextView) this.itemView.findViewById(2131296452);
            if (fansGroup != null) {
                GroupBanner groupBanner = fansGroup.banner;
                if (groupBanner != null) {
                    subTitle = groupBanner.subTitle;
                }
            }
            // TextView.setText(null) shows empty text, so a recycled row loses the previous
            // subtitle.
            subTitleView.setText(subTitle);
            ((RemoteImageView) this.itemView.findViewById(2131296451)).setTag(67108864, fansGroup);
        }
    }
}
