/*
 * Contract for preview content: the focused item, the item list paired with a boolean flag, and
 * the selected items.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.b;

import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface PreviewDataSource {
    MediaItem2 getCurrentMedia();

    Pair<List<MediaItem2>, Boolean> getItemsWithFlag();

    List<MediaItem2> getSelectedMedia();
}
