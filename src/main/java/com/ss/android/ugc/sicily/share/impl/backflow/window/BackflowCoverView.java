/*
 * Shows the cover picture of the backflow dialog in one of two image views. bindViews finds both
 * views and rounds the top corners of the upper one; bindData then picks the upper or the lower
 * view by the share scene, hides the other and loads the popup cover into the chosen one.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDialogData;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BackflowCoverView extends BackflowBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Upper image, used only for the one share scene checked in bindData.
     */
    public SmartImageView topImage;
    /**
     * Lower image, used for every other scene.
     */
    public SmartImageView bottomImage;

    @Override
    public void bindViews() {
        RoundingParams roundingParams;
        com.facebook.drawee.generic.GenericDraweeHierarchy genericDraweeHierarchy;
        com.facebook.drawee.generic.GenericDraweeHierarchy genericDraweeHierarchy2;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66900).isSupported) {
            return;
        }
        this.topImage = (SmartImageView) findFluentView(R.id.iv_back_flow_top_image);
        this.bottomImage = (SmartImageView) findFluentView(R.id.iv_back_flow_bottom_image);
        // Rounds the top corners of the top image.
        SmartImageView smartImageView = this.topImage;
        if (smartImageView != null && (genericDraweeHierarchy = smartImageView.getHierarchy()) != null) {
            roundingParams = genericDraweeHierarchy.getRoundingParams();
            if (roundingParams != null) {
                // setCornersRadii takes top-left, top-right, bottom-right and bottom-left, so 16
                // dp rounds the two top corners and leaves the bottom ones square.
                roundingParams.setCornersRadii(DisplayUtils.dpToPx(16.0f), DisplayUtils.dpToPx(16.0f), 0.0f, 0.0f);
            }
        } else {
            // With no top image or no hierarchy nothing is rounded, and the write-back below is
            // skipped as well.
            roundingParams = null;
        }
        SmartImageView smartImageView2 = this.topImage;
        if (smartImageView2 != null && (genericDraweeHierarchy2 = smartImageView2.getHierarchy()) != null) {
            // Writing the params back makes the hierarchy apply the changed radii; when it had no
            // rounding params, null is written back.
            genericDraweeHierarchy2.setRoundingParams(roundingParams);
        }
    }

    @Override
    public void bindData() {
        String str;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66901).isSupported) {
            return;
        }
        BackFlowDialogData backFlowDialogData = this.model;
        // Only the "kesong_share_item" scene takes this branch; any other scene, a null scene or a
        // null model takes the lower-image path below.
        if (Intrinsics.areEqual((Object) (backFlowDialogData != null ? backFlowDialogData.shareScene : null), (Object) "kesong_share_item")) {
            SmartImageView smartImageView = this.bottomImage;
            if (smartImageView != null) {
                ViewUtilsKt.setGone(smartImageView);
            }
            SmartImageView smartImageView2 = this.topImage;
            if (smartImageView2 != null) {
                ViewUtilsKt.show(smartImageView2);
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            SmartImageView smartImageView3 = this.topImage;
            BackFlowDialogData backFlowDialogData2 = this.model;
            if (backFlowDialogData2 != null) {
                str = backFlowDialogData2.popupCover;
            } else {
                str = null;
            }
            // A null model passes a null cover address to the loader.
            ImageLoader.loadModel$default(imageLoader, smartImageView3, str, null, null, 12, null);
            return;
        }
        // Mirror of the branch above: lower image shown, upper image hidden and the cover loaded
        // into the lower one, so at most one of the two views is visible after binding.
        SmartImageView smartImageView4 = this.bottomImage;
        if (smartImageView4 != null) {
            ViewUtilsKt.show(smartImageView4);
        }
        SmartImageView smartImageView5 = this.topImage;
        if (smartImageView5 != null) {
            ViewUtilsKt.setGone(smartImageView5);
        }
        ImageLoader imageLoader2 = ImageLoader.INSTANCE;
        SmartImageView smartImageView6 = this.bottomImage;
        BackFlowDialogData backFlowDialogData3 = this.model;
        if (backFlowDialogData3 != null) {
            str = backFlowDialogData3.popupCover;
        } else {
            str = null;
        }
        ImageLoader.loadModel$default(imageLoader2, smartImageView6, str, null, null, 12, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
