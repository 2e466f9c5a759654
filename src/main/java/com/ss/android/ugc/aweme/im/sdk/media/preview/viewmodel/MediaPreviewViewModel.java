/*
 * View model for the media preview screen, scoped to the hosting activity through Factory. It
 * lazily creates a player, a LiveData of lifecycle events that holders observe, and a LiveData
 * holding the current item. refreshMediaData pulls items, the selection and the current item from
 * previewSource. It does this only when previewSource is a PreviewSnapshot, then hands the list to
 * the inherited setRefreshResult. previewState decides whether the selection is pushed into
 * getSelectedMediaList. onCleared releases the player when the activity's view model store is
 * cleared.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.PreviewSnapshot;
import com.ss.android.ugc.aweme.im.sdk.media.preview.b.PreviewDataSource;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewLifecycleObserver;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewPlayer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MediaPreviewViewModel extends MediaChooseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callers get the view model through FACTORY.get rather than by constructing it.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Each delegate runs its initializer on first getValue, so nothing is created until the
     * matching getter is used.
     */
    public final Lazy controller$delegate = LazyKt.lazy(ControllerInitializer.INSTANCE);
    public final Lazy lifecycleEvents$delegate = LazyKt.lazy(LifecycleEventsInitializer.INSTANCE);
    public final Lazy mediaList$delegate = LazyKt.lazy(MediaListInitializer.INSTANCE);
    /**
     * This starts from the default parameters until setPreviewState replaces it; only isChooseMode
     * is read here.
     */
    public PreviewParams previewState = PreviewParams.Companion.createDefault();
    /**
     * This is null until assigned; refreshMediaData ignores any value that is not a
     * PreviewSnapshot, including null.
     */
    public PreviewDataSource previewSource;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final MediaPreviewViewModel get(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 21896);
            if (proxy.isSupported) {
                return (MediaPreviewViewModel) proxy.result;
            }
            // The view model is scoped to the activity, so every caller passing the same activity
            // gets the same instance and shares its LiveData and player.
            return ViewModelProviders.of(fragmentActivity).get(MediaPreviewViewModel.class);
        }

        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setPreviewState(PreviewParams previewParams) {
        if (!PatchProxy.proxy(new Object[]{previewParams}, this, changeQuickRedirect, false, 21906).isSupported) {
            this.previewState = previewParams;
        }
    }

    public final VersionedLiveData<MediaItem2> getMediaList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21900);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : (VersionedLiveData) this.mediaList$delegate.getValue();
    }

    public final VersionedLiveData<Lifecycle.Event> getLifecycleEvents() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21903);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : (VersionedLiveData) this.lifecycleEvents$delegate.getValue();
    }

    public final PreviewPlayer getController() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21901);
        return proxy.isSupported ? (PreviewPlayer) proxy.result : (PreviewPlayer) this.controller$delegate.getValue();
    }

    /**
     * getController forces the lazy player to be created, so clearing a view model that never used
     * its player creates one just to release it.
     */
    @Override
    public void onCleared() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21902).isSupported) {
            super.onCleared();
            getController().release();
        }
    }

    @Override
    public void refreshMediaData() {
        PreviewDataSource previewDataSource;
        // The instanceof test also rules out a null previewSource, so the calls below on it cannot
        // see null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21904).isSupported && (previewDataSource = this.previewSource) instanceof PreviewSnapshot) {
            Pair<List<MediaItem2>, Boolean> itemsWithFlag = previewDataSource.getItemsWithFlag();
            // The selection is pushed only in choose mode; otherwise getSelectedMediaList keeps
            // its previous value.
            if (this.previewState.isChooseMode()) {
                MutableLiveData selectedMediaList = getSelectedMediaList();
                PreviewDataSource selectionSource = this.previewSource;
                selectedMediaList.setValue(selectionSource.getSelectedMedia());
            }
            PreviewDataSource currentSource = this.previewSource;
            MediaItem2 currentMedia = currentSource.getCurrentMedia();
            // A null current item leaves the media list's last value in place.
            if (currentMedia != null) {
                getMediaList().setValue(currentMedia);
            }
            // The first item of the pair is the list of items and the second is the flag, passed
            // to the inherited method unchanged.
            setRefreshResult(itemsWithFlag.getFirst(), itemsWithFlag.getSecond().booleanValue());
        }
    }

    public final void observeLifecycle(Lifecycle lifecycle) {
        if (!PatchProxy.proxy(new Object[]{lifecycle}, this, changeQuickRedirect, false, 21905).isSupported) {
            // The observer receives the same events LiveData that holders observe in
            // registerLifecycle. Each call adds a new observer to the given lifecycle.
            lifecycle.addObserver(new MediaPreviewLifecycleObserver(getLifecycleEvents()));
        }
    }
}
