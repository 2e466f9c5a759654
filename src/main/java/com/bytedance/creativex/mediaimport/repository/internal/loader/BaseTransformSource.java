/*
 * Gives paged loaders an optional list transformer. CursorPageLoader and MergingSource apply it to
 * each page when it is set.
 */
package com.bytedance.creativex.mediaimport.repository.internal.loader;

import com.bytedance.creativex.mediaimport.repository.internal.PagedLoader;

/**
 * 可被包含列表处理逻辑的基类
 * Base 类负责提供列表处理接口
 */
public abstract class BaseTransformSource<DATA, CURSOR> implements PagedLoader<DATA, CURSOR> {

    /**
     * Null means items pass through unchanged.
     */
    public ListTransformer<DATA> transformer;

    public final void setTransformer(ListTransformer<DATA> transformer) {
        this.transformer = transformer;
    }
}
