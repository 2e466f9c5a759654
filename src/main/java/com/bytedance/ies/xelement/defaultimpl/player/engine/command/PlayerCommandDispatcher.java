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
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem2;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.observer.ObserverList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

/**
 * Relays each player action, setter and queue event to every registered listener by wrapping it in
 * a one-argument command. The command class names differ from the listener methods they call, so
 * read each apply to see which method is called.
 */
@Metadata
public final class PlayerCommandDispatcher implements PlaybackActions, PlayerListenerRegistry, QueueListener, PlayerOperations {
    public final Player player;
    /**
     * Created on first access by CommandQueueFactory. Any call, even one that only notifies,
     * creates the list.
     */
    public final Lazy commandQueue;

    private final ObserverList<PlayerListener> getCommandQueue() {
        return (ObserverList<PlayerListener>) commandQueue.getValue();
    }

    /**
     * Registers itself with the player for queue and action events. destroy is the only place that
     * undoes both registrations.
     */
    public PlayerCommandDispatcher(Player player2) {
        this.player = player2;
        this.commandQueue = LazyKt.lazy(CommandQueueFactory.INSTANCE);
        this.player.addQueueListener(this);
        this.player.addActionsListener(this);
    }

    @Override
    public void addListener(PlayerListener playerListener) {
        // The player fills every role of the attach info.
        Player player2 = this.player;
        // onAttach runs before the listener is added to the list, so it receives no commands
        // during onAttach. If onAttach throws, the listener is never added.
        playerListener.onAttach(new AttachInfo(player2, player2, player2, player2, player2, player2, player2));
        getCommandQueue().add(playerListener);
    }

    @Override
    public void removeListener(PlayerListener playerListener) {
        // onDetach runs even when the listener was never added, and it runs before the removal.
        playerListener.onDetach();
        getCommandQueue().remove(playerListener);
    }

    @Override
    public void prepare() {
        // PauseCommand calls prepare on each listener.
        getCommandQueue().notifyObservers(PauseCommand.INSTANCE);
    }

    @Override
    public void prepareAt(long j) {
        // The position is passed to each listener's prepareAt unchanged.
        getCommandQueue().notifyObservers(new SeekCommand(j));
    }

    @Override
    public void reset() {
        // ReleaseCommand calls reset on each listener.
        getCommandQueue().notifyObservers(ReleaseCommand.INSTANCE);
    }

    @Override
    public void release() {
        // ResumeCommand calls release on each listener.
        getCommandQueue().notifyObservers(ResumeCommand.INSTANCE);
    }

    @Override
    public void destroy() {
        // The player listeners are dropped first, so no event can reach a listener after its
        // onDetach. The list is then cleared, but later addListener calls still work.
        this.player.removeQueueListener(this);
        this.player.removeActionsListener(this);
        getCommandQueue().notifyObservers(DestroyCommand.INSTANCE);
        getCommandQueue().clear();
    }

    @Override
    public void setLoadState(LoadState loadState) {
        // Each setter stores the value as given, null included, in a new command. That command
        // calls the matching listener setter.
        getCommandQueue().notifyObservers(new SetRendererCommand(loadState));
    }

    @Override
    public void setPlayerModel(PlayerModel playerModel) {
        getCommandQueue().notifyObservers(new SetAudioTrackCommand(playerModel));
    }

    @Override
    public void setPlaybackState(PlaybackState playbackState) {
        getCommandQueue().notifyObservers(new SetScaleTypeCommand(playbackState));
    }

    @Override
    public void setSeekState(SeekState seekState) {
        getCommandQueue().notifyObservers(new SetPlayerSizeCommand(seekState));
    }

    @Override
    public void setStartPosition(long j) {
        // SetRateCommand calls setStartPosition with this position.
        getCommandQueue().notifyObservers(new SetRateCommand(j));
    }

    @Override
    public void setCallback(PlayerCallback playerCallback) {
        getCommandQueue().notifyObservers(new SetDataSourceCommand(playerCallback));
    }

    @Override
    public void onQueueChanged(PlayQueue playQueue) {
        // Queue events from the player are relayed one command per event.
        getCommandQueue().notifyObservers(new SetInfoListenerCommand(playQueue));
    }

    @Override
    public void onItemChanged(MediaItem2 mediaItem2) {
        getCommandQueue().notifyObservers(new SetCompletionListenerCommand(mediaItem2));
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {
        getCommandQueue().notifyObservers(new SetErrorListenerCommand(playMode));
    }
}
