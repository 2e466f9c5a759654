/*
 * Prepares playback for the current video once, and again on every retry request. onSicilyChanged
 * stores the item's video and calls trimVideo while autoPlayed is false, while bindObservers makes
 * each retryLiveData emission call trimVideo whatever that flag holds. trimVideo hands the player
 * container, the loading and visibility flags and the video to VideoTrimmer, and its callback
 * posts a refresh event and sets autoPlayed. The action view model behind all of this is fetched
 * lazily from the view model holder.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.player;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;
import com.ss.android.ugc.sicily.video.utils.VideoTrimmer;
import com.ss.android.ugc.sicily.video.viewmodel.VideoActionViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
public final class QuickDetailVideoPlayer extends BaseDetailFragment {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by the trim callback for either result; once true, new items no longer start a trim on
     * their own and only a retry does.
     */
    public boolean autoPlayed;
    /**
     * Found in initViews and passed as is to the trimmer.
     */
    public View playerContainer;
    /**
     * Video of the last non-deleted item that had one; while it is null, trimVideo does nothing.
     */
    public VideoStruct videoStruct;
    /**
     * Holds the action view model, created on the first getActionViewModel call through
     * ActionViewModelProvider.
     */
    public final Lazy viewModel$delegate;

    @Override
    public void bindObservers() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68805);
        if (changeQuickRedirect.isSupported) {
            return;
        }
        // Each retry emission runs trimVideo again with the stored video, even after autoPlayed
        // has been set.
        getActionViewModel().retryLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((Unit) obj);
            }

            public final void dispatch(Unit unit) {
                if (PatchProxy.proxy(new Object[]{unit}, this, changeQuickRedirect, false, 68797).isSupported) {
                    return;
                }
                QuickDetailVideoPlayer.access$trimVideo(QuickDetailVideoPlayer.this);
            }
        });
    }

    private final void trimVideo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68799).isSupported) {
            return;
        }
        // Copied to a final local so the null check and the callback both use the same value.
        final VideoStruct videoStruct2 = this.videoStruct;
        if (videoStruct2 != null) {
            VideoTrimmer videoTrimmer = VideoTrimmer.INSTANCE;
            View view = this.playerContainer;
            // LiveData values are null until something is set; both flags then fall back to false.
            Boolean b = getActionViewModel().loadingLiveData.getValue();
            if (b == null) {
                b = Boolean.FALSE;
            }
            Boolean b2 = getActionViewModel().visibilityLiveData.getValue();
            if (b2 == null) {
                b2 = Boolean.FALSE;
            }
            videoTrimmer.trim(view, b, b2, videoStruct2, new VideoTrimmer.TrimCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTrimResult(boolean z) {
                    // The result flag z is not read below: success and failure both post a refresh
                    // and mark the video as auto-played.
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 68796).isSupported) {
                        return;
                    }
                    // postValue, unlike setValue, may be called from any thread, and the refresh
                    // still reaches observers on the main thread.
                    QuickDetailVideoPlayer.access$getActionViewModel(QuickDetailVideoPlayer.this).refreshLiveData.postValue(Unit.INSTANCE);
                    QuickDetailVideoPlayer.this.autoPlayed = true;
                }
            });
        }
    }

    /**
     * Static bridge that lets the retry observer run the private trimVideo.
     */
    public static final void access$trimVideo(QuickDetailVideoPlayer player) {
        if (PatchProxy.proxy(new Object[]{player}, null, quickRedirect, true, 68800).isSupported) {
            return;
        }
        player.trimVideo();
    }

    /**
     * Static bridge used by the trim callback; a supported PatchProxy result replaces the view
     * model it returns.
     */
    public static final VideoActionViewModel access$getActionViewModel(QuickDetailVideoPlayer player) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{player}, null, quickRedirect, true, 68806);
        return changeQuickRedirect.isSupported ? (VideoActionViewModel) changeQuickRedirect.result : player.getActionViewModel();
    }

    public static final ViewModelHolder access$getViewModelHolder(QuickDetailVideoPlayer player) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{player}, null, quickRedirect, true, 68798);
        return changeQuickRedirect.isSupported ? (ViewModelHolder) changeQuickRedirect.result : player.getViewModelHolder();
    }

    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68804);
        if (changeQuickRedirect.isSupported) {
            return;
        }
        // Deleted items return before the video is read, so videoStruct keeps the previous video
        // and no trim starts.
        if (FeedStructKt.isDeleted(sicilyStruct)) {
            return;
        }
        VideoStruct video;
        // A null item, or one without a video, leaves the stored video unchanged.
        if (!(sicilyStruct == null || (video = FeedStructKt.getVideo(sicilyStruct)) == null)) {
            this.videoStruct = video;
            if (!this.autoPlayed) {
                trimVideo();
            }
        }
    }

    @Override
    public void initViews(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68803).isSupported) {
            return;
        }
        this.playerContainer = findFluentView(R.id.quick_player_container);
    }

    private final VideoActionViewModel getActionViewModel() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68802);
        return (VideoActionViewModel) (changeQuickRedirect.isSupported ? changeQuickRedirect.result : this.viewModel$delegate.getValue());
    }

    public QuickDetailVideoPlayer() {
        // NONE mode does no locking, so the lazy value must only be read from one thread.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActionViewModelProvider());
    }

    @Metadata
    final class ActionViewModelProvider extends Lambda<VideoActionViewModel> implements Function0<VideoActionViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActionViewModelProvider() {
            super(0);
        }

        @Override
        public final VideoActionViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68795);
            // Resolves VideoActionViewModel by class from the holder returned by
            // getViewModelHolder.
            return result.isSupported ? (VideoActionViewModel) result.result : QuickDetailVideoPlayer.access$getViewModelHolder(QuickDetailVideoPlayer.this).getViewModel(VideoActionViewModel.class);
        }
    }
}
