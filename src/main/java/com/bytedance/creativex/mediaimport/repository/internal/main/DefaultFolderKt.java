/*
 * Builds the catch-all folder filter for a media category by choosing a localized title from the
 * category type. It pairs that title with a fixed folder id and wraps the pair in an
 * AcceptAllMediaFilter.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import android.content.Context;

import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.internal.MediaFilter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class DefaultFolderKt {
    public static final MediaFilter<MediaItem> createEntireFolder(Context context, LocalMediaCategory.CategoryType categoryType) {
        // String resource ids for the title of the folder holding every item.
        int titleRes = R.string.media_folder_all;
        // ALL and IMAGE both keep the general title, and only VIDEO switches to the videos title.
        // Any other category value throws NoWhenBranchMatchedException.
        switch (categoryType) {
            case ALL:
            case IMAGE:
                break;
            case VIDEO:
                titleRes = R.string.media_folder_all_videos;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The second value of the pair is a constant, so every call gives the same id and only the
        // title changes with the category.
        Pair folder = TuplesKt.to(context.getResources().getString(titleRes), "creativex:DEFAULT_ENTIRE_FOLDER");
        return new AcceptAllMediaFilter(folder);
    }
}
