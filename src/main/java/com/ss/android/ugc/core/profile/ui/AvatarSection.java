/*
 * Profile section that shows the bound user's avatar as a bordered circle, opens the avatar detail
 * screen when tapped, and shows the audit tag and badge only to the current user while their
 * avatar is under audit. onUserBound must run first, because it finds the three views and styles
 * the avatar's rounding. onLoadStateChanged then uses those fields on each refresh to load the
 * image, attach the tap handler and set the audit views' visibility.
 */
package com.ss.android.ugc.core.profile.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.core.profile.avatar.HeaderDetailActivity;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AvatarSection extends ProfileBaseFragment {
    /**
     * Every method here first asks PatchProxy; when the result reports isSupported, the method
     * returns at once, with the proxy's result where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * These views are looked up in onUserBound and stay null until then, so onLoadStateChanged
     * relies on that call having come first.
     */
    public SmartImageView avatarView;
    public View auditBadgeView;
    public View auditTagView;

    /**
     * Static accessors that let the nested lambda and click listener reach this section's host
     * context and host activity.
     */
    public static final Context access$getHostContext(AvatarSection avatarSection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{avatarSection}, null, patchRedirect, true, 43136);
        return proxy.isSupported ? (Context) proxy.result : avatarSection.getHostContext();
    }

    public static final FragmentActivity access$getHostActivity(AvatarSection avatarSection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{avatarSection}, null, patchRedirect, true, 43137);
        return proxy.isSupported ? (FragmentActivity) proxy.result : avatarSection.getHostActivity();
    }

    /**
     * Runs the base refresh first, then loads the medium avatar, registers the tap handler again
     * and sets audit visibility, on every call whatever the refresh type.
     */
    @Override
    public void onLoadStateChanged(RefreshType refreshType) {
        if (PatchProxy.proxy(new Object[]{refreshType}, this, patchRedirect, false, 43135).isSupported) {
            return;
        }
        super.onLoadStateChanged(refreshType);
        // Adds a 1dp colored border to the avatar image request.
        @Metadata
        final class AvatarBorderApplier extends Lambda<com.bytedance.lighten.core.ImageRequestBuilder>
                implements Function1<com.bytedance.lighten.core.ImageRequestBuilder, com.bytedance.lighten.core.ImageRequestBuilder> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final com.bytedance.lighten.core.ImageRequestBuilder invoke(com.bytedance.lighten.core.ImageRequestBuilder options) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 43132);
                if (proxy.isSupported) {
                    return (com.bytedance.lighten.core.ImageRequestBuilder) proxy.result;
                }
                // The 1dp value, converted to pixels, is the border width below.
                float dpToPx = ViewUtilsKt.dpToPx(AvatarSection.access$getHostContext(AvatarSection.this), 1);
                // The circle option rounds the image and draws the border in the avatar_border
                // color at the same width that onUserBound gives the view's rounding params, so
                // both paths match.
                return options.circle(new com.bytedance.lighten.core.CircleOptions.Builder().roundAsCircle(true).border(ContextCompat.getColor(AvatarSection.access$getHostContext(AvatarSection.this), R.color.avatar_border), dpToPx).build());
            }

            public AvatarBorderApplier() {
                super(1);
            }
        }
        // The avatar model is converted to an image source and loaded into avatarView, with a new
        // AvatarBorderApplier shaping the request on each refresh.
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, this.avatarView, com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt.toImageSource(getUser().getAvatarMedium()), null, new AvatarBorderApplier(), 4, null);
        ViewClickKt.setDebouncedClickListener$default(this.avatarView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43133).isSupported) {
                    return;
                }
                // Opens the detail screen for the bound user, passing isCurrentUser as both of the
                // last two arguments; it is read at tap time, not when the listener was set.
                HeaderDetailActivity.start(AvatarSection.access$getHostActivity(AvatarSection.this), AvatarSection.this.getUser(), AvatarSection.this.isCurrentUser(), AvatarSection.this.isCurrentUser());
            }
        }, 1, null);
        // Comparing with true treats a null auditing flag the same as false, so the tag and badge
        // appear only for the current user whose flag is exactly true; every other case falls
        // through and hides both.
        if (isCurrentUser() && Intrinsics.areEqual(getUser().getAvatarAuditing(), true)) {
            ViewUtilsKt.show(this.auditTagView);
            ViewUtilsKt.show(this.auditBadgeView);
            return;
        }
        ViewUtilsKt.setGone(this.auditTagView);
        ViewUtilsKt.setGone(this.auditBadgeView);
    }

    /**
     * Binds the views by id. When the avatar's drawee hierarchy and its rounding params both
     * exist, it sets a 1dp avatar_border border on them; otherwise the avatar keeps its default
     * rounding.
     */
    @Override
    public void onUserBound() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43134).isSupported) {
            return;
        }
        super.onUserBound();
        this.avatarView = (SmartImageView) findView(R.id.avatarView);
        this.auditBadgeView = findView(R.id.auditBadgeView);
        this.auditTagView = findView(R.id.auditTagView);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = this.avatarView.getHierarchy();
        if (hierarchy != null) {
            com.facebook.drawee.generic.RoundingParams params = hierarchy.getRoundingParams();
            if (params != null) {
                params.setBorderWidth(ViewUtilsKt.dpToPx(getHostContext(), 1));
                params.setBorderColor(ContextCompat.getColor(getHostContext(), R.color.avatar_border));
                // The padding is read back from the border width just set, so it equals that same
                // pixel count.
                params.setPadding(params.getBorderWidth());
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
