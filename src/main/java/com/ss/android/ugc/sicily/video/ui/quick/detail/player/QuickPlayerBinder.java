/*
 * Relays player events from VideoPlayerViewModel to VideoEventViewModel, but only those tagged
 * with the id of the item this part currently shows. onSicilyChanged records that id, and
 * bindObservers attaches ten observers; each compares an emitted id, or the first half of an
 * emitted pair, with videoId and on a match sets one event on the detail view model. Progress
 * emissions also update lastProgressStep, a coarse bucket computed against the latest
 * positionEvent value. The player view model is resolved lazily from the view model holder on
 * first use.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.player;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.model.PlaybackEvent;
import com.ss.android.ugc.sicily.base.LifecycleUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.aweme.view.ViewModelHolder;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 播放器事件绑定处理。
 */
@Metadata
public final class QuickPlayerBinder extends BaseDetailFragment {

    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Id of the current item; observers drop any emission whose id differs. Until onSicilyChanged
     * runs it is null, and Intrinsics.areEqual then matches only null ids, since it treats two
     * nulls as equal.
     */
    public String videoId;
    /**
     * Last progress bucket, 0 to 5 while progress stays within the total, or null before the first
     * progress emission with a positive total; written only when the bucket changes.
     */
    public Integer lastProgressStep;
    /**
     * Holds the VideoPlayerViewModel created on first use by PlayerViewModelProvider.
     */
    public final Lazy viewModel$delegate;

