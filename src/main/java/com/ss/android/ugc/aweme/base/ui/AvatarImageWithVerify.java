/*
 * A frame layout that stacks a SmartAvatarImageView under five verification icons pinned to its
 * bottom end corner, and shows at most one icon for a given user. The constructor builds the views
 * with createViews and then attaches them with addIconViews. bindAvatar, also reached through
 * setUserData, loads the avatar thumbnail and walks the shared badges array: it shows the first
 * badge whose matches test passes and hides the rest. Each VerifyBadge keeps no state and only
 * toggles one icon field of the view it is handed, so those fields must exist before any badge
 * runs.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.listener.ImageDisplayListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.UrlUtils;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.UserVerify;

public class AvatarImageWithVerify extends FrameLayout {
    /**
     * PatchProxy.proxy reads this redirect slot at the top of the outer class's methods. When the
     * result reports isSupported, the method skips its body or returns the proxied result.
     */
    public static ChangeQuickRedirect quickRedirect;
    // Checked in order; only the first matching badge is shown
    public static VerifyBadge[] badges = new VerifyBadge[]{new EnterpriseVerifyBadge(), new OrganizationVerifyBadge(), new TalentVerifyBadge(), new CustomVerifyBadge(), new WeiboVerifyBadge()};
    public SmartAvatarImageView avatarImageView;
    public ImageView customVerifyIcon;
    public ImageView weiboVerifyIcon;
    public ImageView organizationVerifyIcon;
    public ImageView enterpriseVerifyIcon;
    public ImageView talentVerifyIcon;
    /**
     * Holds the data last passed to bindAvatar, so a repeat call with the same thumbnail object
     * can be skipped. It becomes null after binding null.
     */
    public UserVerify userVerify;
    /**
     * An optional size passed to the image request. When it is null, the request carries no size
     * hint.
     */
    public int[] requestImgSize;
    /**
     * Read from an application dimension resource by the field initializer. That runs after the
     * FrameLayout constructor and before createViews, so addIconViews already sees the value.
     */
    public int verifyIconSize = (int) AppContextManager.INSTANCE.getApplicationContext().getResources().getDimension(2131165307);
    /**
     * 2dp converted to pixels and used negated as the icons' end margin. For example, at a density
     * of 3 this is 6px, giving an end margin of -6px.
     */
    public int verifyIconMargin = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 2.0f);

    public static class CustomVerifyBadge implements VerifyBadge {
        public static ChangeQuickRedirect quickRedirect;

        public void showIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3418).isSupported) {
                return;
            }
            avatarImageWithVerify.customVerifyIcon.setVisibility(View.VISIBLE);
        }

        public void hideIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3419).isSupported) {
                return;
            }
            avatarImageWithVerify.customVerifyIcon.setVisibility(View.GONE);
        }

        public boolean matches(AvatarImageWithVerify avatarImageWithVerify, UserVerify userVerify) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{avatarImageWithVerify, userVerify}, this, quickRedirect, false, 3420);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // Defers to the static check, which is true only for non-null data with a non-empty
            // custom verify text.
            return AvatarImageWithVerify.isVerified(userVerify);
        }

        private CustomVerifyBadge() {
        }
    }

    public static class EnterpriseVerifyBadge implements VerifyBadge {
        public static ChangeQuickRedirect quickRedirect;

        public void showIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3424).isSupported) {
                return;
            }
            avatarImageWithVerify.enterpriseVerifyIcon.setVisibility(View.VISIBLE);
        }

        public void hideIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3425).isSupported) {
                return;
            }
            avatarImageWithVerify.enterpriseVerifyIcon.setVisibility(View.GONE);
        }

        public boolean matches(AvatarImageWithVerify avatarImageWithVerify, UserVerify userVerify) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{avatarImageWithVerify, userVerify}, this, quickRedirect, false, 3426);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // True when the enterprise verify reason is non-empty. Because this badge is first in
            // the array, it wins over every other badge.
            return !TextUtils.isEmpty(userVerify.getEnterpriseVerifyReason());
        }

        private EnterpriseVerifyBadge() {
        }
    }

    public static class OrganizationVerifyBadge implements VerifyBadge {
        public static ChangeQuickRedirect quickRedirect;

        public void showIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3427).isSupported) {
                return;
            }
            avatarImageWithVerify.organizationVerifyIcon.setVisibility(View.VISIBLE);
        }

        public void hideIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3428).isSupported) {
                return;
            }
            avatarImageWithVerify.organizationVerifyIcon.setVisibility(View.GONE);
        }

        public boolean matches(AvatarImageWithVerify avatarImageWithVerify, UserVerify userVerify) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{avatarImageWithVerify, userVerify}, this, quickRedirect, false, 3429);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // Unboxes the verification type with intValue, so the data must carry a non-null type
            // when this runs. Type 2 selects this badge.
            return userVerify.getVerificationType().intValue() == 2;
        }

        private OrganizationVerifyBadge() {
        }
    }

    public static class WeiboVerifyBadge implements VerifyBadge {
        public static ChangeQuickRedirect quickRedirect;

        public void showIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3430).isSupported) {
                return;
            }
            avatarImageWithVerify.weiboVerifyIcon.setVisibility(View.VISIBLE);
        }

        public void hideIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3431).isSupported) {
                return;
            }
            avatarImageWithVerify.weiboVerifyIcon.setVisibility(View.GONE);
        }

        public boolean matches(AvatarImageWithVerify avatarImageWithVerify, UserVerify userVerify) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{avatarImageWithVerify, userVerify}, this, quickRedirect, false, 3432);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // Tests the custom verify text when present, otherwise the Weibo text.
            // CustomVerifyBadge is checked earlier and already claims any non-empty custom text,
            // so this badge ends up shown only when the custom text is empty and the Weibo text is
            // not.
            return !TextUtils.isEmpty(TextUtils.isEmpty(userVerify.getCustomVerify()) ? userVerify.getWeiboVerify() : userVerify.getCustomVerify());
        }

        private WeiboVerifyBadge() {
        }
    }

    public static class TalentVerifyBadge implements VerifyBadge {
        public static ChangeQuickRedirect quickRedirect;

        public void showIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3421).isSupported) {
                return;
            }
            avatarImageWithVerify.talentVerifyIcon.setVisibility(View.VISIBLE);
        }

        public void hideIcon(AvatarImageWithVerify avatarImageWithVerify) {
            if (PatchProxy.proxy(new Object[]{avatarImageWithVerify}, this, quickRedirect, false, 3422).isSupported) {
                return;
            }
            avatarImageWithVerify.talentVerifyIcon.setVisibility(View.GONE);
        }

        public boolean matches(AvatarImageWithVerify avatarImageWithVerify, UserVerify userVerify) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{avatarImageWithVerify, userVerify}, this, quickRedirect, false, 3423);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // Also unboxes the verification type. Type 3 selects this badge unless an enterprise
            // reason matched first.
            return userVerify.getVerificationType().intValue() == 3;
        }

        private TalentVerifyBadge() {
        }
    }

    /**
     * The contract for one badge. matches decides from the user data whether the badge applies,
     * and showIcon and hideIcon set the visibility of its icon on the given view. bindAvatar calls
     * hideIcon on every badge it does not choose.
     */
    public interface VerifyBadge {
        void hideIcon(AvatarImageWithVerify avatarImageWithVerify);

        boolean matches(AvatarImageWithVerify avatarImageWithVerify, UserVerify userVerify);

        void showIcon(AvatarImageWithVerify avatarImageWithVerify);
    }

    public FrameLayout.LayoutParams getAvatarLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3451);
        if (result.isSupported) {
            return (FrameLayout.LayoutParams) result.result;
        }
        // Both -1 values are MATCH_PARENT, so the avatar fills the frame and the icons overlay it.
        return new FrameLayout.LayoutParams(-1, -1);
    }

    /**
     * Applies a colour placeholder, a 0.5dp divider-coloured border and a failure avatar to the
     * avatar's hierarchy. It needs createViews to have run, because each step dereferences
     * avatarImageView. The border only takes effect when the hierarchy has rounding params.
     */
    public void configureHierarchy() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3443).isSupported) {
            setPlaceHolder(R.color.im_ref_msg_cover_placeholder);
            setBorder(ContextCompat.getColor(getContext(), R.color.divider_line), UIUtils2.dip2Px(getContext(), 0.5f));
            setFailureImage(R.drawable.im_default_avatar);
        }
    }

    /**
     * Rewrites width and height on each icon's existing layout params in place. The null checks
     * let this run even before createViews has made the icons.
     */
    private void updateIconSizes() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3433).isSupported) {
            if (this.talentVerifyIcon != null) {
                this.talentVerifyIcon.getLayoutParams().width = this.verifyIconSize;
                this.talentVerifyIcon.getLayoutParams().height = this.verifyIconSize;
            }
            if (this.enterpriseVerifyIcon != null) {
                this.enterpriseVerifyIcon.getLayoutParams().width = this.verifyIconSize;
                this.enterpriseVerifyIcon.getLayoutParams().height = this.verifyIconSize;
            }
            if (this.organizationVerifyIcon != null) {
                this.organizationVerifyIcon.getLayoutParams().width = this.verifyIconSize;
                this.organizationVerifyIcon.getLayoutParams().height = this.verifyIconSize;
            }
            if (this.weiboVerifyIcon != null) {
                this.weiboVerifyIcon.getLayoutParams().width = this.verifyIconSize;
                this.weiboVerifyIcon.getLayoutParams().height = this.verifyIconSize;
            }
            if (this.customVerifyIcon != null) {
                this.customVerifyIcon.getLayoutParams().width = this.verifyIconSize;
                this.customVerifyIcon.getLayoutParams().height = this.verifyIconSize;
            }
        }
    }

    public void addIconViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3436).isSupported) {
            // The avatar is added first, so FrameLayout draws it underneath. The five icons
            // follow, each with new bottom-end params at the current icon size.
            addView(this.avatarImageView, getAvatarLayoutParams());
            addView(this.customVerifyIcon, createIconLayoutParams(getVerifyIconSize()));
            addView(this.weiboVerifyIcon, createIconLayoutParams(getVerifyIconSize()));
            addView(this.organizationVerifyIcon, createIconLayoutParams(getVerifyIconSize()));
            addView(this.enterpriseVerifyIcon, createIconLayoutParams(getVerifyIconSize()));
            addView(this.talentVerifyIcon, createIconLayoutParams(getVerifyIconSize()));
        }
    }

    public SmartAvatarImageView getAvatarImageView() {
        return this.avatarImageView;
    }

    public int getVerifyIconMarginEnd() {
        // Negated so that the end margin pushes each icon past the frame's end edge by
        // verifyIconMargin pixels.
        return -this.verifyIconMargin;
    }

    public int getVerifyIconSize() {
        return this.verifyIconSize;
    }

    public void createViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3434).isSupported) {
            // Every icon is created hidden, and only bindAvatar makes one visible.
            this.avatarImageView = new SmartAvatarImageView(getContext());
            // When isMusically reports true, the avatar gets a different placeholder resource
            // here, before any later hierarchy changes.
            if (AppContextManager.INSTANCE.isMusically()) {
                this.avatarImageView.getHierarchy().setPlaceholderImage(2131100596, ScalingUtils.ScaleType.CENTER_CROP);
            }
            this.customVerifyIcon = new ImageView(getContext());
            // A missing drawable is logged and the icon is left without an image, so construction
            // still completes.
            try {
                this.customVerifyIcon.setImageDrawable(getResources().getDrawable(2131231425));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.customVerifyIcon.setVisibility(View.GONE);
            this.weiboVerifyIcon = new ImageView(getContext());
            try {
                // This icon uses the same drawable resource as customVerifyIcon. The only
                // difference is which badge toggles it.
                this.weiboVerifyIcon.setImageDrawable(getResources().getDrawable(2131231425));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.weiboVerifyIcon.setVisibility(View.GONE);
            this.organizationVerifyIcon = new ImageView(getContext());
            try {
                this.organizationVerifyIcon.setImageDrawable(getResources().getDrawable(2131231424));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.organizationVerifyIcon.setVisibility(View.GONE);
            this.enterpriseVerifyIcon = new ImageView(getContext());
            try {
                this.enterpriseVerifyIcon.setImageDrawable(getResources().getDrawable(2131231422));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.enterpriseVerifyIcon.setVisibility(View.GONE);
            this.talentVerifyIcon = new ImageView(getContext());
            try {
                this.talentVerifyIcon.setImageDrawable(getResources().getDrawable(2131231423));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            this.talentVerifyIcon.setVisibility(View.GONE);
        }
    }

    public void setRequestImgSize(int[] iArr) {
        // Stored by reference and read on the next bindAvatar, so it affects only later loads.
        this.requestImgSize = iArr;
    }

    public void setUserData(UserVerify userVerify) {
        if (!PatchProxy.proxy(new Object[]{userVerify}, this, quickRedirect, false, 3441).isSupported) {
            // Binds with no display listener, so the same skip rule for an unchanged thumbnail
            // applies.
            bindAvatar(userVerify, null);
        }
    }

    public void setVerifyIconSize(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 3435).isSupported) {
            this.verifyIconSize = i;
            // Resizes icons that are already added. Icons added later through addIconViews pick up
            // the new size via getVerifyIconSize.
            updateIconSizes();
        }
    }

    public static boolean isVerified(UserVerify userVerify) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userVerify}, null, quickRedirect, true, 3437);
        // The method is static, so the proxy gets a null target and the static flag. Without a
        // redirect, it reduces to hasCustomVerify.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : hasCustomVerify(userVerify);
    }

    public static boolean hasCustomVerify(UserVerify userVerify) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userVerify}, null, quickRedirect, true, 3449);
        // Null data counts as not verified, and so does a null or empty custom verify text.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : userVerify == null ? false : !TextUtils.isEmpty(userVerify.getCustomVerify());
    }

    private void setFailureImage(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 3450).isSupported) {
            this.avatarImageView.getHierarchy().setFailureImage(i, ScalingUtils.ScaleType.CENTER_CROP);
        }
    }

    public void setPlaceHolder(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 3438).isSupported) {
            return;
        }
        this.avatarImageView.getHierarchy().setPlaceholderImage(i, ScalingUtils.ScaleType.CENTER_CROP);
    }

    public void setUserContentDescription(User user) {
        // A null user, or a user with an empty nickname, leaves the existing content description
        // unchanged.
        if (!PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 3445).isSupported && user != null) {
            StringBuilder stringBuilder = new StringBuilder("");
            if (!TextUtils.isEmpty(user.getNickname())) {
                stringBuilder.append(user.getNickname());
                // Appends a relation label straight after the nickname: status 0 gives a stranger
                // label, 1 a one-way-follow label and 2 a mutual-follow label. Any other status
                // leaves just the nickname.
                switch (user.getFollowerStatus()) {
                    case 0:
                        stringBuilder.append("陌生用户");
                        break;
                    case 1:
                        stringBuilder.append("单关好友");
                        break;
                    case 2:
                        stringBuilder.append("双关好友");
                        break;
                }
                setContentDescription(stringBuilder);
            }
        }
    }

    public FrameLayout.LayoutParams createIconLayoutParams(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 3447);
        if (result.isSupported) {
            return (FrameLayout.LayoutParams) result.result;
        }
        // Square params of i by i pixels. With the negative end margin set below, an icon of size
        // 36 with a 6px margin overhangs the frame's end edge by 6 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(i, i);
        // Bottom | end
        params.gravity = Gravity.BOTTOM | Gravity.END;
        setIconEndMargin(params, getVerifyIconMarginEnd());
        return params;
    }

    public AvatarImageWithVerify(Context context) {
        this(context, null);
    }

    public AvatarImageWithVerify(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void setIconEndMargin(LayoutParams layoutParams, int i) {
        if (!PatchProxy.proxy(new Object[]{layoutParams, Integer.valueOf(i)}, this, quickRedirect, false, 3444).isSupported) {
            // setMarginEnd follows layout direction, so in right-to-left layouts the overhang is
            // on the left side.
            layoutParams.setMarginEnd(i);
        }
    }

    private void setBorder(int i, float f) {
        // Border colour and width are stored on the rounding params, so without them this changes
        // nothing.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Float.valueOf(f)}, this, quickRedirect, false, 3442).isSupported && this.avatarImageView.getHierarchy().getRoundingParams() != null) {
            this.avatarImageView.getHierarchy().getRoundingParams().setBorderColor(i);
            this.avatarImageView.getHierarchy().getRoundingParams().setBorderWidth(f);
        }
    }

    /**
     * Loads the avatar and picks the badge for the given data. Image display is reported to the
     * listener, which may be null.
     */
    public void bindAvatar(UserVerify userVerify, ImageDisplayListener listener) {
        if (!PatchProxy.proxy(new Object[]{userVerify, listener}, this, quickRedirect, false, 3448).isSupported) {
            // Skip rebinding when the avatar has not changed
            if (this.userVerify == null || userVerify == null || this.userVerify.getAvatarThumb() != userVerify.getAvatarThumb()) {
                // The icons sit past the end edge through a negative margin. This view and its
                // parent must therefore not clip children, or the overhang would be cut off.
                setClipChildren(false);
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).setClipChildren(false);
                }
                // Saved before the null branch, so a later call compares against null and rebinds.
                this.userVerify = userVerify;
                if (userVerify == null) {
                    // Null data clears the image controller and hides every badge, leaving an
                    // empty avatar.
                    this.avatarImageView.setController(null);
                    for (VerifyBadge badge : badges) {
                        badge.hideIcon(this);
                    }
                    return;
                }
                // UrlUtils converts the thumbnail into the model that Lighten loads.
                ImageRequestBuilder load = Lighten.load(UrlUtils.convert(userVerify.getAvatarThumb()));
                if (this.requestImgSize != null) {
                    load.requestSize(this.requestImgSize);
                }
                load.into(this.avatarImageView).callerId("Avatar").display(listener);
                // z records whether a badge has been shown. After the first match, every later
                // badge is hidden even if it also matches, so at most one icon is visible. For
                // example, data with an enterprise reason and type 3 shows only the enterprise
                // icon.
                boolean z = false;
                for (VerifyBadge verifyBadge : badges) {
                    if (!z && verifyBadge.matches(this, userVerify)) {
                        verifyBadge.showIcon(this);
                        z = true;
                    } else {
                        verifyBadge.hideIcon(this);
                    }
                }
            }
        }
    }

    public AvatarImageWithVerify(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Views must be created before they are added, because addIconViews dereferences each
        // field and would fail on the reverse order.
        createViews();
        addIconViews();
    }
}
