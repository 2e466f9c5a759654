package com.bytedance.im.core.model;

import java.util.List;

/**
 * Told when the read state of messages changes: who of the conversation's members has read them.
 */
public interface ReadInfoObserver {
    void onReadCountChange(List<ReadIndexInfo> readInfos);
}
