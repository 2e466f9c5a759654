/*
 * Renders one image of a multi-image group, writes it to a file and reports the outcome through
 * ImageCallbacks posted to a Handler. run calls startSynthesis, which passes SynthesisLambda to
 * the inherited renderImage. The lambda composes the file, then takes this image's turn on a
 * shared list of semaphores, so each task of the group appends to the shared uploadResults list in
 * index order and then passes the turn on by releasing the next semaphore. The task whose append
 * brings the list to totalCount sorts it and posts the group-wide callbacks. Each posted callback
 * checks the inherited cancelled flag again when it runs, so a cancellation that comes after
 * posting still suppresses it.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.pool.VEImageWrap;
import com.ss.android.ugc.sicily.publish.edit.sticker2.StickerApplier;
import com.ss.android.ugc.sicily.publish.edit.utils.MediaPathHelper;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.vesdk.y;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SyntheticImageTask extends StickerApplier {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Number of images in the group; the append that brings uploadResults to this size triggers
     * the group-wide callbacks.
     */
    public final int totalCount;
    /**
     * Set to true in the failure path of SynthesisLambda.
     */
    public boolean failed;
    public boolean retryEnabled;
    public final StateCallback.ImageCallbacks callbacks;
    public final Handler handler;
    public final int imageIndex;
    public final ImageItem imageItem;
    public final Object lock;
    public final String creationId;
    /**
     * Shared by all tasks of the group: task i acquires entry i and releases entry i+1, so the
     * list needs at least totalCount+1 entries, and image 0 proceeds only once entry 0 holds a
     * permit.
     */
    public final List<Semaphore> semaphores;
    /**
     * Shared across the group, and each pair keeps its image index. Appends happen only while a
     * task holds its turn, which keeps writes from different tasks one after another.
     */
    public final List<Pair<PublishImageResult, Integer>> uploadResults;

    private final void startSynthesis() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64259).isSupported) {
            return;
        }
        if (this.cancelled) {
            return;
        }
        // Skips rendering once the task is cancelled; otherwise SynthesisLambda's invoke does the
        // composing, ordering and posting.
        renderImage(this.publishData, this.imageItem, new SynthesisLambda(this));
    }

    /**
     * Gate for every posted callback action: the action runs only if the task has not been
     * cancelled by the time the handler executes it, not by the time it was posted.
     */
    private final void runIfActive(Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 64260).isSupported) {
            return;
        }
        if (this.cancelled) {
            return;
        }
        action.invoke();
    }

    /**
     * Static bridge that lets the nested runnables reach the private runIfActive.
     */
    public static final void callRunIfActive(SyntheticImageTask task, Function0 action) {
        if (PatchProxy.proxy(new Object[]{task, action}, null, changeQuickRedirect, true, 64263).isSupported) {
            return;
        }
        task.runIfActive(action);
    }

    /**
     * Static bridge to composeToFile; invoke reads the returned Pair as a Boolean success flag and
     * a Number error code.
     */
    public static final Pair callComposeToFile(SyntheticImageTask task, VEImageWrap imageWrap, y executor, String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task, imageWrap, executor, path}, null, changeQuickRedirect, true, 64262);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        return task.composeToFile(imageWrap, executor, path);
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64261).isSupported) {
            return;
        }
        try {
            startSynthesis();
        } catch (Exception ignored) {
            // Failures during synthesis are swallowed; errors still propagate.
        }
    }

    /**
     * The caller gives each task of a group the same results list, semaphore list and totalCount;
     * the semaphore list is cast to a mutable element type, not copied.
     */
    public SyntheticImageTask(String creationId, VEEditContext editContext, StateCallback.ImageCallbacks callbacks, CreationModel creationModel, ImageItem imageItem, int imageIndex, Handler handler, Object lock, List<Pair<PublishImageResult, Integer>> uploadResults, List<? extends Semaphore> semaphores, int totalCount, boolean failed, boolean retryEnabled) {
        super(creationModel, editContext);
        this.creationId = creationId;
        this.callbacks = callbacks;
        this.imageItem = imageItem;
        this.imageIndex = imageIndex;
        this.handler = handler;
        this.lock = lock;
        this.uploadResults = uploadResults;
        this.semaphores = (List<Semaphore>) semaphores;
        this.totalCount = totalCount;
        this.failed = failed;
        this.retryEnabled = retryEnabled;
    }

    /**
     * Callback passed to renderImage; its four-argument invoke receives the image wrapper, the y
     * value, and the image's width and height.
     */
    @Metadata
    public static final class SynthesisLambda extends Lambda<Unit> implements Function4<VEImageWrap, y, Float, Float, Unit> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final SyntheticImageTask task;

        public SynthesisLambda(SyntheticImageTask task) {
            super(4);
            this.task = task;
        }

        /**
         * Posted for each composed image after its result is appended, and it passes the index and
         * a PublishImageResult for the path and size to onImageReady.
         */
        @Metadata
        public static final class ImageReadyRunnable implements Runnable {

            public static ChangeQuickRedirect changeQuickRedirect;
            public final SynthesisLambda parent;
            public final String path;
            public final float width;
            public final float height;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64252).isSupported) {
                    return;
                }
                SyntheticImageTask.callRunIfActive(this.parent.task, new ImageReadyAction(this));
            }

            public ImageReadyRunnable(SynthesisLambda parent, String path, float width, float height) {
                this.parent = parent;
                this.path = path;
                this.width = width;
                this.height = height;
            }

            @Metadata
            public static final class ImageReadyAction extends Lambda<Unit> implements Function0<Unit> {

                public static ChangeQuickRedirect changeQuickRedirect;
                public final ImageReadyRunnable parent;

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64251).isSupported) {
                        return;
                    }
                    Function2<Integer, PublishImageResult, Unit> onImageReady = this.parent.parent.task.callbacks.onImageReady;
                    if (onImageReady != null) {
                        onImageReady.invoke(Integer.valueOf(this.parent.parent.task.imageIndex), new PublishImageResult(this.parent.path, this.parent.width, this.parent.height));
                    }
                }

                public ImageReadyAction(ImageReadyRunnable parent) {
                    super(0);
                    this.parent = parent;
                }
            }
        }

        /**
         * Posted only for image index 0, and before that task waits for its turn, so it does not
         * depend on the semaphore chain; it feeds both first-image callbacks.
         */
        @Metadata
        public static final class FirstImageRunnable implements Runnable {

            public static ChangeQuickRedirect changeQuickRedirect;
            public final SynthesisLambda parent;
            public final String path;
            public final float width;
            public final float height;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64250).isSupported) {
                    return;
                }
                SyntheticImageTask.callRunIfActive(this.parent.task, new FirstImageAction(this));
            }

            public FirstImageRunnable(SynthesisLambda parent, String path, float width, float height) {
                this.parent = parent;
                this.path = path;
                this.width = width;
                this.height = height;
            }

            @Metadata
            public static final class FirstImageAction extends Lambda<Unit> implements Function0<Unit> {

                public static ChangeQuickRedirect changeQuickRedirect;
                public final FirstImageRunnable parent;

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64249).isSupported) {
                        return;
                    }
                    // Each callback is optional, and a null one is skipped without affecting the
                    // other.
                    Function1<PublishImageResult, Unit> onFirstImage = this.parent.parent.task.callbacks.onFirstImage;
                    if (onFirstImage != null) {
                        onFirstImage.invoke(new PublishImageResult(this.parent.path, this.parent.width, this.parent.height));
                    }
                    Function1<String, Unit> onFirstImagePath = this.parent.parent.task.callbacks.onFirstImagePath;
                    if (onFirstImagePath != null) {
                        onFirstImagePath.invoke(this.parent.path);
                    }
                }

                public FirstImageAction(FirstImageRunnable parent) {
                    super(0);
                    this.parent = parent;
                }
            }
        }

        /**
         * Orders pairs by image index, ascending. Indices 3 and 1 give 3 - 1 = 2, so index 1 sorts
         * first, and non-negative list indices keep the subtraction from overflowing.
         */
        @Metadata
        public static final class ResultComparator<T> implements Comparator<Pair<PublishImageResult, Integer>> {
            public static final ResultComparator INSTANCE = new ResultComparator<>();
            public static ChangeQuickRedirect changeQuickRedirect;

            public ResultComparator() {
            }

            public final int compareByIndex(Pair<PublishImageResult, Integer> first, Pair<PublishImageResult, Integer> second) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 64253);
                return proxy.isSupported ? ((Integer) proxy.result).intValue() : first.getSecond().intValue() - second.getSecond().intValue();
            }

            @Override
            public int compare(Pair<PublishImageResult, Integer> first, Pair<PublishImageResult, Integer> second) {
                return compareByIndex(first, second);
            }
        }

        /**
         * Posted once the group is complete; it reads the shared uploadResults when it runs on the
         * handler, not when it is posted, and maps each pair to its file path for onAllPathsReady.
         */
        @Metadata
        public static final class AllSuccessRunnable implements Runnable {

            public static ChangeQuickRedirect changeQuickRedirect;
            public final SynthesisLambda parent;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64255).isSupported) {
                    return;
                }
                SyntheticImageTask.callRunIfActive(this.parent.task, new AllSuccessAction(this));
            }

            public AllSuccessRunnable(SynthesisLambda parent) {
                this.parent = parent;
            }

            @Metadata
            public static final class AllSuccessAction extends Lambda<Unit> implements Function0<Unit> {

                public static ChangeQuickRedirect changeQuickRedirect;
                public final AllSuccessRunnable parent;

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64254).isSupported) {
                        return;
                    }
                    Function1<List<String>, Unit> onAllPathsReady = this.parent.parent.task.callbacks.onAllPathsReady;
                    if (onAllPathsReady != null) {
                        List<Pair<PublishImageResult, Integer>> results = this.parent.parent.task.uploadResults;
                        // Presizes the path list to the results' size; 10 is only the fallback for
                        // an Iterable that is not a Collection.
                        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
                        for (Pair<PublishImageResult, Integer> pair : results) {
                            paths.add(pair.getFirst().path);
                        }
                        onAllPathsReady.invoke(paths);
                    }
                }

                public AllSuccessAction(AllSuccessRunnable parent) {
                    super(0);
                    this.parent = parent;
                }
            }
        }

        /**
         * Unlike AllSuccessRunnable, it carries a list of PublishImageResult built at post time
         * and passes that list unchanged to onAllImagesReady.
         */
        @Metadata
        public static final class GroupDoneRunnable implements Runnable {

            public static ChangeQuickRedirect changeQuickRedirect;
            public final List<PublishImageResult> results;
            public final SynthesisLambda parent;

            public GroupDoneRunnable(List results, SynthesisLambda parent) {
                this.results = results;
                this.parent = parent;
            }

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64248).isSupported) {
                    return;
                }
                SyntheticImageTask.callRunIfActive(this.parent.task, new GroupDoneAction());
            }

            /**
             * An inner class, so it reads results and parent through the enclosing runnable
             * instead of holding its own reference.
             */
            @Metadata
            final class GroupDoneAction extends Lambda<Unit> implements Function0<Unit> {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64247).isSupported) {
                        return;
                    }
                    Function1<List<PublishImageResult>, Unit> onAllImagesReady = GroupDoneRunnable.this.parent.task.callbacks.onAllImagesReady;
                    if (onAllImagesReady != null) {
                        onAllImagesReady.invoke(GroupDoneRunnable.this.results);
                    }
                }

                public GroupDoneAction() {
                    super(0);
                }
            }
        }

        /**
         * Carries the error code from composeToFile to onError along with a fixed message.
         */
        @Metadata
        public static final class FailureRunnable implements Runnable {

            public static ChangeQuickRedirect changeQuickRedirect;
            public final int errorCode;
            public final SynthesisLambda parent;

            public FailureRunnable(SynthesisLambda parent, int errorCode) {
                this.parent = parent;
                this.errorCode = errorCode;
            }

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64257).isSupported) {
                    return;
                }
                SyntheticImageTask.callRunIfActive(this.parent.task, new FailureAction(this));
            }

            @Metadata
            public static final class FailureAction extends Lambda<Unit> implements Function0<Unit> {

                public static ChangeQuickRedirect changeQuickRedirect;
                public final FailureRunnable parent;

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64256).isSupported) {
                        return;
                    }
                    Function2<Integer, String, Unit> onError = this.parent.parent.task.callbacks.onError;
                    if (onError != null) {
                        onError.invoke(Integer.valueOf(this.parent.errorCode), "Synthetic Image failed");
                    }
                }

                public FailureAction(FailureRunnable parent) {
                    super(0);
                    this.parent = parent;
                }
            }
        }

        /**
         * Boxed Function4 entry point; it unboxes width and height and delegates to the primitive
         * overload.
         */
        @Override
        public Unit invoke(VEImageWrap imageWrap, y executor, Float width, Float height) {
            invoke(imageWrap, executor, width.floatValue(), height.floatValue());
            return Unit.INSTANCE;
        }

        /**
         * May block on a semaphore while waiting for earlier images. The whole body sits in a try
         * so that checked exceptions such as InterruptedException leave unchanged through
         * sneakyThrow.
         */
        public final void invoke(VEImageWrap imageWrap, y executor, float width, float height) {
            try {
                File parentFile;
                if (PatchProxy.proxy(new Object[]{imageWrap, executor, Float.valueOf(width), Float.valueOf(height)}, this, changeQuickRedirect, false, 64258).isSupported) {
                    return;
                }
                // The output path comes from the task's creationId, or from the edit context's
                // when that is null or empty, together with the image index.
                String path = MediaPathHelper.Companion.buildImagePath(TextUtils.isEmpty(this.task.creationId) ? this.task.publishData.getEditContextModel().getCreationId() : this.task.creationId, this.task.imageIndex);
                File file = new File(path);
                File parentDir = file.getParentFile();
                // Creates parent directories only when they are missing, before composing writes
                // to the path.
                if (parentDir != null && !parentDir.exists() && (parentFile = file.getParentFile()) != null) {
                    parentFile.mkdirs();
                }
                // The error code matters only on the failure path.
                Pair result = SyntheticImageTask.callComposeToFile(this.task, imageWrap, executor, path);
                boolean success = ((Boolean) result.component1()).booleanValue();
                int errorCode = ((Number) result.component2()).intValue();
                if (success) {
                    // Image 0 posts its first-image callbacks at once, before it acquires its
                    // turn.
                    if (this.task.imageIndex == 0) {
                        this.task.handler.post(new FirstImageRunnable(this, path, width, height));
                    }
                    // Wait for this image's turn so results are added in index order.
                    this.task.semaphores.get(this.task.imageIndex).acquire();
                    // With three images: task 0 holds entry 0, appends and releases entry 1; task
                    // 1 appends and releases entry 2; task 2 appends, and the size reaches
                    // totalCount 3.
                    this.task.uploadResults.add(new Pair<>(new PublishImageResult(path, width, height), Integer.valueOf(this.task.imageIndex)));
                    this.task.handler.post(new ImageReadyRunnable(this, path, width, height));
                    // Only the task whose append makes the size equal totalCount enters here, and
                    // a failed image appends nothing, so it never counts toward totalCount.
                    if (this.task.uploadResults.size() == this.task.totalCount) {
                        // Sorts in place by index before both posts below read the list.
                        CollectionsKt.sortWith((List) this.task.uploadResults, (Comparator) ResultComparator.INSTANCE);
                        this.task.handler.post(new AllSuccessRunnable(this));
                        List results = this.task.uploadResults;
                        // Snapshot in sorted order for GroupDoneRunnable, separate from the list
                        // that AllSuccessRunnable reads later.
                        ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) results, 10));
                        Iterator iterator = results.iterator();
                        while (iterator.hasNext()) {
                            images.add(((Pair) iterator.next()).getFirst());
                        }
                        this.task.handler.post(new GroupDoneRunnable((List) images, this));
                        // Summary of the collected results; not used further.
                        String summary = "all success, " + CollectionsKt.joinToString(this.task.uploadResults, ",", "", "", -1, "...", null);
                    }
                    // Passes the turn on; the last image releases entry totalCount, which is why
                    // the list needs one spare entry.
                    this.task.semaphores.get(this.task.imageIndex + 1).release();
                    return;
                }
                // On failure the error code goes to onError, and the turn is still passed to the
                // next image.
                this.task.failed = true;
                this.task.handler.post(new FailureRunnable(this, errorCode));
                // The failing task still acquires its own entry first, so the hand-off keeps the
                // same order as on success; without it, a later image could release before earlier
                // ones finish.
                this.task.semaphores.get(this.task.imageIndex).acquire();
                this.task.semaphores.get(this.task.imageIndex + 1).release();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions (such as from Semaphore.acquire) without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
