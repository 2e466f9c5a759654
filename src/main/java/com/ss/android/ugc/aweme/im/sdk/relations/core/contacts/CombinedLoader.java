package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;
import kotlin.jvm.functions.Function1;

/**
 * Lists the contacts of a loader chain as one pager. Sources are read in chain order off the main
 * thread; after each page the interceptor sees the source's contacts so far and stores what is
 * kept in the result map, and its answer tells whether to go on reading in the same round. With no
 * interceptor a page is stored as it is and each round reads one page. The callback gets the
 * results on the main thread: the whole list after a refresh, the added contacts after loadMore.
 */
public final class CombinedLoader<T> implements ContactLoader<T> {
    private LoaderChain<T> chain = new LoaderChain<>();
    private Function1<? super InterceptPayload<T>, Boolean> interceptor;
    private ContactLoadCallback<T> callback;
    private final Map<BaseLoader<?, T>, List<T>> results = new LinkedHashMap<>();
    private int index;
    private boolean loading;

    @Override
    public boolean hasMore() {
        for (int i = index; i < chain.loaders.size(); i++) {
            if (chain.loaders.get(i).hasMore()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the chain holds no source to read. */
    @Override
    public boolean isEmpty() {
        return chain.loaders.isEmpty();
    }

    @Override
    public void refresh() {
        load(false);
    }

    @Override
    public void loadMore() {
        load(true);
    }

    private void load(final boolean more) {
        if (loading) {
            return;
        }
        loading = true;
        final Map<BaseLoader<?, T>, List<T>> next = new LinkedHashMap<>();
        if (more) {
            next.putAll(results);
        } else {
            index = 0;
            for (BaseLoader<?, T> loader : chain.loaders) {
                loader.reset();
            }
        }
        final int shown = more ? ResultMapUtils.extractValues(results).size() : 0;
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                readPages(next);
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                loading = false;
                if (task.isFaulted()) {
                    if (callback != null) {
                        if (more) {
                            callback.onLoadMoreError(task.getError());
                        } else {
                            callback.onLoadError(task.getError());
                        }
                    }
                    return null;
                }
                results.clear();
                results.putAll(next);
                List<T> contacts = ResultMapUtils.extractValues(results);
                if (callback != null) {
                    if (more) {
                        List<T> added = contacts.size() > shown ? new ArrayList<>(contacts.subList(shown, contacts.size())) : new ArrayList<T>();
                        callback.onLoadMoreSuccess(added, hasMore());
                    } else {
                        callback.onLoadSuccess(contacts, hasMore());
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void readPages(Map<BaseLoader<?, T>, List<T>> target) {
        List<BaseLoader<?, T>> loaders = chain.loaders;
        while (index < loaders.size()) {
            BaseLoader<?, T> source = loaders.get(index);
            if (!source.hasMore()) {
                index++;
                continue;
            }
            List<T> contacts = new ArrayList<>();
            List<T> stored = target.get(source);
            if (stored != null) {
                contacts.addAll(stored);
            }
            contacts.addAll(source.nextPage());
            boolean goOn;
            if (interceptor != null) {
                goOn = interceptor.invoke(new InterceptPayload<>(source, contacts, target));
            } else {
                target.put(source, contacts);
                goOn = false;
            }
            if (!source.hasMore()) {
                index++;
            }
            if (!goOn) {
                return;
            }
        }
    }

    /**
     * One page read by a source: contacts are all the source's contacts so far, and results the map
     * where the interceptor stores what is kept of them.
     */
    public static final class InterceptPayload<T> {
        public final BaseLoader<?, T> source;
        public final List<T> contacts;
        public final Map<BaseLoader<?, T>, List<T>> results;

        public InterceptPayload(BaseLoader<?, T> source, List<T> contacts, Map<BaseLoader<?, T>, List<T>> results) {
            this.source = source;
            this.contacts = contacts;
            this.results = results;
        }
    }

    public static final class CombinedLoaderBuilder<T> {
        public final CombinedLoader<T> loader = new CombinedLoader<>();

        public static CombinedLoaderBuilder create() {
            return new CombinedLoaderBuilder();
        }

        public CombinedLoaderBuilder<T> chain(LoaderChain<T> chain) {
            loader.chain = chain;
            return this;
        }

        public CombinedLoaderBuilder<T> interceptor(Function1<? super InterceptPayload<T>, Boolean> interceptor) {
            loader.interceptor = interceptor;
            return this;
        }

        public CombinedLoaderBuilder<T> callback(ContactLoadCallback<T> callback) {
            loader.callback = callback;
            return this;
        }
    }
}
