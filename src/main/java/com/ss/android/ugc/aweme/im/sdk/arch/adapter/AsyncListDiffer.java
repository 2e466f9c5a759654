/*
 * Keeps the list an adapter shows and turns each new list into change notifications. submitList
 * deals with a null list or a first list at once on the calling thread. In every other case it
 * hands a SubmitListTask to the background executor, which runs DiffUtil over ListsDiffCallback
 * and posts a CommitTask to the main-thread executor. The generation counter, bumped by every
 * submitList and setList, lets CommitTask tell whether its result is still the newest. Only then
 * does it replace currentList and dispatch the updates to the DataSetChangedCallback. setList
 * skips diffing and asks for a full refresh.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class AsyncListDiffer<T> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Each pending diff carries the value taken when it was submitted. Submitting A gives
     * generation 1 and then B gives 2, so A's commit finds 2 != 1 and is dropped.
     */
    public int generation;
    /**
     * Null before any list is set or after a null submission; the getters treat it as empty.
     */
    public List<? extends T> currentList;
    public final AsyncDifferConfig<T> config;
    /**
     * Either the configured executor or a MainThreadExecutor that posts to the main looper.
     */
    public final Executor mainThreadExecutor;
    public final DataSetChangedCallback updateCallback;

    @Metadata
    public static final class MainThreadExecutor implements Executor {
        public static ChangeQuickRedirect patchRedirect;
        public final Handler handler;

        public MainThreadExecutor() {
            Looper mainLooper = Looper.getMainLooper();
            // Bound to the main looper whatever thread creates the differ, so posted commits run
            // on the main thread.
            this.handler = new Handler(mainLooper);
        }

        @Override
        public void execute(Runnable runnable) {
            if (!PatchProxy.proxy(new Object[]{runnable}, this, patchRedirect, false, 10967).isSupported) {
                // post queues the runnable even when called from the main thread, so a commit
                // never runs inline within execute.
                this.handler.post(runnable);
            }
        }
    }

    public final List<T> getCurrentList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10978);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<? extends T> list = this.currentList;
        // A null list reads as an immutable empty list; otherwise the stored instance itself is
        // returned, not a copy.
        return list != null ? (List<T>) list : Collections.<T>emptyList();
    }

    public final int getSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10981);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        List<? extends T> list = this.currentList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public AsyncListDiffer(DataSetChangedCallback dataSetChangedCallback, AsyncDifferConfig<T> asyncDifferConfig) {
        this.updateCallback = dataSetChangedCallback;
        this.config = asyncDifferConfig;
        Executor executor = asyncDifferConfig.mainThreadExecutor;
        this.mainThreadExecutor = executor == null ? new MainThreadExecutor() : executor;
    }

    public final T getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 10975);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        List<? extends T> list = this.currentList;
        // A null list, a negative index or one at or past the size all return null instead of
        // throwing.
        if (list == null || i >= list.size() || i < 0) {
            return null;
        }
        return list.get(i);
    }

    private final void applyDiffResult(List<? extends T> list, DiffUtil.DiffResult diffResult) {
        if (!PatchProxy.proxy(new Object[]{list, diffResult}, this, patchRedirect, false, 10977).isSupported) {
            // The list is stored before dispatch, so anything reading the differ while
            // notifications run already sees the new contents.
            this.currentList = list;
            diffResult.dispatchUpdatesTo(this.updateCallback);
        }
    }

    public final void setList(List<? extends T> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 10976).isSupported) {
            // Generation is incremented, so a diff still pending from an earlier submitList is
            // not applied when it commits.
            this.generation++;
            this.currentList = list;
            this.updateCallback.notifyDataSetChanged();
        }
    }

    public final void submitList(List<? extends T> list, Function0<Unit> function0) {
        if (!PatchProxy.proxy(new Object[]{list, function0}, this, patchRedirect, false, 10979).isSupported) {
            this.generation++;
            // Captured after the increment; this value travels with the background task and is
            // compared on commit.
            int i = this.generation;
            List<? extends T> list2 = this.currentList;
            // The comparison is by reference, and the generation was already bumped above, so
            // resubmitting the same instance dispatches nothing but still makes any pending commit
            // stale.
            if (list != list2) {
                if (list == null) {
                    // old list cannot be null here, because list is null and differs from it; its
                    // size is read before currentList is cleared and reported as one removal from
                    // 0.
                    int size = list2.size();
                    this.currentList = null;
                    this.updateCallback.onRemoved(0, size);
                } else if (list2 == null) {
                    // First list after none: every item is reported as one insertion at 0, without
                    // diffing.
                    this.currentList = list;
                    this.updateCallback.onInserted(0, list.size());
                } else {
                    // Both lists are non-null and distinct, so the diff runs off the calling
                    // thread, tagged with generation i.
                    Executor backgroundExecutor = this.config.backgroundExecutor;
                    SubmitListTask<T> submitListTask = new SubmitListTask<>(this, i, list2, list, function0);
                    backgroundExecutor.execute(submitListTask);
                }
            }
        }
    }

    /**
     * CommitTask reaches the private applyDiffResult through this static method.
     */
    public static final void dispatchDiffResult(AsyncListDiffer asyncListDiffer, List list, DiffUtil.DiffResult diffResult) {
        if (!PatchProxy.proxy(new Object[]{asyncListDiffer, list, diffResult}, null, patchRedirect, true, 10980).isSupported) {
            asyncListDiffer.applyDiffResult(list, diffResult);
        }
    }

    // Computes the diff on the background executor and hands the result to the main thread executor.
    static final class SubmitListTask<T> implements Runnable {
        public static ChangeQuickRedirect patchRedirect;
        private final AsyncListDiffer<T> differ;
        private final int generation;
        private final List<? extends T> oldList;
        private final List<? extends T> newList;
        private final Function0<Unit> commitCallback;

        SubmitListTask(AsyncListDiffer<T> differ, int generation, List<? extends T> oldList, List<? extends T> newList,
                Function0<Unit> commitCallback) {
            this.differ = differ;
            this.generation = generation;
            this.oldList = oldList;
            this.newList = newList;
            this.commitCallback = commitCallback;
        }

        @Override
        public final void run() {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10974).isSupported) {
                // calculateDiff with the one-argument form also detects moves, so onMoved
                // notifications can reach the callback.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListsDiffCallback<>(this.differ, this.oldList, this.newList));
                // The generation captured at submission goes along with the result; staleness is
                // checked on the main-thread side, not here.
                this.differ.mainThreadExecutor.execute(new CommitTask<>(this.differ, this.generation, this.newList, diffResult, this.commitCallback));
            }
        }
    }

    /**
     * Adapts the two list snapshots to DiffUtil.Callback: pairs of non-null items go to the
     * configured item callback, and null entries are settled here.
     */
    static final class ListsDiffCallback<T> extends DiffUtil.Callback {
        public static ChangeQuickRedirect patchRedirect;
        private final AsyncListDiffer<T> differ;
        private final List<? extends T> oldList;
        private final List<? extends T> newList;

        ListsDiffCallback(AsyncListDiffer<T> differ, List<? extends T> oldList, List<? extends T> newList) {
            this.differ = differ;
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10971);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.oldList.size();
        }

        @Override
        public int getNewListSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10969);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.newList.size();
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)}, this, patchRedirect, false, 10973);
            if (proxy.isSupported) {
                return proxy.result;
            }
            T oldItem = this.oldList.get(oldItemPosition);
            T newItem = this.newList.get(newItemPosition);
            // DiffUtil asks for a payload only on matched items whose contents differ; under the
            // null rules below both are non-null then, and a null raises AssertionError.
            if (oldItem == null || newItem == null) {
                throw new AssertionError();
            }
            return this.differ.config.diffCallback.getChangePayload(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)}, this, patchRedirect, false, 10970);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            T oldItem = this.oldList.get(oldItemPosition);
            T newItem = this.newList.get(newItemPosition);
            if (oldItem != null && newItem != null) {
                return this.differ.config.diffCallback.areItemsTheSame(oldItem, newItem);
            }
            // Two nulls count as the same item; a null paired with a non-null never does.
            return oldItem == null && newItem == null;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)}, this, patchRedirect, false, 10972);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            T oldItem = this.oldList.get(oldItemPosition);
            T newItem = this.newList.get(newItemPosition);
            if (oldItem != null && newItem != null) {
                return this.differ.config.diffCallback.areContentsTheSame(oldItem, newItem);
            }
            // Reached only for pairs already judged the same item, so by the rule above both are
            // null and count as equal contents; a mixed pair raises AssertionError.
            if (oldItem != null || newItem != null) {
                throw new AssertionError();
            }
            return true;
        }
    }

    /**
     * Runs on the main-thread executor and applies a finished diff only when its generation is
     * still current.
     */
    static final class CommitTask<T> implements Runnable {
        public static ChangeQuickRedirect patchRedirect;
        private final AsyncListDiffer<T> differ;
        private final int generation;
        private final List<? extends T> newList;
        private final DiffUtil.DiffResult diffResult;
        private final Function0<Unit> commitCallback;

        CommitTask(AsyncListDiffer<T> differ, int generation, List<? extends T> newList, DiffUtil.DiffResult diffResult,
                Function0<Unit> commitCallback) {
            this.differ = differ;
            this.generation = generation;
            this.newList = newList;
            this.diffResult = diffResult;
            this.commitCallback = commitCallback;
        }

        @Override
        public final void run() {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10968).isSupported) {
                // A newer submission makes this diff stale, so only the latest one is applied.
                if (this.differ.generation == this.generation) {
                    AsyncListDiffer.dispatchDiffResult(this.differ, this.newList, this.diffResult);
                }
                // The commit callback runs even when the diff was stale and skipped, and after the
                // dispatch when it was applied.
                Function0<Unit> callback = this.commitCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }
}
