/*
 * Default media range factory for MediaRepositoryBuilder, used when no mediaRangeFactory is set;
 * it maps every category to the same kind of range.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.AppHolder;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultFolderFilter extends Lambda implements Function1 {

    public static final DefaultFolderFilter INSTANCE = new DefaultFolderFilter();

    public DefaultFolderFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return getDefaultFilter((CategoryType) obj);
    }

    public final MediaRange getDefaultFilter(CategoryType categoryType) {
        // The category argument is ignored, and each call returns whatever AppHolder.getEmptyRange
        // yields, so folders of every category get that range.
        return AppHolder.getEmptyRange();
    }
}
