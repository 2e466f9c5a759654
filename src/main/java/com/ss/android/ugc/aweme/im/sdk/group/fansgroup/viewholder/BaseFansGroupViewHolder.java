/*
 * Serves as the common RecyclerView holder for the fans group list: bindDetail and bindFansGroup
 * do nothing here, so a caller can invoke either on any holder and only overriding subclasses
 * react. GroupInfoViewHolder overrides bindDetail and FansGroupBannerViewHolder overrides
 * bindFansGroup. The helpers loadImage and bindTitles write into views found in itemView, and each
 * first asks PatchProxy.proxy whether to skip its body.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class BaseFansGroupViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void bindDetail(GroupInfo groupInfo, int position) {
    }

    public void bindFansGroup(FansGroup fansGroup, int position) {
    }

    public BaseFansGroupViewHolder(View view) {
        super(view);
    }

    /**
     * Sets the default avatar as the placeholder before any load, then asks Fresco for either the
     * url or that same drawable; remoteImageView must not be null.
     */
    public final void loadImage(String url, RemoteImageView remoteImageView) {
        if (!PatchProxy.proxy(new Object[]{url, remoteImageView}, this, patchRedirect, false, 19991).isSupported) {
            remoteImageView.getHierarchy().setPlaceholderImage(R.drawable.im_default_avatar);
            // Without a url the default drawable is shown
            if (url == null || url.length() <= 0) {
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).res(R.drawable.im_default_avatar).config);
                return;
            }
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).url(url).config);
        }
    }

    /**
     * A null group leaves both header views as the previous bind set them. The title view is
     * always shown, even for empty text, and the subtitle view is hidden when the subtitle is
     * empty.
     */
    public void bindTitles(FansGroup fansGroup, int position) {
        if (!PatchProxy.proxy(new Object[]{fansGroup, new Integer(position)}, this, patchRedirect, false, 19990).isSupported) {
            if (fansGroup != null) {
                ((DmtTextView) this.itemView.findViewById(R.id.im_fans_group_header_title)).setText(fansGroup.title);
                ((DmtTextView) this.itemView.findViewById(R.id.im_fans_group_header_title)).setVisibility(View.VISIBLE);
                boolean hasSubtitle = true;
                // subtitle must not be null here, because length() is called on it directly.
                if (fansGroup.subtitle.length() <= 0) {
                    hasSubtitle = false;
                }
                if (hasSubtitle) {
                    ((DmtTextView) this.itemView.findViewById(R.id.im_fans_group_header_subtitle)).setText(fansGroup.subtitle);
                    ((DmtTextView) this.itemView.findViewById(R.id.im_fans_group_header_subtitle)).setVisibility(View.VISIBLE);
                    // Returning here keeps the GONE below from hiding a subtitle that was just
                    // shown.
                    return;
                }
                ((DmtTextView) this.itemView.findViewById(R.id.im_fans_group_header_subtitle)).setVisibility(View.GONE);
            }
        }
    }
}
