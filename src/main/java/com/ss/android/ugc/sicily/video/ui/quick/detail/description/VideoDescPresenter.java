/*
 * Shows a video's description in an ExpandMentionTextView and turns taps on it into view-model
 * updates and navigation. shouldHide runs the base setup and reads the current struct from
 * VideoEventViewModel. It then wires the expand, fold, plain-click and span-click listeners and
 * starts observing that model's struct LiveData; each change is stored and passed to bindStruct
 * for rendering. Expand and fold publish a (struct key, expanded) pair to VideoNoticeViewModel.
 * Mention taps write to VideoUserViewModel and open a profile, and hashtag taps open a combined
 * page. onDetach drops the listeners, so shouldHide must have run before it.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.description;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.profile_api.IProfileService;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.ui.text.MentionTextView;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoNoticeViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoUserViewModel;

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
public final class VideoDescPresenter extends BaseDescPresenter {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion COMPANION = new Companion(null);
    private static final String TAG = "VideoDescPresenter";
    public final int layoutId;
    /**
     * Each model is fetched on first use from the holder returned by getServiceLocator.
     * videoServiceLazy yields VideoUserViewModel, descServiceLazy VideoEventViewModel and
     * descEventLazy VideoNoticeViewModel. LazyThreadSafetyMode.NONE does no locking, so first
     * access must not race across threads.
     */
    public final Lazy videoServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VideoUserProvider());
    public final Lazy descServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VideoEventProvider());
    public final Lazy descEventLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VideoNoticeProvider());

    /**
     * Tells the base shouldHide which view to look up; fixed in the constructor.
     */
    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public VideoDescPresenter() {
        // id of the description text view
        this.layoutId = R.id.video_desc_layout;
    }

    /**
     * Supplier for descEventLazy; lazy calls invoke once and caches whatever it returns, a
     * PatchProxy result included.
     */
    private final class VideoNoticeProvider extends Lambda<VideoNoticeViewModel> implements Function0<VideoNoticeViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        VideoNoticeProvider() {
            super(0);
        }

        @Override
        public final VideoNoticeViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68674);
            return proxy.isSupported ? (VideoNoticeViewModel) proxy.result : getServiceLocator(VideoDescPresenter.this).getViewModel(VideoNoticeViewModel.class);
        }
    }

    /**
     * Supplier for descServiceLazy, and the only one that asks the holder through
     * getFragmentViewModel rather than getViewModel.
     */
    private final class VideoEventProvider extends Lambda<VideoEventViewModel> implements Function0<VideoEventViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        VideoEventProvider() {
            super(0);
        }

        @Override
        public final VideoEventViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68675);
            return proxy.isSupported ? (VideoEventViewModel) proxy.result : getServiceLocator(VideoDescPresenter.this).getFragmentViewModel(VideoEventViewModel.class);
        }
    }

    /**
     * Supplier for videoServiceLazy, resolved through getViewModel like the notice model.
     */
    private final class VideoUserProvider extends Lambda<VideoUserViewModel> implements Function0<VideoUserViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        VideoUserProvider() {
            super(0);
        }

        @Override
        public final VideoUserViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68673);
            return proxy.isSupported ? (VideoUserViewModel) proxy.result : getServiceLocator(VideoDescPresenter.this).getViewModel(VideoUserViewModel.class);
        }
    }

    /**
     * These three getters unwrap their Lazy fields, so the first call on each runs the matching
     * provider and later calls reuse the cached model.
     */
    private final VideoUserViewModel getVideoServiceInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68679);
        return proxy.isSupported ? (VideoUserViewModel) proxy.result : (VideoUserViewModel) this.videoServiceLazy.getValue();
    }

    private final VideoEventViewModel getDescService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68682);
        return proxy.isSupported ? (VideoEventViewModel) proxy.result : (VideoEventViewModel) this.descServiceLazy.getValue();
    }

    private final VideoNoticeViewModel getDescEventModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68677);
        return proxy.isSupported ? (VideoNoticeViewModel) proxy.result : (VideoNoticeViewModel) this.descEventLazy.getValue();
    }

    /**
     * Empty companion; the DefaultConstructorMarker constructor only delegates to the no-argument
     * one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Renders one struct into the description view; reached from the struct observer through
     * access$dispatchStruct.
     */
    private final void bindStruct(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68680).isSupported) {
            return;
        }
        SicilyVideo video = sicilyStruct != null ? sicilyStruct.getVideo() : null;
        // A missing struct or video returns at once and leaves the view showing whatever it showed
        // before.
        if (video == null) {
            return;
        }
        CharSequence desc = video.getDesc();
        // A null or empty description hides the view and skips the text setup below.
        if (desc == null || desc.length() == 0) {
            getDescView().setVisibility(View.GONE);
            return;
        }
        getDescView().setVisibility(View.VISIBLE);
        // Scrolling is turned off and reset before the new text goes in, so an earlier scroll
        // position is not kept for it.
        getDescView().setCanScroll(false);
        getDescView().resetScroll();
        getDescView().setText(TextShadowHelper.trimWhitespace(desc));
        // Hands the video's text extras to the view together with NoExtraSpanFilter, whose filter
        // answers false for each one.
        getDescView().setTextExtras(video.getTextExtra(), NoExtraSpanFilter.INSTANCE);
    }

    /**
     * super.shouldHide must run first because it finds and stores the view that every later call
     * here uses.
     */
    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68685).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // Reads the current value at once, without waiting for the observer, so span taps and
        // getStructKey have a struct before the first change arrives; the value may still be null.
        this.sicilyStruct = getDescService().structLiveData.getValue();
        // Caps the expanded height at 35% of the screen height, truncated to int; a 2400 px screen
        // gives 840.
        getDescView().setMaxExpandHeight((int) (DeviceScreenUtils.getScreenHeight() * 0.35));
        // Expand logs both heights, starts the expand animation, and publishes (getStructKey(),
        // true) to thirdLiveData; the key is null while no struct is set.
        getDescView().setExpandListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68670).isSupported) {
                    return;
                }
                VideoDescDebugger videoDescDebugger = VideoDescDebugger.INSTANCE;
                videoDescDebugger.log("doExpand —— descExpand: " + VideoDescPresenter.this.getDescView().getExpandHeight() + ", descFold: " + VideoDescPresenter.this.getDescView().getFoldHeight(), VideoDescPresenter.TAG);
                VideoDescPresenter.this.getDescView().startExpandAnimation();
                // setValue is the main-thread LiveData setter, so this must run on the main
                // thread, as click callbacks do.
                VideoDescPresenter.access$getHelper(VideoDescPresenter.this).thirdLiveData.setValue(new Pair(VideoDescPresenter.this.getStructKey(), Boolean.TRUE));
            }
        });
        // Mirror of the expand listener: starts the fold animation and publishes false with the
        // same key.
        getDescView().setFoldListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68671).isSupported) {
                    return;
                }
                VideoDescDebugger videoDescDebugger = VideoDescDebugger.INSTANCE;
                videoDescDebugger.log("doFold —— descExpand: " + VideoDescPresenter.this.getDescView().getExpandHeight() + ", descFold: " + VideoDescPresenter.this.getDescView().getFoldHeight(), VideoDescPresenter.TAG);
                VideoDescPresenter.this.getDescView().startFoldAnimation();
                VideoDescPresenter.access$getHelper(VideoDescPresenter.this).thirdLiveData.setValue(new Pair(VideoDescPresenter.this.getStructKey(), Boolean.FALSE));
            }
        });
        // Under standard View rules, setting a listener makes the view clickable, so taps on the
        // plain text are taken here with no action.
        getDescView().setOnClickListener(NoOpClickListener.INSTANCE);
        // Routes span taps by segment type. Nothing happens for a null extra or while the privacy
        // policy is not agreed to, and a deleted struct only shows a toast.
        getDescView().setOnSpanClickListener(new MentionTextView.OnSpanClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSpanClick(View view, TextExtraStruct textExtraStruct) {
                if (PatchProxy.proxy(new Object[]{view, textExtraStruct}, this, changeQuickRedirect, false, 68672).isSupported) {
                    return;
                }
                if (textExtraStruct != null) {
                    if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
                        return;
                    }
                    if (FeedStructKt.isDeleted(VideoDescPresenter.this.sicilyStruct)) {
                        ToastUtils.show(VideoDescPresenter.access$getRootView(VideoDescPresenter.this), R.string.video_unavailable);
                        return;
                    }
                    String userId = textExtraStruct.getUserId();
                    TextSegmentType type = textExtraStruct.getType();
                    String authorUid = null;
                    // Hashtag segments open a CombinePageBuilder page for the tag's id and name;
                    // every other segment type is handled as a user mention.
                    if (type == TextSegmentType.ChallengeText) {
                        Context context = VideoDescPresenter.access$getRootView(VideoDescPresenter.this);
                        RouteBuilder.open$default(new CombinePageBuilder(context, false, 2, null)
                                .withId(textExtraStruct.getHashtagId())
                                .withName(textExtraStruct.getHashtagName()), null, null, 3, null);
                    } else {
                        // Example: with userId "42" and author uid "42", only shareKeyLiveData
                        // gets "desc_mention" and no profile opens. A null struct or author leaves
                        // authorUid null, which never equals a non-empty id.
                        if (userId != null && userId.length() != 0) {
                            SicilyStruct currentStruct = VideoDescPresenter.this.sicilyStruct;
                            if (currentStruct != null) {
                                UserStruct author = FeedStructKt.getAuthor(currentStruct);
                                if (author != null) {
                                    authorUid = author.getUid();
                                }
                            }
                            // a mention of the video's own author is handled by the user view model
                            if (Intrinsics.areEqual(userId, authorUid)) {
                                VideoDescPresenter.access$getVideoService(VideoDescPresenter.this).shareKeyLiveData.setValue("desc_mention");
                                return;
                            }
                        }
                        // Reached for a non-empty id that is not the author's; a null or empty id
                        // does nothing. The mention pair is published before the profile opens.
                        if (userId != null && userId.length() != 0) {
                            VideoDescPresenter.access$getVideoService(VideoDescPresenter.this).pairLiveData.setValue(new Pair("desc_mention", userId));
                            // Opens the mentioned user's profile from the host context, passing
                            // the segment's sec uid as well.
                            IProfileService.IProfileServiceDefaults.gotoProfileDefaults(ProfileServiceProxy.instance, VideoDescPresenter.access$getRootView(VideoDescPresenter.this), userId,
                                    textExtraStruct.getSecUid(), null, 8, null);
                        }
                    }
                }
            }
        });
        // Registered last, so a delivery that calls bindStruct finds the listeners already in
        // place.
        observeStruct();
    }

    /**
     * Passes getViewModel() as the lifecycle owner, so under LiveData rules updates arrive only
     * while that owner is active.
     */
    private final void observeStruct() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68683).isSupported) {
            return;
        }
        getDescService().structLiveData.observe(getViewModel(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                // The Observer is raw, so the value is cast; null passes through to bindStruct,
                // which then returns early.
                onStructChanged((SicilyStruct) value);
            }

            public final void onStructChanged(SicilyStruct struct) {
                if (PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 68669).isSupported) {
                    return;
                }
                VideoDescPresenter presenter = VideoDescPresenter.this;
                // Stores the struct before binding, so click handlers and getStructKey see the
                // same struct the view shows.
                presenter.sicilyStruct = struct;
                VideoDescPresenter.access$dispatchStruct(presenter, struct);
            }
        });
    }

    /**
     * Runs the base reset first, then clears the listeners set in shouldHide and the height
     * getter, so the view keeps no references to this presenter's inner classes.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68687).isSupported) {
            return;
        }
        super.onDetach();
        getDescView().setOnSpanClickListener(null);
        getDescView().setExpandListener(null);
        getDescView().setFoldListener(null);
        getDescView().setOnClickListener(null);
        getDescView().setHeightGetter(null);
    }

    /**
     * Static helpers let the anonymous listeners and the observer reach private members; each
     * checks PatchProxy before making the plain call.
     */
    public static final void access$dispatchStruct(VideoDescPresenter videoDescPresenter, SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{videoDescPresenter, sicilyStruct}, null, quickRedirect, true, 68678).isSupported) {
            return;
        }
        videoDescPresenter.bindStruct(sicilyStruct);
    }

    /**
     * Returns the VideoNoticeViewModel held by descEventLazy.
     */
    public static final VideoNoticeViewModel access$getHelper(VideoDescPresenter videoDescPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoDescPresenter}, null, quickRedirect, true, 68688);
        return proxy.isSupported ? (VideoNoticeViewModel) proxy.result : videoDescPresenter.getDescEventModel();
    }

    /**
     * Returns getHostContext(), used as the Context for the toast and both kinds of navigation.
     */
    public static final Context access$getRootView(VideoDescPresenter videoDescPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoDescPresenter}, null, quickRedirect, true, 68676);
        return proxy.isSupported ? (Context) proxy.result : videoDescPresenter.getHostContext();
    }

    /**
     * Returns the VideoUserViewModel held by videoServiceLazy.
     */
    public static final VideoUserViewModel access$getVideoService(VideoDescPresenter videoDescPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoDescPresenter}, null, quickRedirect, true, 68684);
        return proxy.isSupported ? (VideoUserViewModel) proxy.result : videoDescPresenter.getVideoServiceInstance();
    }

    /**
     * The holder that the three providers query: whatever the inherited getHelper returns.
     */
    public static final ViewModelHolder getServiceLocator(VideoDescPresenter videoDescPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoDescPresenter}, null, quickRedirect, true, 68686);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : videoDescPresenter.getHelper();
    }
}
