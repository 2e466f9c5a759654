/*
 * Loads pages through a request handler whose request is an int paired with a cursor and whose
 * response is a new cursor paired with a list-and-extra pair. loadPage reads the stored cursor
 * under a lock, sends it, takes the first response, and stores the response's cursor only when the
 * subclass's isNewerCursor accepts the request cursor against the stored one. The page is returned
 * either way.
 */
package com.ss.android.ugc.tools.paging.cursor;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.request.IdentityRequestHandler;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;

@Metadata
public abstract class CursorPagedSource<DATA, CURSOR, EXTRA> extends IdentityRequestHandler<Pair<? extends Integer, ? extends CURSOR>, Pair<? extends CURSOR, ? extends Pair<? extends List<? extends DATA>, ? extends EXTRA>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at the constructor's cursor and changes only inside the response mapper.
     */
    public AtomicReference<CURSOR> cursor;
    /**
     * Guards the read and the check-then-set of the cursor, so the test and the update in the
     * mapper happen as one step that no concurrent response can interleave.
     */
    public final Object lock = new Object();

    public CursorPagedSource(CURSOR cursor) {
        this.cursor = new AtomicReference<>(cursor);
    }

    /**
     * Receives the cursor a request was sent with and the cursor now stored; returning true lets
     * that request's response overwrite the stored cursor.
     */
    public abstract boolean isNewerCursor(CURSOR requestCursor, CURSOR currentCursor);

    public Single<Pair<List<DATA>, EXTRA>> loadPage(int i) {
        CURSOR cursor;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 70780);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        synchronized (this.lock) {
            // Captured once and closed over by the mapper, so the later check uses the cursor this
            // very request was sent with.
            cursor = this.cursor.get();
        }
        // firstOrError keeps only the first response and fails the Single if the stream completes
        // without emitting.
        return createResponse(TuplesKt.to(Integer.valueOf(i), cursor)).firstOrError().map(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object obj) {
                return extract((Pair) obj);
            }

            public final Pair<List<DATA>, EXTRA> extract(Pair<? extends CURSOR, ? extends Pair<? extends List<? extends DATA>, ? extends EXTRA>> pair) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 70778);
                if (proxy2.isSupported) {
                    return (Pair) proxy2.result;
                }
                synchronized (CursorPagedSource.this.lock) {
                    // When this returns false, the stored cursor is left as it is, but the page is
                    // still returned.
                    if (CursorPagedSource.this.isNewerCursor(cursor, CursorPagedSource.this.cursor.get())) {
                        CursorPagedSource.this.cursor.set(pair.getFirst());
                    }
                }
                // The response's second element, the items-and-extra pair, is handed on whether or
                // not the cursor was updated.
                return (Pair<List<DATA>, EXTRA>) (Pair) pair.getSecond();
            }
        });
    }
}
