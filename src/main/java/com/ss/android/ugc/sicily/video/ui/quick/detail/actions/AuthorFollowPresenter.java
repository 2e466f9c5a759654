/*
 * Drives the author avatar and follow button in a video detail action bar. initViews looks up both
 * views and wires their clicks. The avatar click posts "avatar_click" to a lazily fetched
 * VideoUserViewModel, and the follow click sends a follow action through the current
 * FollowService. onSicilyChanged loads the author's avatar, picks a FollowService for that author
 * and subscribes to its follow status, whose events feed updateFollowButton; bindObservers hides
 * the button if a login turns the viewer into the author. The subscription field is shared:
 * onSicilyChanged replaces it and onDetach disposes it along with the click listeners. Most
 * methods first offer the call to PatchProxy and skip their own body when it reports isSupported.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartCircleImageView;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.core.follow.FollowService;
import com.ss.android.ugc.core.follow.FollowStatusListener;
import com.ss.android.ugc.core.follow.FollowHandlers;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.image.LottieImageView;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig;
import com.ss.android.ugc.sicily.video.viewmodel.VideoUserViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AuthorFollowPresenter extends VideoDetailFragment {
    /**
     * Passed to each PatchProxy.proxy call made by the outer class's methods; when that call
     * reports isSupported, the method returns proxy.result instead of running its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned only in initViews; onDetach and onSicilyChanged use it without a null check, so
     * initViews has to run before either of them.
     */
    public SmartCircleImageView avatarView;
    public LottieImageView followButton;
    /**
     * Chosen per author in onSicilyChanged and null until a post by someone other than the viewer
     * is bound; while it is null the follow click does nothing.
     */
    public FollowService followService;
    /**
     * Resolves the view model once, on the first getValue; mode NONE takes no lock, so the first
     * read must come from a single thread.
     */
    public final Lazy viewModelLazyHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    /**
     * Follow-status stream for the currently bound author; onSicilyChanged disposes the old one
     * before replacing it.
     */
    public io.reactivex.disposables.Disposable subscription;

    @Metadata
    public static final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
        public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void accept(Object o) {
            // Only errors from the subscription reach this consumer, so the cast to Throwable
            // holds.
            ignoreError((Throwable) o);
        }

        public final void ignoreError(Throwable th) {
            PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 68423);
        }
    }

    @Metadata
    final class ViewModelInitializer extends Lambda<VideoUserViewModel> implements Function0<VideoUserViewModel> {
        public static ChangeQuickRedirect patchRedirect;

        ViewModelInitializer() {
            // Zero is the lambda's arity, matching Function0.
            super(0);
        }

        @Override
        public final VideoUserViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68424);
            return proxy.isSupported ? (VideoUserViewModel) proxy.result : AuthorFollowPresenter.access$getHelper(AuthorFollowPresenter.this).getViewModel(VideoUserViewModel.class);
        }
    }

    /**
     * Removes both click listeners so the views stop calling back into this presenter, then ends
     * the follow-status stream; the login stream registered through addDisposable is not touched
     * here.
     */
    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68442).isSupported) {
            super.onDetach();
            SmartCircleImageView smartCircleImageView = this.avatarView;
            smartCircleImageView.setOnClickListener(null);
            LottieImageView lottieImageView = this.followButton;
            lottieImageView.setOnClickListener(null);
            io.reactivex.disposables.Disposable disposable = this.subscription;
            // subscription is still null if no post by another user was ever bound.
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void bindObservers() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68437).isSupported && !AccountProxy2.shared.isLogin()) {
            // Events are moved to the main thread because the handler changes view visibility.
            addDisposable(AccountProxy2.shared.userStatusChange().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void accept(Object o) {
                    onUserStatusChanged((LoginState) o);
                }

                // Rechecks authorship for the new login state; only a positive result changes the
                // UI, so a change that leaves the viewer a non-author keeps the button as it was.
                public final void onUserStatusChanged(LoginState loginState) {
                    if (PatchProxy.proxy(new Object[]{loginState}, this, patchRedirect, false, 68422).isSupported) {
                        return;
                    }
                    boolean isAuthor = AuthorFollowPresenter.access$isCurrentUserAuthor(AuthorFollowPresenter.this);
                    // Debug message; it is built but not used.
                    StringBuilder builder = new StringBuilder()
                            .append("register userStatusChange successfully, author is currentUser: ").append(isAuthor)
                            .append(", ");
                    SicilyStruct sicilyStruct = AuthorFollowPresenter.access$getSicilyStruct$p(AuthorFollowPresenter.this);
                    UserStruct author;
                    String nickname;
                    // A null post or a null author gives a null nickname, which the builder
                    // appends as the text "null".
                    if (sicilyStruct != null && (author = FeedStructKt.getAuthor(sicilyStruct)) != null) {
                        nickname = author.getNickname();
                    } else {
                        nickname = null;
                    }
                    StringBuilder authorBuilder = builder.append(nickname).append(", ");
                    UserStruct currentUser = AccountProxy2.shared.currentUser();
                    authorBuilder.append(currentUser != null ? currentUser.getNickname() : null).toString();
                    if (isAuthor) {
                        AuthorFollowPresenter.access$getFollowButton$p(AuthorFollowPresenter.this).setVisibility(View.GONE);
                    }
                }
            }, IgnoreErrorConsumer.INSTANCE));
        }
    }

    /**
     * True only when the account uid equals the author uid and currentSceUid is non-empty.
     * Example: currentUid "42" with author uid "42" and sce uid "" gives false. If both uids were
     * null, areEqual would return true, leaving the sce uid check to decide.
     */
    private final boolean isCurrentUserAuthor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68445);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String currentUid = AccountProxy2.shared.currentUid();
        SicilyStruct sicilyStruct = this.sicilyStruct;
        UserStruct author;
        String uid;
        if (sicilyStruct != null && (author = FeedStructKt.getAuthor(sicilyStruct)) != null) {
            uid = author.getUid();
        } else {
            uid = null;
        }
        return Intrinsics.areEqual((Object) currentUid, (Object) uid) && AccountProxy2.shared.currentSceUid().length() > 0;
    }

    // Accessors used by the listeners of this presenter.
    public static final VideoUserViewModel access$getViewModel23(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68433);
        if (proxy.isSupported) {
            return (VideoUserViewModel) proxy.result;
        }
        return presenter.getViewModel23();
    }

    /**
     * Returns getEnterFrom(); the follow click puts it into FollowParams.sourceTag.
     */
    public static final String access$getEnterFrom(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68428);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return presenter.getEnterFrom();
    }

    /**
     * Returns getTrafficSource(); the follow click puts it into FollowParams.eventName.
     */
    public static final String access$getEnterMethod(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68436);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return presenter.getTrafficSource();
    }

    /**
     * Returns getTabName(); the follow click puts it into FollowParams.enterFrom.
     */
    public static final String access$getPreviousPage(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68443);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return presenter.getTabName();
    }

    /**
     * Returns getSicilyId(); the follow click puts it into FollowParams.requestId.
     */
    public static final String access$getGroupId(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68438);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return presenter.getSicilyId();
    }

    /**
     * Returns getImprId(); the follow click puts it into FollowParams.pageName.
     */
    public static final String access$getRequestId(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68434);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return presenter.getImprId();
    }

    /**
     * May return null when no post is bound, which the login listener checks for.
     */
    public static final SicilyStruct access$getSicilyStruct$p(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68446);
        if (proxy.isSupported) {
            return (SicilyStruct) proxy.result;
        }
        return presenter.sicilyStruct;
    }

    public static final Context access$getHostContext(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68440);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return presenter.getHostContext();
    }

    public static final LottieImageView access$getFollowButton$p(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68431);
        if (proxy.isSupported) {
            return (LottieImageView) proxy.result;
        }
        return presenter.followButton;
    }

    public static final ViewModelHolder access$getHelper(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68444);
        if (proxy.isSupported) {
            return (ViewModelHolder) proxy.result;
        }
        return presenter.getHelper();
    }

    public static final boolean access$isCurrentUserAuthor(AuthorFollowPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 68429);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return presenter.isCurrentUserAuthor();
    }

    @Override
    public void initViews(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, patchRedirect, false, 68432).isSupported) {
            SmartCircleImageView findFluentView = (SmartCircleImageView) findFluentView(R.id.author_follow_avatar);
            this.avatarView = findFluentView;
            LottieImageView findFluentView2 = (LottieImageView) findFluentView(R.id.author_follow_lottie);
            this.followButton = findFluentView2;
            SmartCircleImageView smartCircleImageView = this.avatarView;
            setSicilyClickListener$default(this, smartCircleImageView, null, new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    try {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 68418).isSupported) {
                            return;
                        }
                        // With crash mocking enabled in DetailVideoCrashConfig, the click throws
                        // an IllegalAccessException instead of acting; the catch below lets it
                        // escape unchanged.
                        if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                            throw new IllegalAccessException("\u6a21\u62df\u5d29\u6e83");
                        }
                        // The first avatar click triggers ViewModelInitializer through
                        // getViewModel23; later clicks reuse the same view model.
                        AuthorFollowPresenter.access$getViewModel23(AuthorFollowPresenter.this).shareKeyLiveData.setValue("avatar_click");
                    } catch (Throwable undeclared$) {
                        // onClick cannot declare checked exceptions such as
                        // IllegalAccessException, so rethrow$ throws the original Throwable
                        // through an unchecked type parameter instead of wrapping it.
                        throw rethrow$(undeclared$);
                    }
                }

                // The cast to T is unchecked at runtime, so any Throwable leaves as itself; the
                // RuntimeException return type only lets callers write throw.
                private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }, 1, null);
            // Draws a 2dp ring around the round avatar: width converted by dpToPx, colour -1
            // (opaque white as an ARGB int) and padding equal to the border width. The step is
            // skipped when the hierarchy or its rounding params are null.
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = smartCircleImageView.getHierarchy();
            if (hierarchy != null) {
                com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
                if (roundingParams != null) {
                    roundingParams.setBorderWidth(ViewUtilsKt.dpToPx(getHostContext(), 2));
                    roundingParams.setBorderColor(-1);
                    roundingParams.setPadding(roundingParams.getBorderWidth());
                }
            }
            LottieImageView lottieImageView = this.followButton;
            setSicilyClickListener$default(this, lottieImageView, null, new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    try {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 68421).isSupported) {
                            return;
                        }
                        if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                            throw new IllegalAccessException("\u6a21\u62df\u5d29\u6e83");
                        }
                        // followService is null until onSicilyChanged binds a post by another
                        // user; until then the click is a no-op.
                        FollowService service = AuthorFollowPresenter.this.followService;
                        if (service != null) {
                            // Sends the presenter's tracking values and handlers built for the
                            // post's author; mask 8 sets bit 3, so the fourth argument after the
                            // service, passed here as null, takes its default.
                            FollowService.Defaults.action$default(service,
                                    new FollowParams.Builder()
                                            .sourceTag(AuthorFollowPresenter.access$getEnterFrom(AuthorFollowPresenter.this))
                                            .eventName(AuthorFollowPresenter.access$getEnterMethod(AuthorFollowPresenter.this))
                                            .enterFrom(AuthorFollowPresenter.access$getPreviousPage(AuthorFollowPresenter.this))
                                            .requestId(AuthorFollowPresenter.access$getGroupId(AuthorFollowPresenter.this))
                                            .pageName(AuthorFollowPresenter.access$getRequestId(AuthorFollowPresenter.this))
                                            .params,
                                    FollowHandlers.createHandlers(FeedStructKt.getAuthor(AuthorFollowPresenter.access$getSicilyStruct$p(AuthorFollowPresenter.this))),
                                    new FollowStatusListener() {
                                        public static ChangeQuickRedirect patchRedirect;

                                        @Override
                                        public void onFailed(String message) {
                                            if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 68420).isSupported) {
                                                return;
                                            }
                                            if (AuthorFollowPresenter.access$isCurrentUserAuthor(AuthorFollowPresenter.this)) {
                                                ToastUtils.show(AuthorFollowPresenter.access$getHostContext(AuthorFollowPresenter.this), R.string.author_follow_success);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(RelationStatus relationStatus) {
                                            PatchProxy.proxy(new Object[]{relationStatus}, this, patchRedirect, false, 68419);
                                        }
                                    }, null, 8, null);
                        }
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }, 1, null);
        }
    }

    @Metadata
    public static final class AvatarLoadListener extends com.bytedance.lighten.core.listener.BaseControllerListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onFinalImageSet(Uri uri, View view, com.bytedance.lighten.core.ImageInfo imageInfo, Animatable animatable) {
            PatchProxy.proxy(new Object[]{uri, view, imageInfo, animatable}, this, patchRedirect, false, 68425);
        }

        @Override
        public void onImageFailed(Uri uri, View view, Throwable th) {
            PatchProxy.proxy(new Object[]{uri, view, th}, this, patchRedirect, false, 68426);
        }
    }

    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        UserStruct userStruct = null;
        if (!PatchProxy.proxy(new Object[]{sicilyStruct}, this, patchRedirect, false, 68435).isSupported) {
            SicilyVideo video = sicilyStruct != null ? sicilyStruct.getVideo() : null;
            if (video != null) {
                userStruct = video.getAuthor();
            }
            if (userStruct != null && !FeedStructKt.isDeleted(sicilyStruct)) {
                SmartCircleImageView smartCircleImageView = this.avatarView;
                ImageLoader.loadModel$default(ImageLoader.INSTANCE, smartCircleImageView, userStruct.getAvatarMedium(), new AvatarLoadListener(), null, 8, null);
                if (isCurrentUserAuthor()) {
                    LottieImageView lottieImageView = this.followButton;
                    lottieImageView.setVisibility(View.GONE);
                } else {
                    // A service is taken per author, so its status stream describes this author.
                    this.followService = IFollowServiceManager.Companion.getInstance().getFollowService(userStruct);
                    // The previous author's stream is disposed first; otherwise its events would
                    // keep toggling the button for the new post.
                    io.reactivex.disposables.Disposable disposable = this.subscription;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    FollowService followService = this.followService;
                    // Each event is a pair of a RelationStatus and an Integer; only the status is
                    // used.
                    this.subscription = followService.observeFollowStatus().subscribe(new io.reactivex.functions.Consumer() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void accept(Object o) {
                            onFollowStatusChanged((Pair) o);
                        }

                        public final void onFollowStatusChanged(Pair<? extends RelationStatus, Integer> pair) {
                            if (PatchProxy.proxy(new Object[]{pair}, this, patchRedirect, false, 68427).isSupported) {
                                return;
                            }
                            AuthorFollowPresenter.access$updateFollowButton(AuthorFollowPresenter.this, pair.getFirst());
                        }
                    });
                    // Sets the button from the author data right away instead of waiting for the
                    // first stream event.
                    updateFollowButton(userStruct.getFollowStatus());
                }
            } else {
                LottieImageView lottieImageView2 = this.followButton;
                lottieImageView2.setVisibility(View.GONE);
            }
        }
    }

    public static final void access$updateFollowButton(AuthorFollowPresenter presenter, RelationStatus relationStatus) {
        if (PatchProxy.proxy(new Object[]{presenter, relationStatus}, null, patchRedirect, true, 68441).isSupported) {
            return;
        }
        presenter.updateFollowButton(relationStatus);
    }

    /**
     * Visible only when the viewer is not the author and the status is NoRelationStatus. Example:
     * not the author with NoRelationStatus gives VISIBLE; any other status, or being the author,
     * gives GONE. Authorship is checked again on each call, so a login change takes effect on the
     * next event.
     */
    private final void updateFollowButton(RelationStatus relationStatus) {
        if (!PatchProxy.proxy(new Object[]{relationStatus}, this, patchRedirect, false, 68448).isSupported) {
            boolean isAuthor = isCurrentUserAuthor();
            LottieImageView lottieImageView = this.followButton;
            lottieImageView.setVisibility((isAuthor || relationStatus != RelationStatus.NoRelationStatus) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The first call runs ViewModelInitializer; later calls return the cached view model.
     */
    private final VideoUserViewModel getViewModel23() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68430);
        return (VideoUserViewModel) (proxy.isSupported ? proxy.result : this.viewModelLazyHolder.getValue());
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
