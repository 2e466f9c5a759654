package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayModel;

/**
 * One item of a play queue: its id and where it plays from (a URL, a local file or a play model).
 */
public interface MediaItem {
    String getId();

    String getPlayUrl();

    String getLocalPath();

    PlayModel getPlayModel();
}
