/*
 * Holds what an AsyncListDiffer needs: the item callback that compares entries, the executor that
 * computes diffs, and the executor that applies the results. Builder collects these values, and
 * build fills a missing background executor with one lazily created two-thread pool that all
 * builders share. A missing main-thread executor stays null here and is replaced by the differ
 * itself. The fields are final once constructed.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AsyncDifferConfig<T> {
    public final Executor backgroundExecutor;
    public final DiffUtil.ItemCallback<T> diffCallback;
    /**
     * May be null; AsyncListDiffer then uses its own executor that posts to the main looper.
     */
    public final Executor mainThreadExecutor;

    @Metadata
    public static final class Builder<T> {
        public static ChangeQuickRedirect patchRedirect;
        public static final BuilderMarker defaultMarker = new BuilderMarker(null);
        /**
         * Shared by every builder that has no background executor of its own; it is written only
         * under lock after a null check, so it is created at most once.
         */
        public static Executor defaultExecutor;
        public static final Object lock = new Object();
        /**
         * Null until setBackgroundExecutor runs or build fills in the shared pool.
         */
        public Executor backgroundExecutor;
        public final DiffUtil.ItemCallback<T> diffCallback;
        public Executor mainThreadExecutor;

        @Metadata
        public static final class BuilderMarker {
            public BuilderMarker() {
            }

            public BuilderMarker(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        /**
         * Returns this so setters can be chained; build reads whatever value is set when it runs.
         */
        public final Builder<T> setBackgroundExecutor(Executor executor) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{executor}, this, patchRedirect, false, 10995);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.backgroundExecutor = executor;
            return this;
        }

        public final Builder<T> setMainThreadExecutor(Executor executor) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{executor}, this, patchRedirect, false, 10997);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.mainThreadExecutor = executor;
            return this;
        }

        public final AsyncDifferConfig<T> build() {
            Executor executor;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10996);
            if (proxy.isSupported) {
                return (AsyncDifferConfig) proxy.result;
            }
            // Entering the lock only when no executor was set; two threads building at the same
            // moment then agree on one pool instead of creating two.
            if (this.backgroundExecutor == null) {
                // One shared pool serves every differ that has no background executor of its own.
                synchronized (lock) {
                    if (defaultExecutor == null) {
                        // Two worker threads; diff tasks from every differ that uses the default
                        // queue up here.
                        defaultExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                // The pool is stored into this builder, so a second build call reuses it without
                // taking the lock.
                this.backgroundExecutor = defaultExecutor;
            }
            DiffUtil.ItemCallback<T> itemCallback = this.diffCallback;
            Executor executor2 = this.backgroundExecutor;
            Executor executor3 = this.mainThreadExecutor;
            // No default is chosen at this point; a null main executor passes through as null.
            if (executor3 != null) {
                executor = executor3;
            } else {
                executor = null;
            }
            return new AsyncDifferConfig<>(itemCallback, executor2, executor, null);
        }

        public Builder(DiffUtil.ItemCallback<T> itemCallback) {
            this.diffCallback = itemCallback;
        }
    }

    public AsyncDifferConfig(DiffUtil.ItemCallback<T> itemCallback, Executor executor, Executor executor2) {
        this.diffCallback = itemCallback;
        this.backgroundExecutor = executor;
        this.mainThreadExecutor = executor2;
    }

    /**
     * Bridge constructor that ignores Kotlin's default-argument marker and delegates to the
     * three-argument constructor.
     */
    public AsyncDifferConfig(DiffUtil.ItemCallback itemCallback, Executor executor, Executor executor2, DefaultConstructorMarker defaultConstructorMarker) {
        this(itemCallback, executor, executor2);
    }
}
