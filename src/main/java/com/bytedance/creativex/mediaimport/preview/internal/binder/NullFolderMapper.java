/*
 * Singleton fallback mapper that MediaPreviewBinder uses when no category mapper is given; invoke
 * casts its argument to CategoryType and returns null for any category, so getIndexedSource yields
 * no source.
 */
package com.bytedance.creativex.mediaimport.preview.internal.binder;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullFolderMapper extends Lambda implements Function1 {
    public static final NullFolderMapper INSTANCE = new NullFolderMapper();

    @Override
    public Object invoke(Object obj) {
        return map((CategoryType) obj);
    }

    public NullFolderMapper() {
        super(1);
    }

    public final Void map(CategoryType categoryType) {
        return null;
    }
}
