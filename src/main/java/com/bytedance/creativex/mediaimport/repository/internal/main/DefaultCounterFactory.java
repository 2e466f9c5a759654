/*
 * Default per-category count provider factory for MediaRepositoryBuilder: it ignores the category
 * and returns a fresh SequenceCounter on each call.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultCounterFactory extends Lambda implements Function1 {

    public static final DefaultCounterFactory INSTANCE = new DefaultCounterFactory();

    public DefaultCounterFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return createCounter((com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType) obj);
    }

    public final SequenceCounter createCounter(CategoryType categoryType) {
        // Mask 3 sets both default bits, so base and step are both 500 and counts run 500, 1000,
        // 1500; each counter keeps its own position.
        return new SequenceCounter(0, 0, 3, null);
    }
}
