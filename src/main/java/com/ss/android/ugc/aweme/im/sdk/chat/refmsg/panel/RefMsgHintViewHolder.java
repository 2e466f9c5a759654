/*
 * Shows a quoted-message hint inside a chat item, either as a line of text or as a cover image
 * sized from the quoted content's dimensions. Pixel sizes are computed once in the constructor and
 * reused by the sizing and padding methods. bindText hides the cover, and bindHint shows it.
 * clearHint, bindStatus and bindTaggedContent set and clear the same view tags, so the item's tag
 * state always follows the last of these calls. Each public method first asks PatchProxy, using
 * patchRedirect4, whether the call is handled elsewhere; if so, it returns without running its own
 * body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.MessageStatus;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.core.UrlModelRefWrapper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import java.util.Collection;

import com.bytedance.common.utility.UIUtils2;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class RefMsgHintViewHolder extends RefMsgBaseHolder {
    public static ChangeQuickRedirect patchRedirect4;
    public final View coverContainer;
    public final SmartImageView coverImage;
    public final View hintView;
    /**
     * Serves two roles: the cover width for landscape covers, and the fixed cover height when no
     * aspect ratio is used.
     */
    public final int largeCoverWidth;
    public final int paddingLarge;
    public final int paddingMedium;
    public final int paddingSmall;
    public final int paddingTiny;
    public final int smallCoverWidth;

    @Metadata
    public static final class CoverUrlNotFoundException extends Exception {
        public CoverUrlNotFoundException() {
            super("not found coverUrl when setAwemeHintContent!");
        }
    }

    public final void clearHint() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect4, false, 14596).isSupported) {
            return;
        }
        // Uses the same tag keys as bindStatus and bindTaggedContent, so a hint cleared here
        // leaves no message attached to the item.
        this.itemView.setTag(50331648, null);
        this.itemView.setTag(134217728, null);
        // Going through bindText also hides the cover container, so an earlier cover hint does not
        // stay visible beside the unavailable text.
        bindText(this.itemView.getContext().getString(R.string.im_ref_msg_unavailable));
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect4, false, 14594).isSupported) {
            return;
        }
        this.itemView.setOnClickListener(onClickListener);
    }

    public final void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        if (PatchProxy.proxy(new Object[]{onLongClickListener}, this, patchRedirect4, false, 14598).isSupported) {
            return;
        }
        this.itemView.setOnLongClickListener(onLongClickListener);
    }

    public RefMsgHintViewHolder(View view) {
        super(view);
        // Converts dp to pixels once per holder; the int cast truncates, so 90dp at density 2.625
        // gives 236px.
        this.smallCoverWidth = (int) UIUtils2.dip2Px(view.getContext(), 90.0f);
        this.largeCoverWidth = (int) UIUtils2.dip2Px(view.getContext(), 146.0f);
        this.paddingLarge = (int) UIUtils2.dip2Px(view.getContext(), 8.0f);
        this.paddingMedium = (int) UIUtils2.dip2Px(view.getContext(), 6.0f);
        this.paddingSmall = (int) UIUtils2.dip2Px(view.getContext(), 4.0f);
        this.paddingTiny = (int) UIUtils2.dip2Px(view.getContext(), 2.0f);
        // findViewById returns null when the layout lacks an id, which is why every use of these
        // three views is null-checked.
        this.coverContainer = view.findViewById(R.id.im_ref_msg_cover_container);
        this.hintView = view.findViewById(R.id.im_ref_msg_hint);
        this.coverImage = (SmartImageView) view.findViewById(R.id.im_ref_msg_cover_image);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel.RefMsgBaseHolder
    public void bindText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect4, false, 14597).isSupported) {
            return;
        }
        // Hides the cover before the base class binds the text, so a holder reused after bindHint
        // shows only text.
        View view = this.coverContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        super.bindText(str);
    }

    public final void bindHint(RefMsgHint refMsgHint) {
        if (PatchProxy.proxy(new Object[]{refMsgHint}, this, patchRedirect4, false, 14599).isSupported) {
            return;
        }
        // generateCoverUrlModelWrapper is called twice, once per field; when it returns null,
        // urlModel is null and isPic defaults to true, which keeps the hint view hidden.
        UrlModelRefWrapper generateCoverUrlModelWrapper = refMsgHint.generateCoverUrlModelWrapper();
        UrlModel urlModel = generateCoverUrlModelWrapper != null ? generateCoverUrlModelWrapper.urlModel : null;
        UrlModelRefWrapper generateCoverUrlModelWrapper2 = refMsgHint.generateCoverUrlModelWrapper();
        boolean isPic = generateCoverUrlModelWrapper2 != null ? generateCoverUrlModelWrapper2.isPic : true;
        Collection list = null;
        if (urlModel != null) {
            list = urlModel.getUrlList();
        }
        if (list == null || list.isEmpty()) {
            ImLogger.d("RefMsgPanel4ViewHolder", "setAwemeHintContent, urlList empty");
            // An empty or missing URL list is replaced with an empty list, so the loader below
            // receives a non-null list and shows only the placeholder.
            if (urlModel != null) {
                urlModel.setUrlList(CollectionsKt.emptyList());
            }
        }
        float coverWidth = refMsgHint.getCoverWidth();
        float coverHeight = refMsgHint.getCoverHeight();
        SmartImageView smartImageView = this.coverImage;
        ViewGroup.LayoutParams layoutParams = smartImageView != null ? smartImageView.getLayoutParams() : null;
        // The fixed 90dp by 146dp box is used when a dimension is missing or non-positive, when
        // the quoted content is a RefContent, or when the quoted type maps to ShareAwemeContent;
        // checking both sizes first also avoids dividing by zero below.
        if (coverWidth <= 0.0f || coverHeight <= 0.0f || (refMsgHint.getRefMsgContent() instanceof RefContent) || Intrinsics.areEqual(MessageUtils.getContentClass(refMsgHint.getRefmsg_type()), ShareAwemeContent.class)) {
            if (layoutParams != null) {
                layoutParams.width = this.smallCoverWidth;
            }
            if (layoutParams != null) {
                layoutParams.height = this.largeCoverWidth;
            }
        } else {
            // Landscape covers get the large width and others the small width, and height keeps
            // the ratio with rounding: at density 2, 1080x1920 gives 180 wide and 180/0.5625+0.5
            // truncated to 320 tall, while 1920x1080 gives 292 wide and 164 tall.
            float f = coverWidth / coverHeight;
            int i = coverWidth > coverHeight ? this.largeCoverWidth : this.smallCoverWidth;
            if (layoutParams != null) {
                layoutParams.width = i;
            }
            if (layoutParams != null) {
                layoutParams.height = (int) ((i / f) + 0.5f);
            }
        }
        SmartImageView smartImageView2 = this.coverImage;
        if (smartImageView2 != null) {
            // Setting the params again makes the image view apply the width and height changed
            // above.
            smartImageView2.setLayoutParams(layoutParams);
        }
        this.itemView.setVisibility(View.VISIBLE);
        View view = this.coverContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        this.textView.setVisibility(View.GONE);
        View view2 = this.hintView;
        if (view2 != null) {
            // The hint overlay is shown only for covers not flagged as pictures.
            view2.setVisibility(isPic ? View.GONE : View.VISIBLE);
        }
        SmartImageView smartImageView3 = this.coverImage;
        ImageLoadConfig imageLoadConfig = new ImageLoadConfig(smartImageView3);
        imageLoadConfig.urlModel = urlModel;
        // Both flags are read from the SDK proxy on every bind, so a change there applies from the
        // next bind.
        imageLoadConfig.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
        imageLoadConfig.autoPlay = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache();
        // The placeholder colour fills the sized box until the image loads, or stays if the URL
        // list is empty.
        imageLoadConfig.placeholder = new ColorDrawable(ContextCompat.getColor(this.itemView.getContext(), R.color.im_ref_msg_cover_placeholder));
        ImFrescoHelper.displayWithFresco(imageLoadConfig);
    }

    public void bindStatus(MessageStatus messageStatus, Message2 message) {
        if (PatchProxy.proxy(new Object[]{messageStatus, message}, this, patchRedirect4, false, 14595).isSupported) {
            return;
        }
        // Only an AVAILABLE status attaches the message and marker tags; every other status clears
        // them, matching clearHint.
        if (messageStatus == MessageStatus.AVAILABLE) {
            this.itemView.setTag(50331648, 50);
            this.itemView.setTag(134217728, message);
            return;
        }
        this.itemView.setTag(50331648, null);
        this.itemView.setTag(134217728, null);
    }

    public final void updatePadding(boolean z, boolean z2) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), Byte.valueOf(z2 ? (byte) 1 : 0)}, this, patchRedirect4, false, 14592).isSupported) {
            return;
        }
        // When z is false, the item gets top padding and no bottom padding, and bgView is moved to
        // index 0 so it is drawn behind the other children.
        if (!z) {
            this.itemView.setPadding(this.paddingLarge, this.paddingLarge, this.paddingLarge, 0);
            // The cast needs the text view's parent to give it MarginLayoutParams and the item to
            // be a ViewGroup; otherwise a ClassCastException is thrown.
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) this.textView.getLayoutParams();
            layoutParams2.leftMargin = this.paddingMedium;
            layoutParams2.rightMargin = this.paddingSmall;
            this.textView.setLayoutParams(layoutParams2);
            ViewGroup viewGroup = (ViewGroup) this.itemView;
            // Removing first is required because addView throws when the child already has a
            // parent.
            viewGroup.removeView(this.bgView);
            viewGroup.addView(this.bgView, 0);
        } else if (z2) {
            this.itemView.setPadding(this.paddingLarge, 0, this.paddingTiny, this.paddingMedium);
            ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) this.textView.getLayoutParams();
            layoutParams4.leftMargin = this.paddingSmall;
            layoutParams4.rightMargin = this.paddingMedium;
            this.textView.setLayoutParams(layoutParams4);
            ViewGroup viewGroup2 = (ViewGroup) this.itemView;
            viewGroup2.removeView(this.bgView);
            viewGroup2.addView(this.bgView);
        } else {
            // With z true and z2 false, only the padding changes, so the text margins and bgView
            // order stay as the previous call left them.
            this.itemView.setPadding(this.paddingTiny, 0, this.paddingLarge, this.paddingMedium);
        }
    }

    public final void bindTaggedContent(String str, String str2, Message2 message, boolean z) {
        if (PatchProxy.proxy(new Object[]{str, str2, message, Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect4, false, 14593).isSupported) {
            return;
        }
        // Stores str2, the inverse of z, and the message as tags on the item, then binds str as
        // plain text, which also hides the cover.
        this.itemView.setTag(50331648, 59);
        this.itemView.setTag(50331649, str2);
        this.itemView.setTag(50331650, Boolean.valueOf(!z));
        this.itemView.setTag(134217728, message);
        bindText(str);
    }
}
