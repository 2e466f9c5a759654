/*
 * Compound avatar view: a circular image with a verification badge and an optional checked
 * overlay. The constructors inflate avatar_with_verify into this layout, and bindViews then looks
 * up the child views that every later method uses. setUser loads the avatar with a circle crop and
 * the current placeholder, picks the badge tint from enterprise or personal verification, and
 * applies the default style. setChecked, when enableCheck is on, switches between the checked
 * style and that default style. Badge colours and circle options come from provider singletons
 * through lazies, each computed once per view.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.common.ui.drawable.GradientBuilder;
import com.ss.android.ugc.sicily.common.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.VerifyUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AvatarWithVerify extends ConstraintLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SmartImageView avatarView;
  public ImageView badgeRing;
  public View checkedView;
  /**
   * Gate for setChecked; while it is false, setChecked changes nothing, not even the checked
   * field.
   */
  public boolean enableCheck;
  // default placeholder drawable
  public int placeHolderRes = R.drawable.avatar_placeholder;
  public ImageView verifyBadge;
  /**
   * Badge tint chosen by the last setUser; it is 0 until then, but it is applied only while
   * verified is true.
   */
  public int verifyColor;
  public ImageView verifyIcon;
  /**
   * Set only by setUser; it controls whether the badge, icon and ring are visible in
   * applyDefaultStyle.
   */
  public boolean verified;
  public final Lazy companyColorLazy = LazyKt.lazy(CompanyColorProvider.INSTANCE);
  public final Lazy personColorLazy = LazyKt.lazy(PersonColorProvider.INSTANCE);
  public final int defaultBadgeColor = DisplayUtils.getColor2(R.color.bg_6);
  public final int checkedBadgeColor = DisplayUtils.getColor2(R.color.green_1);
  public final int verifiedIconColor = DisplayUtils.getColor2(R.color.icon_white_1);
  /**
   * NONE skips synchronization, so reads of this lazy must stay on one thread; the two colour
   * lazies use the default synchronized mode.
   */
  public final Lazy coverOptionLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, CoverOptionProvider.INSTANCE);
  public boolean checked;

  /**
   * Shows or hides all three badge parts together from verified, and tints them only when they are
   * visible. It runs after setUser and on uncheck, where it restores the verification look that
   * applyCheckedStyle overwrote.
   */
  private final void applyDefaultStyle() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48747).isSupported) {
      ViewUtilsKt.setVisibleOrGone(this.verifyBadge, this.verified);
      ViewUtilsKt.setVisibleOrGone(this.verifyIcon, this.verified);
      ViewUtilsKt.setVisibleOrGone(this.badgeRing, this.verified);
      if (this.verified) {
        this.verifyIcon.setColorFilter(this.verifiedIconColor);
        this.verifyBadge.setColorFilter(this.verifyColor);
      }
    }
  }

  /**
   * Per-request step for UserStruct avatars: it sets a circle crop from the view's shared cover
   * option and the owner's current placeholder.
   */
  private static final class StructAvatarPostprocessor extends Lambda<ImageRequestBuilder> implements Function1<ImageRequestBuilder, ImageRequestBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AvatarWithVerify owner;

    StructAvatarPostprocessor(AvatarWithVerify avatarWithVerify) {
      super(1);
      this.owner = avatarWithVerify;
    }

    public final ImageRequestBuilder invoke(ImageRequestBuilder builder) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 48735);
      if (proxy.isSupported) {
        return (ImageRequestBuilder) proxy.result;
      }
      builder.circle(AvatarWithVerify.coverOptionOf(this.owner));
      return builder.placeholder(this.owner.placeHolderRes);
    }
  }

  private final int getCompanyVerifyColor() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48745);
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) this.companyColorLazy.getValue()).intValue();
  }

  private final CircleOptions getCoverOption() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48748);
    return proxy.isSupported ? (CircleOptions) proxy.result : (CircleOptions) this.coverOptionLazy.getValue();
  }

  private final int getPersonVerifyColor() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48750);
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) this.personColorLazy.getValue()).intValue();
  }

  /**
   * Static route from the postprocessors to getCoverOption; every call on one view returns the
   * same lazily built CircleOptions.
   */
  public static final CircleOptions coverOptionOf(AvatarWithVerify avatarWithVerify) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{avatarWithVerify}, null, changeQuickRedirect, true, 48752);
    return proxy.isSupported ? (CircleOptions) proxy.result : avatarWithVerify.getCoverOption();
  }

  /**
   * The checked style reuses the badge views: the icon is tinted green_1 on a bg_6 badge, and all
   * three parts are shown even for unverified users, replacing the verification tint.
   */
  private final void applyCheckedStyle() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48744).isSupported) {
      this.verifyIcon.setColorFilter(this.checkedBadgeColor);
      this.verifyBadge.setColorFilter(this.defaultBadgeColor);
      ViewUtilsKt.show(this.verifyBadge);
      ViewUtilsKt.show(this.verifyIcon);
      ViewUtilsKt.show(this.badgeRing);
    }
  }

  /**
   * Same builder step as StructAvatarPostprocessor, used for User avatars.
   */
  private static final class UserAvatarPostprocessor extends Lambda<ImageRequestBuilder> implements Function1<ImageRequestBuilder, ImageRequestBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AvatarWithVerify owner;

    UserAvatarPostprocessor(AvatarWithVerify avatarWithVerify) {
      super(1);
      this.owner = avatarWithVerify;
    }

    public final ImageRequestBuilder invoke(ImageRequestBuilder builder) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 48734);
      if (proxy.isSupported) {
        return (ImageRequestBuilder) proxy.result;
      }
      builder.circle(AvatarWithVerify.coverOptionOf(this.owner));
      return builder.placeholder(this.owner.placeHolderRes);
    }
  }

  public final void bindViews() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48739).isSupported) {
      this.avatarView = (SmartImageView) findViewById(R.id.avatar);
      this.verifyBadge = (ImageView) findViewById(R.id.badge_bg);
      this.badgeRing = (ImageView) findViewById(R.id.badge_ring);
      this.verifyIcon = (ImageView) findViewById(R.id.badge_icon);
      this.checkedView = findViewById(R.id.check);
      // The checked overlay gets a green_2 fill with 28 dp corners, applied once when the views
      // are bound.
      GradientBuilder.factory.create(this.checkedView).color(DisplayUtils.getColor2(R.color.green_2)).cornerRadius((float) ViewUtilsKt.dpToPx(28.0f)).applyBackground();
    }
  }

  public final void setEnableCheck(boolean enableCheck) {
    this.enableCheck = enableCheck;
  }

  public final void setPlaceHolder(int i) {
    this.placeHolderRes = i;
  }

  public final void setChecked(boolean checked) {
    // When enableCheck is false, the call returns without storing checked, so enabling it later
    // does not replay an earlier setChecked(true).
    if (!PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 48749).isSupported && this.enableCheck) {
      this.checked = checked;
      // The overlay visibility follows checked directly; applyDefaultStyle does not touch
      // checkedView.
      ViewUtilsKt.setVisibleOrGone(this.checkedView, this.checked);
      if (this.checked) {
        applyCheckedStyle();
      } else {
        applyDefaultStyle();
      }
    }
  }

  public static void setUser$default(AvatarWithVerify avatarWithVerify, UserStruct userStruct, Function0 function0, int i, Object obj) {
    if (!PatchProxy.proxy(new Object[]{avatarWithVerify, userStruct, function0, Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 48743).isSupported) {
      // Mask bit 2 drops the supplied provider, so setUser falls back to the user's avatar thumb.
      // For example, mask 2 with any function0 loads userStruct.getAvatarThumb().
      if ((i & 2) != 0) {
        function0 = null;
      }
      avatarWithVerify.setUser(userStruct, function0);
    }
  }

  public final void setUser(User user, Function0<? extends UrlModel> function0) {
    if (!PatchProxy.proxy(new Object[]{user, function0}, this, changeQuickRedirect, false, 48742).isSupported) {
      // A non-null function0 wins even if it returns null; otherwise the user's avatar thumb is
      // used, and a null user gives a null model.
      final UrlModel urlModel = function0 == null ? user != null ? user.getAvatarThumb() : null : function0.invoke();
      ImageLoader.loadModel$default(ImageLoader.INSTANCE, this.avatarView, urlModel, null, new UserAvatarPostprocessor(this), 4, null);
      // Enterprise verification selects the company colour, and every other case selects the
      // person colour; both come from lazies computed on first use.
      this.verifyColor = VerifyUtils.isEnterpriseVerified(user) ? getCompanyVerifyColor() : getPersonVerifyColor();
      this.verified = VerifyUtils.isVerified(user);
      // Must come after both assignments above, because it reads verified and verifyColor.
      applyDefaultStyle();
    }
  }

  /**
   * Same flow as the User overload, but for UserStruct and UrlStruct with
   * StructAvatarPostprocessor; setting verified before verifyColor makes no difference, since both
   * are set before applyDefaultStyle.
   */
  public final void setUser(UserStruct userStruct, Function0<? extends UrlStruct> function0) {
    if (!PatchProxy.proxy(new Object[]{userStruct, function0}, this, changeQuickRedirect, false, 48740).isSupported) {
      final UrlStruct urlModel = function0 == null ? userStruct != null ? userStruct.getAvatarThumb() : null : function0.invoke();
      ImageLoader.loadModel$default(ImageLoader.INSTANCE, this.avatarView, urlModel, null, new StructAvatarPostprocessor(this), 4, null);
      this.verified = VerifyUtils.isVerified(userStruct);
      this.verifyColor = VerifyUtils.isEnterpriseVerified(userStruct) ? getCompanyVerifyColor() : getPersonVerifyColor();
      applyDefaultStyle();
    }
  }

  public AvatarWithVerify(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    // Inflating into this view must come before bindViews, because the children it looks up exist
    // only once the layout is attached.
    inflate(context, R.layout.avatar_with_verify, this);
    bindViews();
  }

  public AvatarWithVerify(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
    // Mask bit 2 sets attributeSet to null and bit 4 sets the style to 0; the one-argument
    // constructor passes 6, which gives (context, null, 0).
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
  }

  public AvatarWithVerify(Context context) {
    this(context, null, 0, 6, null);
  }

  public AvatarWithVerify(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4, null);
  }
}
