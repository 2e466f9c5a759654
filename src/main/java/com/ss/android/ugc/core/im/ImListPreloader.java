/*
 * Preloads chat items for a list of ids, then preloads the videos those items return. preloadChats
 * lazily gets a ListUpdater for the top FragmentActivity and registers a DestroyObserver on that
 * activity's lifecycle. It then drops ids it has already requested and fetches the rest with the
 * shared PreloadCallback, whose onSuccess hands the returned structs to preloadVideos. All state
 * is static and shared by every caller, and it lives until ON_DESTROY calls reset, which drops the
 * updater, forgets the ids and cancels each recorded preload.
 */
package com.ss.android.ugc.core.im;

import android.app.Activity;

import androidx.core.app.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.cache_api.Callback2;
import com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager;
import com.ss.android.ugc.sicily.cache_api.ListUpdater;
import com.ss.android.ugc.sicily.cache_api.LoadRequest;
import com.ss.android.ugc.sicily.common.utils.player.VideoPreloader;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeDetailType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImListPreloader {// 预加载视频
    /**
     * Passed to every PatchProxy.proxy call in this class. When the result reports isSupported,
     * the method returns at once, with proxy.result if it has a return value, and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImListPreloader instance = new ImListPreloader();
    /**
     * Null until the first preloadChats, and set back to null by reset, so the next preloadChats
     * after a destroy binds a new updater to whatever activity is then on top.
     */
    public static ListUpdater listUpdater;
    /**
     * Every id handed to filterNewIds since the last reset. filterNewIds reads and extends it, and
     * only reset clears it.
     */
    public static final List<String> preloadedIds = new ArrayList<>();
    /**
     * Structs whose preload was started, kept so that releasePreloadedVideos can cancel exactly
     * those.
     */
    public static final List<SicilyStruct> preloadedVideos = new ArrayList<>();

    private ImListPreloader() {
    }

    private final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42460).isSupported) {
            return;
        }
        listUpdater = null;
        // Clearing the ids lets a later preloadChats fetch the same chats again.
        preloadedIds.clear();
        releasePreloadedVideos();
    }

    private final void releasePreloadedVideos() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42465).isSupported) {
            return;
        }
        // Each recorded preload is cancelled before the list is cleared, so no started preload is
        // left without an entry here.
        for (SicilyStruct sicilyStruct : preloadedVideos) {
            VideoPreloader.instance.cancelPreload(sicilyStruct, 512000);
        }
        preloadedVideos.clear();
    }

    /**
     * Static bridge through which DestroyObserver reaches the private reset.
     */
    public static final void resetInstance(ImListPreloader imListPreloader) {
        if (PatchProxy.proxy(new Object[]{imListPreloader}, null, changeQuickRedirect, true, 42459).isSupported) {
            return;
        }
        imListPreloader.reset();
    }

    /**
     * Returns the ids not seen before, in input order, and marks them seen in the same pass.
     * Example: with preloadedIds [a] and input [a, b, b, c], the result is [b, c] and preloadedIds
     * becomes [a, b, c]; the second b is dropped because the first was added before it was
     * checked. Null or empty input returns an empty list and leaves the state untouched.
     */
    private final List<String> filterNewIds(List<String> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42461);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (list == null || list.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (String obj : list) {
            if (!preloadedIds.contains(obj)) {
                preloadedIds.add(obj);
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public final void preloadChats(List<String> list) {
        ListUpdater listUpdater2;
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42462).isSupported) {
            return;
        }
        if (listUpdater == null) {
            // If the top activity is not a FragmentActivity, activity is null; getListUpdater is
            // still called with null, and no DestroyObserver is registered here.
            Activity currentActivity = ActivityTracker.Companion.getInstance().getTopActivity();
            ComponentActivity activity = (FragmentActivity) (!(currentActivity instanceof FragmentActivity) ? null : currentActivity);
            listUpdater = ISicilyUpdaterManager.Companion.getInstance().getListUpdater(activity);
            if (activity != null) {
                Lifecycle lifecycle = activity.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(new DestroyObserver());
                }
            }
        }
        // Ids are marked as preloaded before listUpdater is checked for null, so when no updater
        // exists they are still skipped by later calls until reset.
        List<String> filterNewIds = filterNewIds(list);
        if (filterNewIds.isEmpty() || (listUpdater2 = listUpdater) == null) {
            return;
        }
        // One fetch per call, for the new ids only, tagged "chat", with the shared PreloadCallback
        // and a limit taken from the value of AwemeDetailType.AWEME_DETAIL_IM.
        listUpdater2.fetch(filterNewIds, new LoadRequest.Builder().setTag("chat").setCallback(PreloadCallback.instance).setLimit(Integer.valueOf(AwemeDetailType.AWEME_DETAIL_IM.getValue())).build());
    }

    private final void preloadVideos(List<SicilyStruct> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42463).isSupported) {
            return;
        }
        new StringBuilder(" preloadVideo ids ").append(list != null ? Integer.valueOf(list.size()) : null);
        if (list != null) {
            for (SicilyStruct sicilyStruct : list) {
                VideoPreloader.instance.preloadStruct(sicilyStruct);
            }
        }
        preloadedVideos.addAll(list);
    }

    public static final void preloadVideosOn(ImListPreloader imListPreloader, List list) {
        if (PatchProxy.proxy(new Object[]{imListPreloader, list}, null, changeQuickRedirect, true, 42464).isSupported) {
            return;
        }
        imListPreloader.preloadVideos(list);
    }

    // Clears the preloaded state once the hosting activity is destroyed.
    public static final class DestroyObserver implements LifecycleEventObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            if (PatchProxy.proxy(new Object[]{owner, event}, this, changeQuickRedirect, false, 42455).isSupported) {
                return;
            }
            switch (event) {
                case ON_DESTROY:
                    // Removes itself before resetting so it is not called again for this
                    // lifecycle; every other event is ignored.
                    owner.getLifecycle().removeObserver(this);
                    ImListPreloader.resetInstance(ImListPreloader.instance);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Single shared instance. Only onSuccess acts; onComplete and onError do nothing beyond the
     * proxy check, so the ids of a failed fetch stay marked in preloadedIds.
     */
    public static final class PreloadCallback<Item> implements Callback2<List<SicilyStruct>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PreloadCallback instance = new PreloadCallback();

        private PreloadCallback() {
        }

        @Override // com.ss.android.ugc.sicily.cache_api.Callback2
        public void onSuccess(List<SicilyStruct> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42457).isSupported) {
                return;
            }
            ImListPreloader.preloadVideosOn(ImListPreloader.instance, list);
        }

        @Override // com.ss.android.ugc.sicily.cache_api.Callback2
        public void onComplete() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42458).isSupported) {
            }
        }

        @Override // com.ss.android.ugc.sicily.cache_api.Callback2
        public void onError(Throwable th) {
            if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 42456).isSupported) {
            }
        }
    }
}
