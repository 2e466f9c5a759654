/*
 * Shows the post author's avatar, display name and follow button, and opens the author's profile
 * when the author row is tapped. onPrepareViews looks up the views and routes clicks on the
 * avatar, the name and the whole author layout to openProfile. openProfile only writes a tag into
 * the collect view model's sourceLiveData. onImageUpdated fills the avatar, name and follow button
 * from the current image's author. onBind subscribes to user-center updates for that author's uid,
 * on the IO scheduler, so the name can change later without a rebind.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.View;

import com.ss.android.ugc.core.follow.FollowButton;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.ui.image.AvatarImageView;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.slides.R;

import io.reactivex.functions.Consumer;

public final class QuickAuthorPresenter extends SlidesPresenterBase {

    public AvatarImageView avatarView;

    public SimpleTextView nameView;

    public FollowButton followButton;

    @Override
    public void onBind() {
        super.onBind();
        // Only exceptions thrown while building the subscription are caught here. That includes a
        // missing image or author, or a failing user-center lookup. In those cases the name simply
        // stays at the value set by onImageUpdated.
        try {

            IUserCenter userCenter = IUserCenter.Companion.getInstance();
            // Registering through addDisposable hands the subscription to the base presenter, so
            // it is tied to the presenter's lifetime rather than left running.
            addDisposable(ViewUtilsKt.subscribeOnIo(
                    userCenter.observerUser(getImage().getAuthor().getUid())
            ).subscribe(
                new Consumer<UserStruct>() {
                    @Override
                    public final void accept(UserStruct newUser) {
                        // Copies the new remark name into the image's own author object, so later
                        // reads of that object, such as the next onImageUpdated, see the current
                        // remark.
                        getImage().getAuthor().setRemarkName(newUser.getRemarkName());

                        ViewUtilsKt.setTextIfChanged(nameView, UserStructUtilsKt.getDisplayName(newUser));
                    }
                }
            ));
        } catch (Throwable e) {
            // 订阅作者信息失败时直接忽略
        }

    }

    @Override
    public void onPrepareViews() {
        super.onPrepareViews();
        avatarView = (AvatarImageView) findView(R.id.quick_author_avatar_view);
        nameView = (SimpleTextView) findView(R.id.name_view);
        followButton = (FollowButton) findView(R.id.quick_author_follow_button);
        // The trailing mask 1 makes the null second argument take its default. Every one of these
        // three listeners calls openProfile$default with mask 1, so the tag is always "".
        ViewClickKt.setDebouncedClickListener$default(avatarView, null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openProfile$default(QuickAuthorPresenter.this, null, 1, null);
            }
        }, 1, null);
        ViewClickKt.setDebouncedClickListener$default(nameView, null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openProfile$default(QuickAuthorPresenter.this, null, 1, null);
            }
        }, 1, null);
        ViewClickKt.setDebouncedClickListener$default(findView(R.id.quick_author_layout), null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openProfile$default(QuickAuthorPresenter.this, null, 1, null);
            }
        }, 1, null);

        // Fake bold thickens the name's glyphs through the paint without changing the typeface.
        nameView.getPaint().setFakeBoldText(true);
    }

    private void openProfile(String tag) {
        getCollectViewModel().sourceLiveData.setValue(tag);
    }

    @Override
    public void onImageUpdated(boolean isInit) {
        UserStruct author = getImage().getAuthor();
        // Mask 12 sets bits 2 and 3 (4 + 8), so the two null arguments after the image source fall
        // back to their defaults.
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, avatarView, com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt.toImageSource(author.getAvatarThumb()), null, null, 12, null);
        nameView.setText(UserStructUtilsKt.getDisplayName(author));

        // The follow button is rebound to the new author each time the image changes, using the
        // follow parameters from the slides view model.
        FollowButton.bind$default(followButton, author, getSlidesViewModel().followParams(), null, null, 8, null);
    }

    /**
     * When bit 0 of the mask is set, tag is replaced by an empty string and the passed value is
     * ignored. Every call in this class passes mask 1, so sourceLiveData receives "".
     */
    public static void openProfile$default(QuickAuthorPresenter quickAuthorPresenter, String tag, int mask, Object handler) {
        quickAuthorPresenter.openProfile((mask & 1) != 0 ? "" : tag);
    }
}
