/*
 * Stores string content in a disk LRU cache that is opened on demand, and reports how many bytes
 * each save wrote. save hashes the key, gets the cache through openCache, edits one entry, writes
 * the encoded string through a counting wrapper and commits. openCache runs under a lock and
 * reopens the cache whenever the held reference is empty or closed, so a cache that failed to open
 * or was closed is tried again on the next save. Any failure makes save return 0.
 */
package com.ss.ugc.effectplatform.cache;

import base.foundation.concurrent.AtomicRef;
import base.foundation.concurrent.AtomicRefs;
import base.foundation.concurrent.lock.Lock;
import app.io.CountingOutput;
import app.io.OutputHandle;
import base.foundation.log.Logger;
import com.ss.ugc.effectplatform.cache.disklrucache.DiskLruCache;
import com.ss.ugc.effectplatform.cache.disklrucache.DiskStorage;
import com.ss.ugc.effectplatform.text.StringEncoder;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Result;
import kotlin.ResultKt;

@Metadata
public class DiskLruCacheImpl implements CacheWriter {
    public static final Companion Companion = new Companion(null);
    public final String cacheName;
    public final long maxSize;
    public final DiskStorage storage;
    public final int valueCount;
    public final int appVersion;
    /**
     * Stays null until the first successful open, and is set back to null when an open fails.
     */
    public AtomicRef<DiskLruCache> diskCacheRef;
    /**
     * Guards openCache so that concurrent saves do not both open the cache.
     */
    public final Lock lock;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void logCreating() {
        Logger.INSTANCE.info("DiskLruCacheImpl", this.cacheName + " is creating");
    }

    @Override
    public long save(String key, String content) {
        // The cache only ever sees the hashed form of the key.
        key = DiskLruCache.Companion.hashKey(key);
        DiskLruCache.Editor editor = null;
        CountingOutput countingOutput = null;
        try {
            DiskLruCache cache = openCache();
            if (cache == null) {
                return 0L;
            }
            // Without an editor nothing is written and 0 is returned.
            editor = cache.edit(key);
            if (editor == null) {
                return 0L;
            }
            // Slot 0 is the first value slot, and the default value count of 1 gives exactly one
            // slot.
            OutputHandle outputHandle = editor.newOutput(0);
            countingOutput = new CountingOutput(outputHandle);
            byte[] bytes = StringEncoder.encode(content);
            countingOutput.write(bytes, 0, bytes.length);
            countingOutput.release();
            countingOutput.close();
            editor.commit();
            // The counted total equals the encoded length, for example 5 for a five-byte encoding.
            return countingOutput.bytesWritten;
        } catch (Exception e2) {
            Logger.errorDefault(Logger.INSTANCE, "DiskLruCacheImpl", "save :" + e2, null, 4, null);
            if (editor != null) {
                try {
                    // Aborting discards the partial write; a failure while aborting is only
                    // logged.
                    editor.abort();
                } catch (Exception e3) {
                    Logger.errorDefault(Logger.INSTANCE, "DiskLruCacheImpl", "abort :" + e3, null, 4, null);
                }
            }
        } finally {
            // Closing again here covers exceptions thrown before the normal close, and any error
            // from it is swallowed.
            if (countingOutput != null) {
                try {
                    countingOutput.close();
                } catch (Exception ignored) {
                }
            }
        }
        return 0L;
    }

    public final DiskLruCache openCache() {
        this.lock.lock();
        try {
            DiskLruCache cache;
            // (re)open the disk cache when it is missing or no longer open
            if (this.diskCacheRef.value == null || (cache = this.diskCacheRef.value) == null || !cache.isOpen()) {
                logCreating();
                Object result;
                try {
                    // An open failure is captured as a failure result instead of propagating, so
                    // openCache returns null rather than throwing.
                    result = DiskLruCache.Companion.open(this.cacheName, this.appVersion, this.valueCount, this.maxSize, this.storage);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (failure != null) {
                    Logger.errorDefault(Logger.INSTANCE, "DiskLruCacheImpl", "DiskLruCache.open fails, ex: " + failure, null, 4, null);
                }
                // On failure the reference is cleared, so the next call tries to open the cache
                // again.
                AtomicRefs.set(this.diskCacheRef, result instanceof Result.Failure ? null : (DiskLruCache) result);
            }
            return this.diskCacheRef.value;
        } finally {
            this.lock.unlock();
        }
    }

    public DiskLruCacheImpl(String cacheName, int appVersion, int valueCount, long maxSize, DiskStorage storage) {
        this.cacheName = cacheName;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.storage = storage;
        this.diskCacheRef = new AtomicRef<>(null);
        this.lock = new Lock();
    }

    public DiskLruCacheImpl(String cacheName, int appVersion, int valueCount, long maxSize, DiskStorage storage, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit swaps one argument for a default: 2 gives appVersion 0, 4 gives
        // valueCount 1, and 16 gives null storage, so mask 6 means version 0 with one value.
        this(cacheName, (mask & 2) != 0 ? 0 : appVersion, (mask & 4) != 0 ? 1 : valueCount, maxSize, (mask & 16) != 0 ? null : storage);
    }
}
