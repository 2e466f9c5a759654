/*
 * Shows a follow notice row with avatar, display name, content text, and either a follow button or
 * an action button. onBind records the sender in currentUser, sets text and avatar, and picks
 * which button is visible. observeFollowState, registered once in the constructor, watches the
 * notice service's followedLiveData and re-renders the row in place when an update carries the
 * same user id. bindContent and onContentClick read currentUser, so they follow the last onBind or
 * matching update. Clicks on avatar or title open that user's profile, and the action button
 * passes the bound notice to noticeService.followUser.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.follow.FollowButton;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.sicily.common.model.FollowStatusUtils;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.ui.image.AvatarWithVerify;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.FollowNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator;
import com.ss.android.ugc.sicily.message.notice2.NoticeViewUtilsKt;

import java.util.List;

public final class FollowNoticeHolder extends NoticeViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Visible only while the user has a pending follower request.
     */
    public final RoundStateButton actionButton;
    /**
     * Same view id the constructor sets a placeholder on; onBind shows the placeholder image here
     * when vcdAuthStatus is 1.
     */
    public final SmartImageView avatarImage;
    /**
     * Set by onBind and replaced by a matching followedLiveData update; may be null when the
     * notice has no follow payload.
     */
    public UserStruct currentUser;
    public final SimpleTextView contentText = (SimpleTextView) this.itemView.findViewById(R.id.notice_content_text);
    public final AvatarWithVerify avatar = (AvatarWithVerify) this.itemView.findViewById(R.id.notice_avatar);
    public final FollowButton followButton = (FollowButton) this.itemView.findViewById(R.id.follow_notice_follow_button);
    /**
     * Built once per holder with source tag "message" and reused for every FollowButton.bind call.
     */
    public final FollowParams followParams = new FollowParams.Builder().sourceTag("message").params;

    private final boolean isFollowType(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean followType = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, changeQuickRedirect, false, 54043);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only notice type 98 counts here; any other type makes bindContent show the server
        // content.
        if (baseNoticeStructV2.getType() == 98) {
            followType = true;
        }
        return followType;
    }

    private final void bindContent(BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, changeQuickRedirect, false, 54044).isSupported) {
            return;
        }
        FollowNoticeStruct follow = baseNoticeStructV2.getFollow();
        // The notice_follow_back string is shown only when the type is 98 and FollowStatusUtils
        // says currentUser is a follower. Otherwise the follow struct's content is shown, or null
        // text when there is no follow struct.
        this.contentText.setText((!isFollowType(baseNoticeStructV2) || !FollowStatusUtils.isFollower(this.currentUser)) ? follow != null ? follow.getContent() : null : this.context.getString(R.string.notice_follow_back));
    }

    /**
     * Static bridge that lets the anonymous observer in observeFollowState reach the private
     * bindContent.
     */
    public static final void access$bindContent(FollowNoticeHolder followNoticeHolder, BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{followNoticeHolder, baseNoticeStructV2}, null, changeQuickRedirect, true, 54042).isSupported) {
            return;
        }
        followNoticeHolder.bindContent(baseNoticeStructV2);
    }

    @Override
    public void onContentClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54041).isSupported) {
            return;
        }
        // The mask 4 uses the default for the third parameter, in place of the null passed.
        // currentUser may be null if nothing has been bound.
        NoticeNavigator.openProfile$default(NoticeNavigator.INSTANCE, this.context, this.currentUser, null, 4, null);
    }

    public FollowNoticeHolder(ViewGroup viewGroup, FluentList<BaseNoticeStructV2, ?, ?> fluentList, ViewModelHolder viewModelHolder) {
        super(viewGroup, fluentList, viewModelHolder, R.layout.follow_notice_item);
        this.avatarImage = (SmartImageView) this.itemView.findViewById(R.id.avatar_image_view);
        this.actionButton = (RoundStateButton) this.itemView.findViewById(R.id.follow_notice_action_button);
        // The placeholder is set both on the avatar widget and directly on the drawee hierarchy of
        // avatar_image_view, so that view shows it before any image loads.
        this.avatar.setPlaceHolder(NoticeViewUtilsKt.getPlaceholderResId());
        ((com.facebook.drawee.generic.GenericDraweeHierarchy) ((com.facebook.drawee.view.DraweeView) this.itemView.findViewById(R.id.avatar_image_view)).getHierarchy()).setPlaceholderImage(NoticeViewUtilsKt.getPlaceholderResId());
        TouchEffectUtils.setTouchFeedback(this.avatar);
        // The avatar and the title both route to onContentClick. The $default mask 1 uses the
        // default for the first parameter.
        ViewClickKt.setDebouncedClickListener$default(this.avatar, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 54036).isSupported) {
                    return;
                }
                FollowNoticeHolder.this.onContentClick();
            }
        }, 1, null);
        TouchEffectUtils.setTouchFeedback(this.titleView);
        ViewClickKt.setDebouncedClickListener$default(this.titleView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 54037).isSupported) {
                    return;
                }
                FollowNoticeHolder.this.onContentClick();
            }
        }, 1, null);
        TouchEffectUtils.setTouchFeedback(this.followButton);
        // Registered once per holder, bound to the service provider's lifecycle owner rather than
        // to each bind. A recycled holder therefore keeps a single observer that compares against
        // whichever user it currently holds.
        observeFollowState();
    }

    // Refreshes this item when a notice for the same user is updated elsewhere
    private final void observeFollowState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54045).isSupported) {
            return;
        }
        this.noticeService.followedLiveData.observe(this.serviceProvider.getLifecycleOwner(), new Observer<BaseNoticeStructV2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handleNotice(BaseNoticeStructV2 baseNoticeStructV2) {
                UserStruct fromUser;
                if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, changeQuickRedirect, false, 54039).isSupported) {
                    return;
                }
                UserStruct userStruct = FollowNoticeHolder.this.currentUser;
                String str = null;
                String uid = userStruct != null ? userStruct.getUid() : null;
                FollowNoticeStruct follow = baseNoticeStructV2.getFollow();
                if (follow != null && (fromUser = follow.getFromUser()) != null) {
                    str = fromUser.getUid();
                }
                // areEqual treats two nulls as equal, so a holder with no user or a null uid also
                // reacts to an update whose follow user or uid is missing.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) uid, (Object) str)) {
                    FollowNoticeHolder followNoticeHolder = FollowNoticeHolder.this;
                    FollowNoticeStruct follow2 = baseNoticeStructV2.getFollow();
                    followNoticeHolder.currentUser = follow2 != null ? follow2.getFromUser() : null;
                    // On a match, the follow button is shown and the action button hidden whatever
                    // the previous state. The text is then recomputed from the updated user's
                    // follow status.
                    ViewUtilsKt.setGone(FollowNoticeHolder.this.actionButton);
                    ViewUtilsKt.show(FollowNoticeHolder.this.followButton);
                    FollowNoticeHolder.access$bindContent(FollowNoticeHolder.this, baseNoticeStructV2);
                    UserStruct userStruct2 = FollowNoticeHolder.this.currentUser;
                    if (userStruct2 != null) {
                        // The mask 12 uses the defaults for the third and fourth parameters.
                        FollowButton.bind$default(FollowNoticeHolder.this.followButton, userStruct2, FollowNoticeHolder.this.followParams, null, null, 12, null);
                    }
                }
            }

            @Override
            public void onChanged(BaseNoticeStructV2 baseNoticeStructV2) {
                handleNotice(baseNoticeStructV2);
            }
        });
    }

    @Override
    public void onBind(final BaseNoticeStructV2 notice, int position, List<Object> payloads) {
        if (PatchProxy.proxy(new Object[]{notice, new Integer(position), payloads}, this, changeQuickRedirect, false, 54040).isSupported) {
            return;
        }
        super.onBind(notice, position, payloads);
        FollowNoticeStruct follow = notice.getFollow();
        this.currentUser = follow != null ? follow.getFromUser() : null;
        bindContent(notice);
        Long vcdAuthStatus = notice.getVcdAuthStatus();
        AvatarWithVerify avatarWithVerify = this.avatar;
        // vcdAuthStatus 1 shows the placeholder instead of the user's avatar, and the same flag
        // hides both buttons further down.
        if (vcdAuthStatus != null && vcdAuthStatus.longValue() == 1) {
            this.avatarImage.setActualImageResource(NoticeViewUtilsKt.getPlaceholderResId());
        } else {
            AvatarWithVerify.setUser$default(avatarWithVerify, this.currentUser, null, 2, null);
        }
        TextView titleView = this.titleView;
        UserStruct userStruct = this.currentUser;
        titleView.setText(userStruct != null ? UserStructUtilsKt.getDisplayName(userStruct) : null);
        UserStruct userStruct2 = this.currentUser;
        RoundStateButton actionButton = this.actionButton;
        // The listener is replaced on every bind and captures this bind's notice, so a click acts
        // on the currently bound notice.
        ViewClickKt.setDebouncedClickListener$default(actionButton, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 54038).isSupported) {
                    return;
                }
                FollowNoticeHolder.this.noticeService.followUser(FollowNoticeHolder.this.context, notice);
            }
        }, 1, null);
        // With no user, or with vcdAuthStatus 1, the follow and action buttons are hidden at the end.
        if (userStruct2 != null) {
            Long vcdAuthStatus2 = notice.getVcdAuthStatus();
            if (vcdAuthStatus2 == null || vcdAuthStatus2.longValue() != 1) {
                // A pending follower request shows the action button, hides the follow button and
                // returns.
                if (FollowStatusUtils.isFollowerRequestPending(userStruct2)) {
                    ViewUtilsKt.show(this.actionButton);
                    ViewUtilsKt.setGone(this.followButton);
                    return;
                }
                // Any other state binds the follow button to the user with the shared
                // followParams.
                ViewUtilsKt.setGone(this.actionButton);
                ViewUtilsKt.show(this.followButton);
                FollowButton.bind$default(this.followButton, userStruct2, this.followParams, null, null, 12, null);
                return;
            }
        }
        ViewUtilsKt.setGone(this.followButton);
        ViewUtilsKt.setGone(this.actionButton);
    }
}
