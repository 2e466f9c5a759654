/*
 * Keeps network responses on disk in a DiskLruCache whose entries have two values: index 0 holds
 * line-based metadata and index 1 holds the raw body. put builds a CacheEntry, writes the metadata
 * and the body through an editor and commits, aborting the editor if any step throws. get looks
 * the entry up under the MD5 hex of the request's cache key, parses the metadata, and deletes
 * entries older than the allowed age. Otherwise it returns a Response whose body streams from the
 * still-open snapshot, and a failed lookup or parse counts as a miss instead of being thrown.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.mime.TypedInput;
import com.ss.android.ugc.aweme.im.saas.log.Log;
import com.ss.android.ugc.aweme.utils.DiskLruCache;
import com.ss.android.ugc.aweme.video.VideoConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Result;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

@kotlin.Metadata
public final class DiskCache {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    public long maxSize;
    public final DiskLruCache diskCache;

    @kotlin.Metadata
    public static final class CacheEntry {
        public static ChangeQuickRedirect patchRedirect;
        public final List<Header> headers;
        public final String method;
        public final String mimeType;
        public final String reason;
        public final long receivedAt;
        public final int statusCode;
        public final String url;

        /**
         * Rebuilds a Response from the stored metadata; its body is a TypedInput that opens
         * snapshot value 1 only when in() is called, so the snapshot must stay open until the body
         * is read.
         */
        public final Response toResponse(final DiskLruCache.Snapshot snapshot) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{snapshot}, this, patchRedirect, false, 32971);
            return proxy.isSupported ? (Response) proxy.result : new Response(this.url, this.statusCode, this.reason, this.headers, new TypedInput() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public InputStream in() {
                    PatchProxyResult inProxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32968);
                    if (inProxy.isSupported) {
                        return (InputStream) inProxy.result;
                    }
                    // Index 1 holds the cached body, index 0 the metadata
                    return snapshot.getInputStream(1);
                }

                @Override
                public String mimeType() {
                    PatchProxyResult mimeProxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32969);
                    if (mimeProxy.isSupported) {
                        return (String) mimeProxy.result;
                    }
                    return CacheEntry.this.mimeType;
                }

                @Override
                public long length() {
                    // The body size is not recorded in the metadata, so -1 is reported instead of
                    // a length.
                    return -1L;
                }
            });
        }

        public final void writeTo(DiskLruCache.Editor editor) throws IOException {
            if (!PatchProxy.proxy(new Object[]{editor}, this, patchRedirect, false, 32970).isSupported) {
                // Writes only value 0 of the entry; DiskCache.put copies the body into value 1
                // separately.
                BufferedSink sink = Okio.buffer(Okio.sink(editor.newOutputStream(0)));
                try {
                    BufferedSink writer = sink;
                    writer.writeUtf8(this.url).writeByte(10);
                    writer.writeUtf8(this.method).writeByte(10);
                    writer.writeUtf8(String.valueOf(this.statusCode)).writeByte(10);
                    writer.writeUtf8(this.reason).writeByte(10);
                    writer.writeUtf8(this.mimeType).writeByte(10);
                    writer.writeUtf8(String.valueOf(this.receivedAt)).writeByte(10);
                    // The count comes before the header lines so the reading constructor knows how
                    // many lines to parse; an empty list writes 0 and no header lines.
                    writer.writeUtf8(String.valueOf(this.headers.size())).writeByte(10);
                    int size = this.headers.size();
                    int i = 0;
                    while (i < size) {
                        writer.writeUtf8(this.headers.get(i).a).writeUtf8(":").writeUtf8(this.headers.get(i).b).writeByte(10);
                        i++;
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(sink, th);
                    }
                }
                // Closing the buffered sink flushes its bytes into the editor's stream; without it
                // the metadata could stay in the buffer.
                CloseableKt.closeFinally(sink, null);
            }
        }

        public CacheEntry(Response response, Request request) {
            this.url = response.a;
            this.method = request.getMethod();
            this.statusCode = response.b;
            this.reason = response.c;
            String mimeType = response.e.mimeType();
            this.mimeType = mimeType == null ? "" : mimeType;
            // Taken when put builds the entry; get compares the current time with it to decide
            // expiry.
            this.receivedAt = System.currentTimeMillis();
            this.headers = response.d;
        }

        /**
         * Parses the metadata in the order writeTo wrote it. readUtf8LineStrict throws when a line
         * is missing and the parse calls throw on text that is not a number; either way the source
         * is closed in finally and get treats the exception as a miss.
         */
        public CacheEntry(Source source) throws IOException {
            try {
                BufferedSource reader = Okio.buffer(source);
                this.url = reader.readUtf8LineStrict();
                this.method = reader.readUtf8LineStrict();
                this.statusCode = Integer.parseInt(reader.readUtf8LineStrict());
                this.reason = reader.readUtf8LineStrict();
                this.mimeType = reader.readUtf8LineStrict();
                this.receivedAt = Long.parseLong(reader.readUtf8LineStrict());
                int parseInt = Integer.parseInt(reader.readUtf8LineStrict());
                this.headers = new ArrayList<>(parseInt);
                int i = 0;
                while (i < parseInt) {
                    String line = reader.readUtf8LineStrict();
                    this.headers.add(CacheHelperKt.parseHeader(line));
                    i++;
                }
            } finally {
                source.close();
            }
        }
    }

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Response get(final Request request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 32979);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        CacheExtraInfo extraInfo = CacheUtils.getCacheExtraInfo(request);
        if (extraInfo != null) {
            CacheInfo cacheInfo = extraInfo.cacheInfo;
            if (cacheInfo != null) {
                int cacheType = cacheInfo.cachePolicy;
                // Only cache policies 1 and 2 read from disk; any other value returns null before
                // the cache is touched.
                if (cacheType != 1 && cacheType != 2) {
                    return null;
                }
                String cacheKey = CacheUtils.getCacheKey(request);
                // The MD5 hex of the cache key is the DiskLruCache key, so get, put and remove all
                // derive it the same way.
                String md5Hex = CacheUtils.md5Hex(cacheKey);
                Object snapshotResult;
                try {
                    snapshotResult = diskCache.get(md5Hex);
                } catch (Throwable th) {
                    snapshotResult = ResultKt.createFailure(th);
                }
                DiskLruCache.Snapshot snapshot = (DiskLruCache.Snapshot) ((snapshotResult instanceof Result.Failure) ? null : snapshotResult);
                if (snapshot != null) {
                    Object entryResult;
                    try {
                        Source source = Okio.source(snapshot.getInputStream(0));
                        entryResult = new CacheEntry(source);
                    } catch (Throwable th) {
                        entryResult = ResultKt.createFailure(th);
                    }
                    // When parsing fails the snapshot is closed here, since no Response will own
                    // it.
                    if (entryResult instanceof Result.Failure) {
                        snapshot.close();
                    }
                    CacheEntry cacheEntry = (CacheEntry) ((entryResult instanceof Result.Failure) ? null : entryResult);
                    if (cacheEntry != null) {
                        // The age in milliseconds is compared with cacheInfo.flags. Example:
                        // receivedAt 1,000, now 61,000 and flags 30,000 give an age of 60,000,
                        // which exceeds 30,000, so the snapshot is closed, the entry deleted and
                        // null returned; an age exactly equal to flags is still served.
                        if (System.currentTimeMillis() - cacheEntry.receivedAt > cacheInfo.flags) {
                            snapshot.close();
                            remove(md5Hex, cacheKey);
                            return null;
                        }
                        String message = "DiskCache: use cache for " + cacheKey;
                        // The snapshot stays open here because the returned body reads value 1
                        // from it later.
                        return cacheEntry.toResponse(snapshot);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Deletes the entry by its MD5 key and logs the DiskLruCache result with the readable cache
     * key; any Throwable, including one from Log.d, is caught and not rethrown.
     */
    private final void remove(final String md5Key, final String cacheKey) {
        if (PatchProxy.proxy(new Object[]{md5Key, cacheKey}, this, patchRedirect, false, 32977).isSupported) {
            return;
        }
        Object result;
        try {
            result = Log.d("NetworkCache", "DiskCache: remove " + cacheKey + " result: " + diskCache.remove(md5Key));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            String message = "DiskCache: error during remove " + cacheKey;
        }
    }

    public final void put(final Request request, final Response response) {
        if (PatchProxy.proxy(new Object[]{request, response}, this, patchRedirect, false, 32980).isSupported) {
            return;
        }
        // Nothing is stored unless CacheUtils reports the request as disk-readable and
        // response.a() is true.
        if (!CacheUtils.isDiskReadable(request)) {
            return;
        }
        if (!response.a()) {
            return;
        }
        CacheEntry cacheEntry = new CacheEntry(response, request);
        final String cacheKey = CacheUtils.getCacheKey(request);
        String md5Hex = CacheUtils.md5Hex(cacheKey);
        Object editorResult;
        try {
            editorResult = diskCache.edit(md5Hex);
        } catch (Throwable th) {
            editorResult = ResultKt.createFailure(th);
        }
        DiskLruCache.Editor editor = (DiskLruCache.Editor) ((editorResult instanceof Result.Failure) ? null : editorResult);
        if (editor != null) {
            Object writeResult;
            try {
                String message = "DiskCache: put the response of " + cacheKey + " into cache";
                // The metadata is written and its sink closed before the body is copied into value
                // 1, and commit runs only after both succeed.
                cacheEntry.writeTo(editor);
                InputStream body = response.e.in();
                OutputStream outputStream = editor.newOutputStream(1);
                try {
                    // readAll drains the whole body stream into value 1; if it throws, the output
                    // stream is closed with that exception attached and the exception is rethrown
                    // to the outer catch.
                    Okio.buffer(Okio.source(body)).readAll(Okio.sink(outputStream));
                } catch (Throwable th) {
                    CloseableKt.closeFinally(outputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(outputStream, null);
                editor.commit();
                writeResult = Unit.INSTANCE;
            } catch (Throwable th) {
                writeResult = ResultKt.createFailure(th);
            }
            // Any failure while writing or committing aborts the editor through
            // CacheHelperKt.abort, which itself swallows errors.
            if (writeResult instanceof Result.Failure) {
                String message = "DiskCache: error during writing cache response with request: " + cacheKey;
                CacheHelperKt.abort(editor);
            }
        }
    }

    public DiskCache(File file, long size) throws IOException {
        this.maxSize = size;
        if (this.maxSize <= 0) {
            // The default is one eighth of the available space, capped at 40,000,000 bytes.
            // Example: 200,000,000 available gives 25,000,000, while 800,000,000 gives
            // 100,000,000, which the cap lowers to 40,000,000.
            this.maxSize = Math.min((long) (VideoConfig.getAvailableSpace() * 1.0f / 8), 40000000L);
        }
        String message = "disk cache size is " + this.maxSize + " bytes";
        // The value count of 2 matches the two indexes every entry uses, 0 for metadata and 1 for
        // the body.
        this.diskCache = DiskLruCache.open(file, 201105, 2, this.maxSize);
    }
}
