/*
 * Relays player events to a lazily created list of PlayerListener objects. Each action, state
 * setter or queue notification wraps its argument in a small command object and passes it to the
 * list's forEach; the command's invoke calls the matching method on a listener. addListener gives
 * a listener an AttachInfo before it joins the list, and clear undoes the constructor's player
 * registrations, detaches the listeners and empties the list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.Player;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.AttachInfo;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListenerRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.LoadState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerCallback;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.SeekState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.observer.ObserverList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PlayerCommandDispatcher implements PlaybackActions, PlayerListenerRegistry, QueueListener, PlayerOperations {
    public final Player player;
    /**
     * Holds the listener list. CommandQueueFactory builds it on the first getCommandQueue call,
     * and it is reused after that, so every method works on the same list.
     */
    public final Lazy commandQueue;

    private final ObserverList<PlayerListener> getCommandQueue() {
        return (ObserverList<PlayerListener>) commandQueue.getValue();
    }

    /**
     * Registers itself with the player for queue and action events. clear is the only place that
     * undoes both registrations.
     */
    public PlayerCommandDispatcher(Player player2) {
        this.player = player2;
        // Assigned before registering with the player, so any callback that arrives during
        // registration finds the list field already set.
        this.commandQueue = LazyKt.lazy(CommandQueueFactory.INSTANCE);
        this.player.addListener((QueueListener) this);
        this.player.addActionsListener(this);
    }

    @Override
    public void addListener(PlayerListener playerListener) {
        // The player fills every role of the attach info.
        Player player2 = this.player;
        // setCallback runs before the listener is added to the list, so it receives no commands
        // during setCallback. If setCallback throws, the listener is never added.
        playerListener.setCallback(new AttachInfo(player2, player2, player2, player2, player2, player2, player2));
        getCommandQueue().add(playerListener);
    }

    @Override
    public void removeListener(PlayerListener playerListener) {
        // onDetach is called first and without any check, even for a listener that was never added
        // through addListener.
        playerListener.onDetach();
        getCommandQueue().remove(playerListener);
    }

    @Override
    public void prepare() {
        getCommandQueue().forEach(PauseCommand.INSTANCE);
    }

    @Override
    public void prepareAt(long j) {
        // A new SeekCommand per call captures the position; for example, prepareAt(1500) hands
        // listeners prepareAt(1500).
        getCommandQueue().forEach(new SeekCommand(j));
    }

    @Override
    public void reset() {
        getCommandQueue().forEach(ReleaseCommand.INSTANCE);
    }

    @Override
    public void release() {
        // The shared ResumeCommand calls release() on the listeners; unlike clear, this keeps the
        // list and the player registrations.
        getCommandQueue().forEach(ResumeCommand.INSTANCE);
    }

    @Override
    public void clear() {
        // Order matters here: the player registrations are undone first, then each listener gets
        // onDetach, and only then is the list emptied. Clearing before the detach pass would leave
        // listeners that were never detached.
        this.player.removeListener((QueueListener) this);
        this.player.removeActionsListener(this);
        getCommandQueue().forEach(DestroyCommand.INSTANCE);
        getCommandQueue().clear();
    }

    @Override
    public void setLoadState(LoadState loadState) {
        // Each setter below builds a fresh command holding its argument, so that value stays fixed
        // for the whole pass over the list.
        getCommandQueue().forEach(new SetRendererCommand(loadState));
    }

    @Override
    public void setPlayerModel(PlayerModel playerModel) {
        getCommandQueue().forEach(new SetAudioTrackCommand(playerModel));
    }

    @Override
    public void setPlaybackState(PlaybackState playbackState) {
        getCommandQueue().forEach(new SetScaleTypeCommand(playbackState));
    }

    @Override
    public void setSeekState(SeekState seekState) {
        getCommandQueue().forEach(new SetPlayerSizeCommand(seekState));
    }

    @Override
    public void setStartPosition(long j) {
        getCommandQueue().forEach(new SetRateCommand(j));
    }

    @Override
    public void setCallback(PlayerCallback playerCallback) {
        // The PlayerCallback goes to each listener's setCallback; this is separate from the
        // AttachInfo given in addListener.
        getCommandQueue().forEach(new SetDataSourceCommand(playerCallback));
    }

    @Override
    public void onQueueChanged(PlayQueue playQueue) {
        // Queue events, which the constructor subscribes to, are relayed here as onQueueChanged.
        getCommandQueue().forEach(new SetInfoListenerCommand(playQueue));
    }

    @Override
    public void onItemChanged(MediaItem mediaItem2) {
        getCommandQueue().forEach(new SetCompletionListenerCommand(mediaItem2));
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {
        getCommandQueue().forEach(new SetErrorListenerCommand(playMode));
    }
}
