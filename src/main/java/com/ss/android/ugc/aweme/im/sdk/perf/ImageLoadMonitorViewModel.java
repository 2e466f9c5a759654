/*
 * Measures how long images take to render on each page. markLoadStart records an uptime stamp
 * under a load key. markLoadComplete or markLoadFailed later looks that stamp up, reports an
 * im_image_render event with the page type and scene tag, and removes the key. Each call wraps its
 * work in a small task object handed to ImTaskExecutor.invokeDirectly, and those tasks reach the
 * shared start-time map through the static loadStartTimesOf accessor. ImageLoadMonitorFactory
 * gives out one instance per FragmentActivity and refreshes its page type on each lookup, and
 * onCleared empties the maps when that activity's store is cleared.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 图片加载监控ViewModel
 */
@Metadata
public final class ImageLoadMonitorViewModel extends ViewModel {
    /**
     * Entry point used to obtain the instance scoped to an activity.
     */
    public static final ImageLoadMonitorFactory FACTORY = new ImageLoadMonitorFactory(null);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Lazily built map from load key to the LoaderInfo holding its start time; LoadStartMapFactory
     * creates it on first access.
     */
    public final Lazy loadStartTimes;
    /**
     * Volatile because the factory lookup writes it and the load tasks read it; it stays empty
     * until getOrCreate maps the activity name to chat or other.
     */
    public volatile String pageType = "";
    /**
     * Lazily built by TagMapFactory and emptied in onCleared.
     */
    public final Lazy tagCache;

    public ImageLoadMonitorViewModel() {
        super();
        // Both maps are created on first use; LazyKt.lazy with one argument guards that first
        // creation with a lock, so concurrent tasks share one map.
        this.tagCache = LazyKt.lazy(TagMapFactory.INSTANCE);
        this.loadStartTimes = LazyKt.lazy(LoadStartMapFactory.INSTANCE);
    }

