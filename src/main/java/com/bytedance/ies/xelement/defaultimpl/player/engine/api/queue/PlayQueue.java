/*
 * Identified list of media items with a settable current index; no bounds on that index are set
 * here.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import java.util.List;

import kotlin.Metadata;

/**
 * 播放队列
 */
@Metadata
public interface PlayQueue {

    public String getId();

    public void setIndex(int index);

    public List<MediaItem> getItems();

    public int getIndex();
}
