/*
 * Acts as the Player facade that routes each call to one of three lazily built collaborators: a
 * queue controller for queue, mode and data-source calls, a PlayerController for playback, seeking
 * and interceptors, and a PlayerCommandDispatcher for PlayerListener registration. PlayOptions and
 * model callbacks go to a PlayerEventDispatcher, which is itself registered as a listener during
 * construction. A released flag gates every call except addModelCallback. Once release runs,
 * commands are dropped and queries return stopped, zero, false, null or SEQUENCE defaults. Nothing
 * is created until first use, and release tears the three collaborators down once.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl;

import android.content.Context;

import com.bytedance.ies.xelement.common.EngineConfig;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.Player;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.ModelConverter;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.MediaPlayerFactory;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackInterceptor;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.ProgressListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayerInterceptor;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.command.PlayerCommandDispatcher;
import com.bytedance.ies.xelement.defaultimpl.player.engine.impl.command.PlayerEventDispatcher;
import com.bytedance.ies.xelement.defaultimpl.player.engine.control.PlayerController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

/**
 * @Description 播放器管理类
 */
@Metadata
public final class PlayerEngine implements Player {

  public final Context context;
  public final EngineConfig config;
  /**
   * Built on the first getController call through the shared ControllerFactory. Each engine holds
   * its own Lazy, so each engine gets its own queue controller.
   */
  public final Lazy controller$delegate = (Lazy) LazyKt.lazy(ControllerFactory.INSTANCE);
  /**
   * Holds the PlayerController, built from this engine's context and config on the first
   * getPlayback call.
   */
  public final Lazy playback$delegate;
  /**
   * Holds the PlayerCommandDispatcher, built with a reference to this engine on the first
   * getSequence call.
   */
  public final Lazy sequence$delegate;
  /**
   * Starts false and is set true only by release. It is checked before every delegated call except
   * addModelCallback.
   */
  public boolean released;
  public final PlayerEventDispatcher eventDispatcher;

  public PlayerEngine(Context context, EngineConfig config) {
    this.context = context;
    this.config = config;
    this.playback$delegate = (Lazy) LazyKt.lazy((Function0) (new Function0() {
      @Override
      public Object invoke() {
        return createPlayback();
      }

      protected PlayerController createPlayback() {
        return new PlayerController(PlayerEngine.this.context, PlayerEngine.this.config);
      }
    }));
    // This must be assigned before the addListener call below, because addListener reads this Lazy
    // through getSequence.
    this.sequence$delegate = (Lazy) LazyKt.lazy((Function0) (new Function0() {
      protected PlayerCommandDispatcher createSequence() {
        return new PlayerCommandDispatcher(PlayerEngine.this);
      }

      public Object invoke() {
        return this.createSequence();
      }
    }));
    // Assigned before registration so that addListener receives the dispatcher rather than null.
    // The call also forces the sequence dispatcher to be built during construction, and it is
    // handed an engine whose constructor has not yet returned.
    this.eventDispatcher = new PlayerEventDispatcher();
    this.addListener((PlayerListener) this.eventDispatcher);
  }

  private com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.PlayerEngine getController() {
    return (com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.PlayerEngine) this.controller$delegate.getValue();
  }

  private PlayerController getPlayback() {
    return (PlayerController) this.playback$delegate.getValue();
  }

  private PlayerCommandDispatcher getSequence() {
    return (PlayerCommandDispatcher) this.sequence$delegate.getValue();
  }

  private boolean isActive() {
    return !this.released;
  }

  @Override
  public void release() {
    // A second call does nothing. Each getter forces its Lazy, so a collaborator never used before
    // is built here only to be torn down.
    if (!this.released) {
      this.getSequence().destroy();
      this.getController().clear();
      this.getPlayback().reset();
      // Set only after teardown, so isActive is still true during the three calls above and any
      // engine calls they make are still forwarded.
      this.released = true;
    }

  }

  @Override
  public PlaybackState getPlaybackState() {
    PlaybackState state;
    // After release this reports stopped without touching the playback controller.
    if (this.isActive()) {
      state = this.getPlayback().getPlaybackState();
    } else {
      state = PlaybackState.PLAYBACK_STATE_STOPPED;
    }

    return state;
  }

  @Override
  public long getDuration() {
    // Times come from the playback controller, not the queue, and read as zero after release.
    return this.isActive() ? this.getPlayback().getDuration() : 0L;
  }

  @Override
  public long getCurrentPosition() {
    return this.isActive() ? this.getPlayback().getCurrentPosition() : 0L;
  }

  @Override
  public long getBufferedPosition() {
    return this.isActive() ? this.getPlayback().getBufferedPosition() : 0L;
  }

  @Override
  public long getWatchedDuration() {
    return this.isActive() ? this.getPlayback().getWatchedDuration() : 0L;
  }

  @Override
  public PlayOptions getPlayable() {
    return this.isActive() ? this.getPlayback().getPlayable() : null;
  }

  @Override
  public boolean hasNext() {
    return this.isActive() ? this.getController().hasNext() : false;
  }