    @Override
    public void onCleared() {
        // When PatchProxy reports the call as supported, the body is skipped; every method in this
        // file opens with the same guard.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23502).isSupported) {
            return;
        }
        super.onCleared();
        // Resets the page type to its initial empty value and drops every recorded start time, so
        // a load whose start was marked before this point is never reported.
        this.pageType = "";
        getTagCache().clear();
        getLoadStartTimes().clear();
    }

    /**
     * Static accessor that lets the nested task classes read the private lazy map; it returns the
     * same map on every call unless PatchProxy supplies a result.
     */
    public static final ConcurrentHashMap loadStartTimesOf(ImageLoadMonitorViewModel imageLoadMonitorViewModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageLoadMonitorViewModel}, null, patchRedirect, true, 23503);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        return imageLoadMonitorViewModel.getLoadStartTimes();
    }

    /**
     * Maps an activity's simple class name to the label sent as image_page: ChatRoomActivity and
     * SelectChatMsgActivity become chat, and any other name, including null, becomes other.
     */
    private final void applyPageType(String pageName) {
        String type;
        if (PatchProxy.proxy(new Object[]{pageName}, this, patchRedirect, false, 23498).isSupported) {
            return;
        }
        if (pageName != null) {
            // The switch on hashCode is confirmed with equals, so a different name that shares a
            // hash still ends up as other.
            switch (pageName.hashCode()) {
                case -420825950:
                    if (pageName.equals("ChatRoomActivity")) {
                        type = "chat";
                        break;
                    }
                    type = "other";
                    break;
                case 583775868:
                    if (pageName.equals("SelectChatMsgActivity")) {
                        type = "chat";
                        break;
                    }
                    type = "other";
                    break;
                default:
                    type = "other";
                    break;
            }
        } else {
            type = "other";
        }
        this.pageType = type;
    }

    /**
     * Task that stamps the current uptime for one load key; a later mark for the same key
     * overwrites the earlier stamp.
     */
    static final class MarkLoadStartTask extends Lambda<Unit> implements Function0<Unit> {
        private String loadKey;
        public static ChangeQuickRedirect changeQuickRedirect;
        final ImageLoadMonitorViewModel imageLoadMonitorViewModel;
        @Override
        public Unit invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23488).isSupported) {
                return;
            }
            // ConcurrentHashMap rejects null keys, so a null key ends the task before any map
            // access.
            if (this.loadKey == null) {
                return;
            }
            Map<String, LoaderInfo> startTimes = ImageLoadMonitorViewModel.loadStartTimesOf(this.imageLoadMonitorViewModel);
            String key = this.loadKey;
            // Uptime does not change when the wall clock is set, so the later subtraction is
            // unaffected by clock changes; it also does not advance during deep sleep.
            long uptimeMillis = SystemClock.uptimeMillis();
            startTimes.put(key, new LoaderInfo(uptimeMillis));
        }

        MarkLoadStartTask(ImageLoadMonitorViewModel imageLoadMonitorViewModel, String loadKey) {
            super(0);
            this.imageLoadMonitorViewModel = imageLoadMonitorViewModel;
            this.loadKey = loadKey;
        }
    }

    /**
     * All three mark methods send their task through here to ImTaskExecutor.invokeDirectly, which
     * decides how the task is run.
     */
    private final void runWhenIdle(Function0<Unit> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 23493).isSupported) {
            return;
        }
        ImTaskExecutor.invokeDirectly(task);
    }

    /**
     * Call before the image starts loading; the matching complete or fail call must use the same
     * key to find the stamp.
     */
    public final void markLoadStart(String loadKey) {
        if (PatchProxy.proxy(new Object[]{loadKey}, this, patchRedirect, false, 23504).isSupported) {
            return;
        }
        runWhenIdle(new MarkLoadStartTask(this, loadKey));
    }

    /**
     * Task that turns a recorded start into a success event carrying the elapsed time.
     */
    static final class CompleteLoadTask extends Lambda<Unit> implements Function0<Unit> {
        private String loadKey;
        private String sceneTag;
        public static ChangeQuickRedirect changeQuickRedirect;
        final ImageLoadMonitorViewModel imageLoadMonitorViewModel;
        @Override
        public Unit invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23483).isSupported) {
                return;
            }
            if (this.loadKey == null) {
                return;
            }
            Map cache = ImageLoadMonitorViewModel.loadStartTimesOf(this.imageLoadMonitorViewModel);
            LoaderInfo it = (LoaderInfo) cache.get(this.loadKey);
            // A completion with no recorded start, for example one already consumed or cleared in
            // onCleared, reports nothing.
            if (it != null) {
                // render_duration is now minus the start stamp: a start at uptime 10000 and a
                // completion at 10350 give 350 ms.
                Map params = EventParamsBuilder.newBuilder()
                        .appendParam("image_page", this.imageLoadMonitorViewModel.pageType)
                        .appendParam("scene_tag", this.sceneTag)
                        .appendParam("is_success", 1)
                        .appendParam("render_duration", SystemClock.uptimeMillis() - it.startTime).params;
                ImLog.logDebug("ImImageLoaderMonitor", "onComplete " + this.sceneTag + " " + this.loadKey + " " + params);
                EventReporter.report("im_image_render", params);
            }
            // The key is removed whether or not an event was sent, so a second completion for the
            // same load reports nothing.
            ImageLoadMonitorViewModel.loadStartTimesOf(this.imageLoadMonitorViewModel).remove(this.loadKey);
        }

        CompleteLoadTask(ImageLoadMonitorViewModel imageLoadMonitorViewModel, String loadKey, String sceneTag) {
            super(0);
            this.imageLoadMonitorViewModel = imageLoadMonitorViewModel;
            this.loadKey = loadKey;
            this.sceneTag = sceneTag;
        }
    }

    public final void markLoadComplete(String loadKey, String sceneTag) {
        if (PatchProxy.proxy(new Object[]{loadKey, sceneTag}, this, patchRedirect, false, 23499).isSupported) {
            return;
        }
        runWhenIdle(new CompleteLoadTask(this, loadKey, sceneTag));
    }

    /**
     * Task that turns a recorded start into a failure event, which carries an error text instead
     * of a duration.
     */
    static final class FailLoadTask extends Lambda<Unit> implements Function0<Unit> {
        private String loadKey;
        private String sceneTag;
        private Throwable throwable;
        public static ChangeQuickRedirect changeQuickRedirect;
        final ImageLoadMonitorViewModel imageLoadMonitorViewModel;
        @Override
        public Unit invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23484).isSupported) {
                return;
            }
            if (this.loadKey == null) {
                return;
            }
            Map cache = ImageLoadMonitorViewModel.loadStartTimesOf(this.imageLoadMonitorViewModel);
            // As with success, a failure is reported only if a start was recorded for the key.
            if (cache.get(this.loadKey) != null) {
                // error_msg is String.valueOf of the throwable, so a null throwable is sent as the
                // text null.
                Map params = EventParamsBuilder.newBuilder()
                        .appendParam("image_page", this.imageLoadMonitorViewModel.pageType)
                        .appendParam("scene_tag", this.sceneTag)
                        .appendParam("is_success", 0)
                        .appendParam("error_msg", String.valueOf(this.throwable)).params;
                ImLog.logDebug("ImImageLoaderMonitor", "onFail " + this.sceneTag + " " + this.loadKey + " " + params);
                EventReporter.report("im_image_render", params);
            }
            // Removing the key ends the load, so any later complete or fail call for it is
            // ignored.
            ImageLoadMonitorViewModel.loadStartTimesOf(this.imageLoadMonitorViewModel).remove(this.loadKey);
        }

        FailLoadTask(ImageLoadMonitorViewModel imageLoadMonitorViewModel, String loadKey, String sceneTag, Throwable throwable) {
            super(0);
            this.imageLoadMonitorViewModel = imageLoadMonitorViewModel;
            this.loadKey = loadKey;
            this.sceneTag = sceneTag;
            this.throwable = throwable;
        }
    }

    /**
     * Reports the load as failed with is_success 0; sceneTag and throwable may be null.
     */
    public final void markLoadFailed(String loadKey, String sceneTag, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{loadKey, sceneTag, throwable}, this, patchRedirect, false, 23492).isSupported) {
            return;
        }
        runWhenIdle(new FailLoadTask(this, loadKey, sceneTag, throwable));
    }

    private final ConcurrentHashMap<String, Object> getTagCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23495);
        return (ConcurrentHashMap) (result.isSupported ? result.result : this.tagCache.getValue());
    }

    private final ConcurrentHashMap<String, LoaderInfo> getLoadStartTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23497);
        return (ConcurrentHashMap) (result.isSupported ? result.result : this.loadStartTimes.getValue());
    }

    /**
     * Static bridge the factory uses to reach the private applyPageType.
     */
    public static final void updatePageType(ImageLoadMonitorViewModel imageLoadMonitorViewModel,
            String pageName) {
        if (PatchProxy.proxy(new Object[]{imageLoadMonitorViewModel, pageName}, null, patchRedirect, true, 23507).isSupported) {
            return;
        }
        imageLoadMonitorViewModel.applyPageType(pageName);
    }

    @Metadata
    public static final class ImageLoadMonitorFactory {
        public static ChangeQuickRedirect patchRedirect;

        public ImageLoadMonitorFactory() {
        }

        public ImageLoadMonitorFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * ViewModelProviders returns the instance bound to this activity's store and creates it on
         * the first request, so repeated calls for one activity share the same maps. The page type
         * is recomputed on every call, and a null activity yields null.
         */
        public final ImageLoadMonitorViewModel getOrCreate(FragmentActivity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 23481);
            if (result.isSupported) {
                return (ImageLoadMonitorViewModel) result.result;
            }
            if (activity != null) {
                ImageLoadMonitorViewModel model = ViewModelProviders.of(activity).get(
                        ImageLoadMonitorViewModel.class);
                if (model != null) {
                    ImageLoadMonitorViewModel.updatePageType(model, activity.getClass().getSimpleName());
                    return model;
                }
            }
            return null;
        }
    }
}
