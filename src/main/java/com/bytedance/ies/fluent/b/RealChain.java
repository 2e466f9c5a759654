/*
 * One link in the interceptor pipeline, held in final fields: the items, load type, response and
 * cache flag, plus the whole interceptor list and the index of the next interceptor to run.
 * proceed gives the interceptor at that index a new chain one index further on, holding the list
 * passed in, and returns whatever that interceptor returns.
 */
package com.bytedance.ies.fluent.b;

import com.bytedance.ies.fluent.c.LoadType;
import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RealChain<Item, Response> implements Interceptor.Chain<Item, Response> {
    public final int index;
    public final List<Interceptor<Item, Response>> interceptors;

    public final List<Item> items;
    public final LoadType loadType;
    public final Response response;
    public final boolean fromCache;

    public RealChain(int i, List<? extends Item> list, LoadType loadType, Response response, List<? extends Interceptor<Item, Response>> list2, boolean z) {
        this.index = i;
        this.items = (List<Item>) list;
        this.loadType = loadType;
        this.response = response;
        this.interceptors = (List<Interceptor<Item, Response>>) (List) list2;
        this.fromCache = z;
    }

    public /* synthetic */ RealChain(int i, List list, LoadType loadType, Object obj, List list2, boolean z, int i2, DefaultConstructorMarker marker) {
        // Mask bit 32 marks fromCache as omitted and defaults it to false; no other bit is read
        // here.
        this(i, list, loadType, (Response) obj, list2, (i2 & 32) != 0 ? false : z);
    }

    @Override // com.bytedance.ies.fluent.b.Interceptor.Chain
    public List<Item> getItems() {
        return this.items;
    }

    @Override // com.bytedance.ies.fluent.b.Interceptor.Chain
    public Response getResponse() {
        return this.response;
    }

    @Override // com.bytedance.ies.fluent.b.Interceptor.Chain
    public LoadType getLoadType() {
        return this.loadType;
    }

    @Override // com.bytedance.ies.fluent.b.Interceptor.Chain
    public boolean isFromCache() {
        return this.fromCache;
    }

    @Override // com.bytedance.ies.fluent.b.Interceptor.Chain
    public List<Item> proceed(List<? extends Item> list) {
        List list2 = list;
        // With two interceptors and a chain at index 0, interceptor 0 gets a chain at index 1, and
        // its proceed runs interceptor 1 with a chain at index 2, which returns its input
        // unchanged. An interceptor that never calls proceed stops all later ones.
        if (this.interceptors != null && this.index < this.interceptors.size()) {
            list2 = this.interceptors.get(this.index).intercept(new RealChain(this.index + 1, list, this.loadType, this.response, this.interceptors, this.fromCache));
        }
        return list2;
    }
}
