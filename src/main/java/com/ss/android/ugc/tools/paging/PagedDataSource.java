/*
 * Describes a source of paged items that yields each page as a list paired with an extra value and
 * reports whether more pages remain. The nested helper gives a default item loader that fetches a
 * page and keeps only its list.
 */
package com.ss.android.ugc.tools.paging;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface PagedDataSource<DATA, EXTRA> {

    @Metadata
    public static final class DefaultImpls {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Metadata
        public static final class ToListMapper<T, R> implements Function {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final ToListMapper INSTANCE = new ToListMapper();

            @Override
            public Object apply(Object obj) {
                return extractList((Pair) obj);
            }

            public final List extractList(Pair pair) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 70687);
                // component1 is the pair's first element, the item list; the extra value is
                // dropped.
                return proxy.isSupported ? (List) proxy.result : (List) pair.component1();
            }
        }

        public static <DATA, EXTRA> Single<List<DATA>> loadItems(PagedDataSource<DATA, EXTRA> source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 70686);
            // Maps fetchPage's result through the shared mapper, so an error from fetchPage passes
            // through unchanged and no new function is created per call.
            return proxy.isSupported ? (Single) proxy.result : source.fetchPage().map(ToListMapper.INSTANCE);
        }
    }

    /**
     * Each page arrives as the item list first and the extra value second.
     */
    Single<Pair<List<DATA>, EXTRA>> fetchPage();

    Single<List<DATA>> fetchItems();

    boolean hasMore();
}
