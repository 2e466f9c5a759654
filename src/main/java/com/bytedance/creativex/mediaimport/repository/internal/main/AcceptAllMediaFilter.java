/*
 * A media filter that lets every item through and carries a fixed selection pair, which
 * getSelection hands back unchanged.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.internal.MediaFilter;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class AcceptAllMediaFilter implements MediaFilter<MediaItem> {

    public final Pair<String, String> selection;

    @Override // com.bytedance.creativex.mediaimport.repository.internal.MediaFilter
    public boolean matches(MediaItem mediaItem) {
        // Returns true for any argument, null included, so applying this filter never removes an
        // item.
        return true;
    }

    public AcceptAllMediaFilter(Pair<String, String> selection) {
        this.selection = selection;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.internal.MediaFilter
    public Pair<String, String> getSelection() {
        return this.selection;
    }
}
