/*
 * Holds one playable item for the player demo: an item id and its video sources, served through
 * IPlayItem, with zero duration and a fixed author id.
 */
package com.ss.android.ugc.sicily.player.demo;

import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IVideoSourceInfo;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class DemoMediaModel implements IPlayItem {
    public final String id;
    public final List<IVideoSourceInfo> sources;

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public String getItemId() {
        return this.id;
    }

    @Override
    public String getAuthorId() {
        return "";
    }

    @Override
    public List<IVideoSourceInfo> getSources() {
        return this.sources;
    }

    public DemoMediaModel(String id, List<? extends IVideoSourceInfo> sources) {
        this.id = id;
        // The wildcard list is cast to the interface's element type, and the same list object is
        // kept, so later changes to it show through getSources.
        this.sources = (List<IVideoSourceInfo>) sources;
    }
}
