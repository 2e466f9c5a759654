package com.bytedance.creativex.mediaimport.repository.internal.loader;

import java.util.List;

/**
 * Returning null tells callers to keep the list they passed in.
 */
public interface ListTransformer<DATA> {

    List<DATA> transform(List<? extends DATA> items);
}