  @Override
  public boolean hasPrevious() {
    return this.isActive() ? this.getController().hasPrevious() : false;
  }

  @Override
  public boolean isPlaying() {
    // Playing state is read from the queue controller, not from the playback controller that play
    // and pause drive.
    return this.isActive() ? this.getController().isPlaying() : false;
  }

  @Override
  public PlayQueue getQueue() {
    return this.isActive() ? this.getController().getQueue() : (PlayQueue) null;
  }

  @Override
  public PlayMode getPlayMode() {
    // SEQUENCE is reported after release, whatever mode was set before.
    return this.isActive() ? this.getController().getPlayMode() : PlayMode.SEQUENCE;
  }

  @Override
  public MediaItem getCurrentDataSource() {
    return this.isActive() ? this.getController().getCurrentDataSource() : (MediaItem) null;
  }

  @Override
  public MediaItem getNextDataSource() {
    return this.isActive() ? this.getController().getNextDataSource() : (MediaItem) null;
  }

  @Override
  public MediaItem getPreviousDataSource() {
    return this.isActive() ? this.getController().getPreviousDataSource() : (MediaItem) null;
  }

  @Override
  public void addModelCallback(ModelConverter<MediaItem, PlayerModel> ms) {
    // Not gated by the released flag, so model callbacks can still be added after release.
    this.eventDispatcher.addModelCallback(ms);
  }

  @Override
  public void removeActionsListener(PlaybackActions l) {
    if (this.isActive()) {
      this.getPlayback().removeActionsListener(l);
    }

  }

  @Override
  public void play(PlayOptions p) {
    if (this.isActive()) {
      this.getPlayback().play(p);
    }

  }

  @Override
  public void pause(PlayOptions p) {
    if (this.isActive()) {
      this.getPlayback().pause(p);
    }

  }

  @Override
  public void resume(PlayOptions p) {
    if (this.isActive()) {
      this.getPlayback().resume(p);
    }

  }

  @Override
  public void stop(PlayOptions p) {
    if (this.isActive()) {
      this.getPlayback().stop(p);
    }

  }

  @Override
  public void addActionsListener(PlaybackActions l) {
    if (this.isActive()) {
      this.getPlayback().addActionsListener(l);
    }

  }

  @Override
  public void removeInterceptor(PlaybackInterceptor i) {
    if (this.isActive()) {
      this.getPlayback().removeInterceptor(i);
    }

  }

  @Override
  public void addInterceptor(PlaybackInterceptor i) {
    if (this.isActive()) {
      this.getPlayback().addInterceptor(i);
    }

  }

  @Override
  public void removeListener(PlayerListener l) {
    // PlayerListener removal goes to the sequence dispatcher, while the QueueListener overload
    // goes to the queue controller. Java picks the overload by the argument's static type.
    if (this.isActive()) {
      this.getSequence().removeListener(l);
    }

  }

  @Override
  public void setPlayerFactory(MediaPlayerFactory mf) {
    if (this.isActive()) {
      this.getPlayback().setPlayerFactory(mf);
    }

  }

  @Override
  public void removeListener(QueueListener l) {
    if (this.isActive()) {
      this.getController().removeListener(l);
    }

  }

  @Override
  public void loadModel(PlayerModel p) {
    if (this.isActive()) {
      this.getPlayback().loadModel(p);
    }

  }

  @Override
  public void removeInterceptor(PlayerInterceptor i) {
    if (this.isActive()) {
      this.getController().removeInterceptor(i);
    }

  }

  @Override
  public void addListener(PlayerListener l) {
    if (this.isActive()) {
      this.getSequence().addListener(l);
    }

  }

  @Override
  public void addPlayOptions(PlayOptions p) {
    // PlayOptions registered here are kept by the event dispatcher, separate from the options
    // passed to play or pause.
    if (this.isActive()) {
      this.eventDispatcher.addPlayOptions(p);
    }

  }

  @Override
  public void removePlayOptions(PlayOptions p) {
    if (this.isActive()) {
      this.eventDispatcher.removePlayOptions(p);
    }

  }

  @Override
  public void addListener(QueueListener l) {
    if (this.isActive()) {
      this.getController().addListener(l);
    }

  }

  @Override
  public void setQueue(PlayQueue p) {
    if (this.isActive()) {
      this.getController().setQueue(p);
    }

  }

  @Override
  public void setPlayMode(PlayMode p) {
    if (this.isActive()) {
      this.getController().setPlayMode(p);
    }

  }

  @Override
  public void addInterceptor(PlayerInterceptor i) {
    if (this.isActive()) {
      this.getController().addInterceptor(i);
    }

  }

  @Override
  public void seekTo(long position, ProgressListener listener) {
    if (this.isActive()) {
      // After release the listener is never passed on, so it is not called.
      this.getPlayback().seekTo(position, listener);
    }

  }

  @Override
  public void setCurrentDataSource(MediaItem itemKey, PlayOptions p) {
    if (this.isActive()) {
      // The queue controller, not the playback controller, receives both the item and its options.
      this.getController().setCurrentDataSource(itemKey, p);
    }

  }
}
