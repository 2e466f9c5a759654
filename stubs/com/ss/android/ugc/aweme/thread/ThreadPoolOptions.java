// Stand-in for the maker's thread-pool SDK (com.ss.android.ugc.aweme.thread), which is not in
// this tree: the options a pool is built from.
package com.ss.android.ugc.aweme.thread;

public final class ThreadPoolOptions {
    public final ThreadPoolType type;
    public final String name;
    public final int nThread;

    private ThreadPoolOptions(Builder builder) {
        this.type = builder.type;
        this.name = builder.name;
        this.nThread = builder.nThread;
    }

    public static Builder newBuilder(ThreadPoolType type) {
        return new Builder(type);
    }

    public static final class Builder {
        private final ThreadPoolType type;
        private String name;
        private int nThread = 1;

        private Builder(ThreadPoolType type) {
            this.type = type;
        }

        /** Prefix of the pool's thread names. */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** Thread count of a FIXED pool. */
        public Builder nThread(int nThread) {
            this.nThread = nThread;
            return this;
        }

        public ThreadPoolOptions build() {
            return new ThreadPoolOptions(this);
        }
    }
}