    @Override
    public void bindObservers() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68792);
        if (changeQuickRedirect.isSupported) {
            return;
        }
        // Every observer is tied to getLifecycleOwner(), so LiveData delivers only while that
        // owner is active and removes the observer once it is destroyed.
        getPlayerViewModel().coverLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((String) obj);
            }

            public final void dispatch(String id) {
                if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 68777).isSupported) {
                    return;
                }
                // Only emissions carrying this item's id pass; the string itself is not forwarded,
                // and replayEvent receives Unit.
                if (Intrinsics.areEqual(id, QuickPlayerBinder.this.videoId)) {
                    // setValue delivers at once and must run on the main thread, which holds here
                    // because LiveData calls observers on that thread.
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).replayEvent.setValue(Unit.INSTANCE);
                }
            }
        });
        // descriptionLiveData maps to resumeEvent, urlLiveData to completeEvent and idLiveData to
        // errorEvent, each set to Unit after the same id check.
        getPlayerViewModel().descriptionLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((String) obj);
            }

            public final void dispatch(String id) {
                if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 68779).isSupported) {
                    return;
                }
                if (Intrinsics.areEqual(id, QuickPlayerBinder.this.videoId)) {
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).resumeEvent.setValue(Unit.INSTANCE);
                }
            }
        });
        getPlayerViewModel().urlLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((String) obj);
            }

            public final void dispatch(String id) {
                if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 68780).isSupported) {
                    return;
                }
                if (Intrinsics.areEqual(id, QuickPlayerBinder.this.videoId)) {
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).completeEvent.setValue(Unit.INSTANCE);
                }
            }
        });
        getPlayerViewModel().idLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((String) obj);
            }

            public final void dispatch(String id) {
                if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 68781).isSupported) {
                    return;
                }
                if (Intrinsics.areEqual(id, QuickPlayerBinder.this.videoId)) {
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).errorEvent.setValue(Unit.INSTANCE);
                }
            }
        });
        getPlayerViewModel().sourceLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((Pair) obj);
            }

            public final void dispatch(Pair<String, ? extends PlaybackEvent> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 68782).isSupported) {
                    return;
                }
                // Pair emissions carry the id first; a null pair is skipped, and on a match the
                // PlaybackEvent in the second slot is forwarded unchanged as playerEvent.
                if (pair != null && Intrinsics.areEqual(pair.getFirst(), QuickPlayerBinder.this.videoId)) {
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).playerEvent.setValue(pair.getSecond());
                }
            }
        });
        getPlayerViewModel().progressLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((Pair) obj);
            }

            public final void dispatch(Pair<String, Long> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 68783).isSupported) {
                    return;
                }
                if (pair != null && Intrinsics.areEqual(pair.getFirst(), QuickPlayerBinder.this.videoId)) {
                    long longValue = pair.getSecond().longValue();
                    // The emitted value goes to durationEvent through
                    // LifecycleUtilsKt.setIfChanged, and the bucket below divides it by
                    // positionEvent, which the durationLiveData observer fills.
                    LifecycleUtilsKt.setIfChanged(QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).durationEvent, Long.valueOf(longValue));
                    Long total = QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).positionEvent.getValue();
                    // A null or non-positive positionEvent skips the bucket step, so no division
                    // by zero happens before the durationLiveData observer has supplied a total.
                    if (total != null && total.longValue() > ((long) 0)) {
                        // Progress expressed in steps of one fifth
                        int floor = (int) (float) Math.floor((((float) longValue) / ((float) total.longValue())) * ((float) 5));
                        Integer num = QuickPlayerBinder.this.lastProgressStep;
                        // Only a changed bucket is stored, so more progress inside the same fifth
                        // leaves the field untouched.
                        if (num == null || floor != num.intValue()) {
                            QuickPlayerBinder.this.lastProgressStep = Integer.valueOf(floor);
                        }
                    }
                }
            }
        });
        getPlayerViewModel().durationLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((Pair) obj);
            }

            public final void dispatch(Pair<String, Long> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 68784).isSupported) {
                    return;
                }
                if (pair != null && Intrinsics.areEqual(pair.getFirst(), QuickPlayerBinder.this.videoId)) {
                    // durationLiveData's value becomes positionEvent, the total that the progress
                    // observer divides by.
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).positionEvent.setValue(pair.getSecond());
                }
            }
        });
        // stateLiveData fires startEvent and scaleLiveData fires stopEvent, both with Unit and
        // both filtered by videoId.
        getPlayerViewModel().stateLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((String) obj);
            }

            public final void dispatch(String id) {
                if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 68785).isSupported) {
                    return;
                }
                if (Intrinsics.areEqual(id, QuickPlayerBinder.this.videoId)) {
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).startEvent.setValue(Unit.INSTANCE);
                }
            }
        });
        getPlayerViewModel().scaleLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((String) obj);
            }

            public final void dispatch(String id) {
                if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 68786).isSupported) {
                    return;
                }
                if (Intrinsics.areEqual(id, QuickPlayerBinder.this.videoId)) {
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).stopEvent.setValue(Unit.INSTANCE);
                }
            }
        });
        getPlayerViewModel().playingLiveData.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                dispatch((Pair) obj);
            }

            public final void dispatch(Pair<String, Boolean> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 68778).isSupported) {
                    return;
                }
                if (pair != null && Intrinsics.areEqual(pair.getFirst(), QuickPlayerBinder.this.videoId)) {
                    // The Boolean in the pair's second slot is forwarded as mutedEvent; a null
                    // pair or another id is ignored.
                    QuickPlayerBinder.access$getDetailViewModel(QuickPlayerBinder.this).mutedEvent.setValue(pair.getSecond());
                }
            }
        });
    }

    /**
     * Static bridge from the observers to getDetailViewModel; a supported PatchProxy result
     * replaces the view model it returns.
     */
    public static final VideoEventViewModel access$getDetailViewModel(QuickPlayerBinder binder) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{binder}, null, quickRedirect, true, 68791);
        return changeQuickRedirect.isSupported ? (VideoEventViewModel) changeQuickRedirect.result : binder.getDetailViewModel();
    }

    /**
     * Static bridge that lets PlayerViewModelProvider reach getViewModelHolder.
     */
    public static final ViewModelHolder access$getViewModelHolder(QuickPlayerBinder binder) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{binder}, null, quickRedirect, true, 68793);
        return changeQuickRedirect.isSupported ? (ViewModelHolder) changeQuickRedirect.result : binder.getViewModelHolder();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68790);
        if (!changeQuickRedirect.isSupported) {
            // Only the id is kept and the struct is not checked, so deleted items still update
            // videoId and keep receiving events.
            this.videoId = getSicilyId();
        }
    }

    private final VideoPlayerViewModel getPlayerViewModel() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68788);
        return (VideoPlayerViewModel) (changeQuickRedirect.isSupported ? changeQuickRedirect.result : this.viewModel$delegate.getValue());
    }

    public QuickPlayerBinder() {
        // NONE mode does no locking, so the lazy value must only be read from one thread.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerViewModelProvider());
    }

    @Metadata
    final class PlayerViewModelProvider extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PlayerViewModelProvider() {
            super(0);
        }

        @Override
        public final VideoPlayerViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68787);
            // Resolves VideoPlayerViewModel by class from the holder on first access.
            return result.isSupported ? (VideoPlayerViewModel) result.result : QuickPlayerBinder.access$getViewModelHolder(QuickPlayerBinder.this).getViewModel(VideoPlayerViewModel.class);
        }
    }
}
