/*
 * Gives PlayerListener implementations a base where every callback but one does nothing, so a
 * subclass overrides only the events it needs. The one method with a body is
 * setCallback(AttachInfo), which stores the collaborator bundle in the public attachInfo field for
 * subclasses to read later.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.LoadState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerCallback;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.SeekState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;

import kotlin.Metadata;

/**
 * 空实现辅助类
 */
@Metadata
public abstract class AbstractPlayerListener implements PlayerListener {

    /**
     * Null until setCallback(AttachInfo) runs, and onDetach here does not clear it, so a subclass
     * reading it after detach still sees the last bundle stored.
     */
    public AttachInfo attachInfo;

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setStartPosition(long position) {
    }

    @Override
    public void setCallback(PlayerCallback callback) {
    }

    @Override
    public void setLoadState(LoadState state) {
    }

    @Override
    public void setPlayerModel(PlayerModel model) {
    }

    @Override
    public void setPlaybackState(PlaybackState state) {
    }

    @Override
    public void setSeekState(SeekState state) {
    }

    /**
     * Overload told apart from setCallback(PlayerCallback) only by parameter type; passing null
     * replaces any stored bundle with null.
     */
    @Override
    public void setCallback(AttachInfo attachInfo) {
        this.attachInfo = attachInfo;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onItemChanged(MediaItem item) {

    }

    @Override
    public void onQueueChanged(PlayQueue queue) {

    }

    @Override
    public void onPlayModeChanged(PlayMode mode) {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void prepareAt(long atMills) {

    }
}
