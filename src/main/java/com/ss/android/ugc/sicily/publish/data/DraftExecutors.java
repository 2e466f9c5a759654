package com.ss.android.ugc.sicily.publish.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread drafts are read, written and removed on, so that draft files are
 * touched in submission order.
 */
public final class DraftExecutors {
    public static final DraftExecutors INSTANCE = new DraftExecutors();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "publish-draft"));

    private DraftExecutors() {
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
