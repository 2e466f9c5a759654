// Stand-in for the maker's thread-pool SDK (com.ss.android.ugc.aweme.thread), which is not in
// this tree: the kinds of pool ThreadPools.createExecutor builds.
package com.ss.android.ugc.aweme.thread;

public enum ThreadPoolType {
    /** A fixed number of threads, ThreadPoolOptions.nThread. */
    FIXED,
    /** One thread, running its tasks one after another. */
    SERIAL
}
