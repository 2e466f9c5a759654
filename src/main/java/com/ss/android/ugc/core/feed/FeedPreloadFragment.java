/*
 * Preloads videos and cover images for the feed items on screen plus a configured number below
 * them. It cancels those preloads when the feed refreshes or the fragment detaches. shouldHide
 * sets everything up: it finds the list view, registers a preload listener, waits for a FluentList
 * published under "FLUENT_MANAGER" and adds a scroll listener. Each published list is watched
 * through its load-state stream, where any non-loading status runs a preload pass and a REFRESH
 * status first releases earlier preloads. preloadedStructs is the shared record of started
 * preloads, used both to skip repeats and to cancel them on release.
 */
package com.ss.android.ugc.core.feed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.RequestStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.video.preload.PreloadListener;
import com.ss.android.ugc.core.feed.ab.FeedVideoPreloadConfig;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.player.VideoPreloader;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata
public final class FeedPreloadFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect redirector;
    public static final Companion Companion = new Companion(null);

    /**
     * Latest list received from the view model; null until the first non-null list arrives, which
     * is why the scroll listener checks it before preloading.
     */
    public FluentList<SicilyStruct, Object, Object> fluentManager;

    public RecyclerView recyclerView;

    /**
     * Subscription to the current list's load states; replaced whenever a new list arrives and
     * disposed in onDetach.
     */
    public Disposable disposable;
    /**
     * Items whose preload was started; consulted to avoid starting one twice and emptied by
     * releasePreloadedStructs.
     */
    public final List<SicilyStruct> preloadedStructs = new ArrayList<>();
    /**
     * The same instance is added to VideoPreloader in shouldHide and removed in onDetach, so
     * removal matches the registered listener.
     */
    public final PreloadCallback preloadCallback = new PreloadCallback();

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Used as the error handler of the load-state subscription, so stream errors reach this
     * consumer instead of going unhandled; its body only hands the throwable to PatchProxy.
     */
    @Metadata
    public static final class ErrorConsumer<T> implements Consumer<Throwable> {
        public static ChangeQuickRedirect redirector;
        public static final ErrorConsumer instance = new ErrorConsumer<>();

        @Override
        public void accept(Throwable th) {
            handleError(th);
        }

        public final void handleError(Throwable th) {
            PatchProxy.proxy(new Object[]{th}, this, redirector, false, 42084);
        }
    }

    /**
     * Listener registered with VideoPreloader while the fragment is set up; both callbacks only
     * forward their arguments to PatchProxy.
     */
    @Metadata
    public static final class PreloadCallback implements PreloadListener {
        public static ChangeQuickRedirect redirector;

        @Override
        public void onEvent(int i, JSONObject jSONObject) {
            PatchProxy.proxy(new Object[]{Integer.valueOf(i), jSONObject}, this, redirector, false, 42082);
        }

        @Override
        public void onProgress(String str, long j, long j2) {
            PatchProxy.proxy(new Object[]{str, Long.valueOf(j), Long.valueOf(j2)}, this, redirector, false, 42081);
        }
    }

    private final void releasePreloadedStructs() {
        // Each method first offers its call to PatchProxy under its own id; when the result is
        // marked supported, the method returns without running its own body.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 42091).isSupported) {
            return;
        }
        // Cancels every started preload using the configured preload size, then clears the record
        // so the next pass starts them again from scratch.
        for (SicilyStruct struct : preloadedStructs) {
            VideoPreloader.instance.cancelPreload(struct, FeedVideoPreloadConfig.INSTANCE.getPreloadSize2());
        }
        preloadedStructs.clear();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 42090).isSupported) {
            return;
        }
        // Disposing the subscription before releasing stops further status events from starting
        // new preloads after the record has been cleared.
        super.onDetach();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        releasePreloadedStructs();
        VideoPreloader.instance.removePreload(preloadCallback);
    }

    /**
     * Static forwarder so the anonymous callbacks can reach the private release method.
     */
    public static final void releaseStructsFor(FeedPreloadFragment feedPreloadFragment) {
        if (PatchProxy.proxy(new Object[]{feedPreloadFragment}, null, redirector, true, 42093).isSupported) {
            return;
        }
        feedPreloadFragment.releasePreloadedStructs();
    }

    private final void observeFluent(final FluentList<SicilyStruct, Object, Object> fluentList) {
        if (PatchProxy.proxy(new Object[]{fluentList}, this, redirector, false, 42089).isSupported) {
            return;
        }
        // Only one list is observed at a time: the previous subscription is disposed before
        // subscribing to the new list.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Statuses are delivered on the main thread because the handler reads the RecyclerView's
        // layout manager and mutates preloadedStructs.
        this.disposable = fluentList.getLoadStates().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void accept(Object o) {
                onStatus(((RequestStatus) o).statusType);
            }

            public final void onStatus(StatusType statusType) {
                if (PatchProxy.proxy(new Object[]{statusType}, this, redirector, false, 42083).isSupported) {
                    return;
                }
                // A refresh replaces the list contents, so old preloads are cancelled first. A
                // REFRESH loading status only releases; a REFRESH success then also runs a fresh
                // pass below.
                if (statusType.getRequestType() == LoadType.REFRESH) {
                    FeedPreloadFragment.releaseStructsFor(FeedPreloadFragment.this);
                }
                // Any status that is not loading, including error or empty ones, triggers a
                // preload pass over what is now visible.
                if (!(statusType instanceof LoadingStatus)) {
                    FeedPreloadFragment.preloadVisibleItemsFor(FeedPreloadFragment.this, fluentList);
                }
            }
        }, ErrorConsumer.instance);
    }

    /**
     * Setup entry point; it must run before any preload pass, since preloadVisibleItems
     * dereferences the recyclerView assigned here.
     */
    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, redirector, false, 42087).isSupported) {
            return;
        }
        super.shouldHide(countable);
        recyclerView = (RecyclerView) findView(R.id.notice_list);
        VideoPreloader.instance.addPreload(preloadCallback);
        // The observer is bound to the fragment's lifecycle owner. A null value is ignored, so the
        // previously observed list stays active.
        getHelper().getFragmentViewModel(LiveEventViewModel.class).observe(getLifecycleOwner(), "FLUENT_MANAGER", new Observer() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onChanged(Object o) {
                onFluentChanged((FluentList) o);
            }

            public final void onFluentChanged(FluentList<SicilyStruct, Object, Object> fluentList) {
                if (PatchProxy.proxy(new Object[]{fluentList}, this, redirector, false, 42085).isSupported) {
                    return;
                }
                if (fluentList != null) {
                    FeedPreloadFragment fragment = FeedPreloadFragment.this;
                    fragment.fluentManager = fluentList;
                    FeedPreloadFragment.observeFluentFor(fragment, fluentList);
                }
            }
        });
        // Only the idle scroll state (0) triggers a pass, so no preloading starts during drag or
        // fling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(newState)}, this, redirector, false, 42086).isSupported) {
                    return;
                }
                // Preload again once scrolling has come to rest.
                if (newState == 0 && FeedPreloadFragment.this.fluentManager != null) {
                    FeedPreloadFragment fragment = FeedPreloadFragment.this;
                    FeedPreloadFragment.preloadVisibleItemsFor(fragment, fragment.fluentManager);
                }
            }
        });
    }

    /**
     * Computes the range from the first visible position up to a configured count past the last
     * visible one. It then preloads each item in that range not yet started, together with the
     * first few of its images.
     */
    private final void preloadVisibleItems(FluentList<SicilyStruct, Object, Object> fluentList) {
        if (PatchProxy.proxy(new Object[]{fluentList}, this, redirector, false, 42088).isSupported) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisiblePosition;
        int firstVisiblePosition;
        // For a staggered grid each span reports its own positions, so the range runs from the
        // smallest first-visible to the largest last-visible; an empty array yields 0. Any other
        // layout manager skips the pass.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            lastVisiblePosition = manager.findLastVisibleItemPosition();
            firstVisiblePosition = manager.findFirstVisibleItemPosition();
        } else {
            if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                return;
            }
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            Integer last = kotlin.collections.ArraysKt.maxOrNull(manager.findLastVisibleItemPositions(null));
            lastVisiblePosition = last != null ? last.intValue() : 0;
            Integer first = kotlin.collections.ArraysKt.minOrNull(manager.findFirstVisibleItemPositions(null));
            if (first != null) {
                firstVisiblePosition = first;
            } else {
                firstVisiblePosition = 0;
            }
        }
        int itemCount = fluentList.size();
        // Guards subList when the list has shrunk below the visible positions, for example right
        // after a refresh.
        if (firstVisiblePosition >= itemCount) {
            return;
        }
        // Visible items plus the configured number of items below them.
        int end = lastVisiblePosition + (FeedVideoPreloadConfig.INSTANCE.getPreloadCount2() + 1);
        // Clamping to 0 covers a first position of -1, which a linear manager reports when nothing
        // is visible.
        int from = Math.max(0, firstVisiblePosition);
        int to = Math.max(0, Math.min(end, itemCount));
        for (SicilyStruct struct : fluentList.getAll().subList(from, to)) {
            String key = FeedStructKt.getAwemeId(struct);
            if (preloadedStructs.contains(struct)) {
                continue;
            }
            // Skip structs whose key is already being preloaded.
            SicilyStruct sameKeyStruct = null;
            for (SicilyStruct preloaded : preloadedStructs) {
                // Intrinsics.areEqual treats two null ids as equal, so at most one item without an
                // id is preloaded at a time.
                if (Intrinsics.areEqual((Object) FeedStructKt.getAwemeId(preloaded), (Object) key)) {
                    sameKeyStruct = preloaded;
                    break;
                }
            }
            if (sameKeyStruct != null) {
                continue;
            }
            // The item is recorded before preloading so later passes and release both see it.
            preloadedStructs.add(struct);
            VideoPreloader.instance.preloadStruct(struct);
            SicilyImage image = struct.getImage();
            List<ImageUrlStruct> images;
            if (image != null) {
                images = image.getImages();
            } else {
                images = null;
            }
            // Example: with 5 images and an image count of 2, only the first 2 are preloaded. A
            // missing image or empty list preloads no images.
            if (images != null && !images.isEmpty()) {
                List<ImageUrlStruct> list = images.subList(0,
                        Math.min(images.size(), FeedVideoPreloadConfig.INSTANCE.getPreloadImageCount2()));
                ImageLoader.INSTANCE.preload(getHostContext(), list);
            }
        }
    }

    /**
     * Static forwarder so the anonymous status and scroll callbacks can run a pass.
     */
    public static final void preloadVisibleItemsFor(FeedPreloadFragment feedPreloadFragment, FluentList list) {
        if (PatchProxy.proxy(new Object[]{feedPreloadFragment, list}, null, redirector, true, 42092).isSupported) {
            return;
        }
        feedPreloadFragment.preloadVisibleItems(list);
    }

    /**
     * Static forwarder used by the view-model observer to switch to a newly published list.
     */
    public static final void observeFluentFor(FeedPreloadFragment feedPreloadFragment, FluentList list) {
        if (PatchProxy.proxy(new Object[]{feedPreloadFragment, list}, null, redirector, true, 42094).isSupported) {
            return;
        }
        feedPreloadFragment.observeFluent(list);
    }
}
