/*
 * Default key selector for FolderListRepository: a singleton one-argument Kotlin lambda that maps
 * an item to its getSize() value, which the Object bridge boxes.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default sort key for folder contents.
public final class FolderListRepository$1 extends Lambda implements Function1 {
    public static final FolderListRepository$1 INSTANCE = new FolderListRepository$1();

    /**
     * For MediaItemInternal, getSize returns dateAdded.
     */
    public final long invoke(MediaItem mediaItem) {
        return mediaItem.getSize();
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((MediaItem) obj);
    }

    public FolderListRepository$1() {
        super(1);
    }
}
